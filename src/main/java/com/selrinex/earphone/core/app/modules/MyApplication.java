/*
 * Application class for every process of the app. A static block, run when the class loads,
 * injects the per-process initializers through the generated Dagger component and enables vector
 * drawables from resources. onCreate stores the instance for getInstance, runs the initializers
 * for the current process, sets up Bugly crash reporting and then disables Logger.
 */
package com.selrinex.earphone.core.app.modules;

import android.app.Application;
import android.support.v7.app.AppCompatDelegate;

import com.common.log.Logger;
import com.selrinex.earphone.core.app.inject.DaggerAppComponent;
import com.selrinex.earphone.core.app.inject.InitializerModule;
import com.selrinex.earphone.core.app.inject.ProcessInitializers;
import com.selrinex.earphone.process.ProcessUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

public class MyApplication extends Application {
    public static final String TAG = MyApplication.class.getSimpleName();
    /**
     * Captured when the class is initialized, which happens before onCreate runs.
     */
    public static final long START_TIME = System.currentTimeMillis();
    /**
     * Null until onCreate runs, so getInstance returns null before then.
     */
    private static MyApplication instance;

    private static ProcessInitializers initializer = new ProcessInitializers();

    static {
        // inject the process initializers
        DaggerAppComponent.builder().setInitializerModule(new InitializerModule()).build().inject(initializer);
        // enable vector drawable
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static MyApplication getInstance() {
        return MyApplication.instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the initializers run so they, and ToastHelper.getInstance, can reach the
        // application.
        instance = this;
        initializer.runForCurrentProcess(this);
        initBugly();
        Logger.setEnabled(false);
    }

    private void initBugly() {
        String packageName = getPackageName();
        String processName = ProcessUtils.getCurrentProcessName(this);

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // 方式①: 若所有进程都需要上传，则直接默认配置,如果包名为null，默认为所有进程
        // 方式②: 若是只有主进程上传，配置APP的包名实现，如果只需要配置APPID、frontAndBackBack和AppChannel，不需要详细配置的，可以无需设置
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        // 初始化Bugly
        // 参数1：上下文对象
        // 参数2：APPID，平台注册时得到,注意！这里需要填入你应用自己的Bugly的APPID
        // 参数3：是否开启调试模式，调试模式下会输出'CrashReport'tag的日志
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);

        Beta.enableNotification = true;
    }
}
