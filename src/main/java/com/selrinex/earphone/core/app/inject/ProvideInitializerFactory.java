/*
 * Adapts InitializerModule.provideInitializer to Dagger's Factory interface. get and provide both
 * call the module on every request, and a null result is rejected by checkNotNull with the message
 * shown.
 */
package com.selrinex.earphone.core.app.inject;

public final class ProvideInitializerFactory implements dagger.internal.Factory<ModuleInitializer> {

    private final InitializerModule module;

    @Override
    public ModuleInitializer get() {
        return provide();
    }

    public ProvideInitializerFactory(final InitializerModule module) {
        assert module != null;
        this.module = module;
    }

    public ModuleInitializer provide() {
        return dagger.internal.Preconditions.checkNotNull(module.provideInitializer(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<ModuleInitializer> create(final InitializerModule module) {
        return new ProvideInitializerFactory(module);
    }
}
