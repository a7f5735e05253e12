/*
 * Picks the initializer registered under the running process's name and runs it. attach and onInit
 * run synchronously, logElapsedTime runs 10 seconds later through a Handler, and
 * assertBackgroundThread runs on a new minimum-priority thread. initializersByProcess must be
 * injected before runForCurrentProcess is called.
 */
package com.selrinex.earphone.core.app.inject;

import android.os.Handler;

import com.selrinex.earphone.core.app.modules.MyApplication;
import com.selrinex.earphone.process.ProcessUtils;

import java.util.Map;

public class ProcessInitializers {

    Map<String, ModuleInitializer> initializersByProcess;

    public void runForCurrentProcess(final MyApplication application) {
        final String currentProcessName = ProcessUtils.getCurrentProcessName(application);//获得当前进程
        com.c.b.a_2.d("processName:" + currentProcessName);
        // A null name ends the run before any initializer is looked up or touched.
        if (currentProcessName == null) {
            com.c.b.a_2.b("process Name == null ??");
            return;
        }
        final ModuleInitializer initializer = initializersByProcess.get(currentProcessName);
        // Processes without a map entry get no startup work at all.
        if (initializer == null) {
            return;
        }
        initializer.attach(application);
        initializer.onInit();
        // new Handler() binds to the calling thread's Looper, so this method needs a thread that
        // has one; 10 * 1000 gives a 10,000 ms delay.
        new Handler().postDelayed(InitializerRunnable.create(initializer), 10 * 1000);
        Thread thread = new Thread() {
            @Override
            public void run() {
                initializer.assertBackgroundThread();
            }
        };
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }
}
