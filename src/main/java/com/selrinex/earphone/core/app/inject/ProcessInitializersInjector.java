/*
 * Fills the package-private initializersByProcess field of ProcessInitializers from a map
 * provider; DaggerAppComponent creates this injector through create and calls injectMembers from
 * inject.
 */
package com.selrinex.earphone.core.app.inject;

import java.util.Map;

public final class ProcessInitializersInjector implements dagger.MembersInjector<ProcessInitializers> {

    private final javax.inject.Provider<Map<String, ModuleInitializer>> initializersProvider;

    public ProcessInitializersInjector(final javax.inject.Provider<Map<String, ModuleInitializer>> initializersProvider) {
        assert initializersProvider != null;
        this.initializersProvider = initializersProvider;
    }

    public static dagger.MembersInjector<ProcessInitializers> create(final javax.inject.Provider<Map<String, ModuleInitializer>> initializersProvider) {
        return new ProcessInitializersInjector(initializersProvider);
    }

    @Override
    public void injectMembers(final ProcessInitializers instance) {
        // A null target fails at once with a NullPointerException instead of silently injecting
        // nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider afresh, so every injected instance gets whatever map the
        // provider returns at that moment.
        instance.initializersByProcess = initializersProvider.get();
    }
}
