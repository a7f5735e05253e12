/*
 * Factory for Preferences: each get calls AppModule.provideSettings, which wraps the default
 * shared preferences in a new Preferences object, and a null result raises NullPointerException
 * with the message shown.
 */
package com.selrinex.earphone.di.module;

import com.selrinex.earphone.prefs.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory<Preferences> {
    private final AppModule appModule;

    public SettingsFactory(AppModule appModule) {
        assert appModule != null;
        this.appModule = appModule;
    }

    @Override
    public Preferences get() {
        return Preconditions.checkNotNull(appModule.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Preferences> create(AppModule appModule) {
        return new SettingsFactory(appModule);
    }
}
