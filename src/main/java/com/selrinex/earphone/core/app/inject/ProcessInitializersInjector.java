package com.selrinex.earphone.core.app.inject;

import java.util.Map;

public final class ProcessInitializersInjector implements a.a_2<ProcessInitializers> {

    private final javax.a.a_2<Map<String, ModuleInitializer>> initializersProvider;

    public ProcessInitializersInjector(final javax.a.a_2<Map<String, ModuleInitializer>> initializersProvider) {
        // Checked only when assertions are enabled.
        assert initializersProvider != null;
        this.initializersProvider = initializersProvider;
    }

    public static a.a_2<ProcessInitializers> create(final javax.a.a_2<Map<String, ModuleInitializer>> initializersProvider) {
        return new ProcessInitializersInjector(initializersProvider);
    }

    @Override
    public void a(final ProcessInitializers instance) {
        // Fails here on null instead of later in runForCurrentProcess.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Reads the provider on every injection, not once at construction.
        instance.initializersByProcess = initializersProvider.b();
    }
}
