/*
 * Base for per-process startup work. attach stores the application for subclasses and onInit is an
 * empty hook. logElapsedTime measures milliseconds since MyApplication.START_TIME, and
 * assertBackgroundThread asserts that the current thread id is not 1.
 */
package com.selrinex.earphone.core.app.inject;

import com.selrinex.earphone.core.app.modules.MyApplication;

public abstract class ModuleInitializer {

    protected MyApplication application;

    public void attach(MyApplication application) {
        this.application = application;
    }

    public void onInit() {
    }

    public void logElapsedTime() {
        long elapsed = System.currentTimeMillis() - MyApplication.START_TIME;
        com.c.b.a_2.d(elapsed);
    }

    public void assertBackgroundThread() {
        assert Thread.currentThread().getId() != 1L;
    }
}
