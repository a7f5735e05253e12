/*
 * Supplies app-wide objects built from the application: a Preferences wrapper over the default
 * shared preferences, the application itself, and an executor.
 */
package com.selrinex.earphone.di.module;

import android.preference.PreferenceManager;

import com.selrinex.earphone.core.app.modules.MyApplication;
import com.selrinex.earphone.prefs.Preferences;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * AppModule
 */
public class AppModule {
    private final MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    Preferences provideSettings() {
        return new Preferences(PreferenceManager.getDefaultSharedPreferences(application));
    }

    MyApplication provideApplication() {
        return application;
    }

    /**
     * Each call builds a new fixed pool of two threads, so no executor is shared between callers.
     */
    Executor provideExecutor() {
        return Executors.newFixedThreadPool(2);
    }
}
