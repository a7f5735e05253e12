/*
 * Implements AppComponent from a Builder that must receive an AppModule before build; the
 * constructor then creates one factory per module method. getSettings asks the settings factory on
 * each call, and that factory calls provideSettings anew, so every call returns a new Preferences
 * wrapper over the same default shared preferences.
 */
package com.selrinex.earphone.di.component;

import com.selrinex.earphone.core.app.modules.MyApplication;
import com.selrinex.earphone.di.module.AppModule;
import com.selrinex.earphone.di.module.ApplicationFactory;
import com.selrinex.earphone.di.module.ExecutorFactory;
import com.selrinex.earphone.di.module.SettingsFactory;
import com.selrinex.earphone.prefs.Preferences;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * 依赖注入中的appComponent
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<Preferences> settingsProvider;
    private Provider<Executor> executorProvider;
    private Provider<MyApplication> applicationProvider;

    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each factory only stores the module; nothing is provided until its get is called.
     */
    private void initialize(final Builder builder) {
        this.settingsProvider = SettingsFactory.create(builder.appModule);
        this.executorProvider = ExecutorFactory.create(builder.appModule);
        this.applicationProvider = ApplicationFactory.create(builder.appModule);
    }

    @Override
    public Preferences getSettings() {
        return settingsProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public AppComponent build() {
            // Guards the single required input, so initialize never receives a builder without a
            // module.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            // Preconditions.checkNotNull throws NullPointerException right here when null is
            // passed, so a null module is rejected before build is reached.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
