package com.selrinex.earphone.core.app.inject;

public final class ProvideInitializerFactory implements a.a.b<ModuleInitializer> {

    private final InitializerModule module;

    @Override
    public ModuleInitializer b() {
        return provide();
    }

    /**
     * Checked only when assertions are enabled.
     */
    public ProvideInitializerFactory(final InitializerModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Asks the module on every call, so each call yields a fresh MainInitializer.
     */
    public ModuleInitializer provide() {
        return a.a.e.a(module.provideInitializer(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.b<ModuleInitializer> create(final InitializerModule module) {
        return new ProvideInitializerFactory(module);
    }
}
