/*
 * Holds the one application-wide AppComponent in a static instance: init builds it from an
 * AppModule wrapping the application, and getComponent returns it.
 */
package com.selrinex.earphone.di;

import com.selrinex.earphone.core.app.modules.MyApplication;
import com.selrinex.earphone.di.component.AppComponent;
import com.selrinex.earphone.di.component.DaggerAppComponent;
import com.selrinex.earphone.di.module.AppModule;

public class AppComponentHolder {
    private static AppComponentHolder instance = new AppComponentHolder();

    private AppComponent component;

    public static void init(MyApplication application) {
        AppModule appModule = new AppModule(application);
        instance.component = DaggerAppComponent.builder().appModule(appModule).build();
    }
    /**
     * Returns null until init has run; calling init again replaces the component.
     */
    public static AppComponent getComponent() {
        return instance.component;
    }
}
