/*
 * Wires the initializer graph in Dagger's generated style. A Builder supplies an
 * InitializerModule, and initialize chains a factory into a one-entry map keyed by process name,
 * then into a members injector. inject writes that map into a ProcessInitializers. The providers
 * are set only in the constructor, so a component from build is ready for inject at once.
 */
package com.selrinex.earphone.core.app.inject;

import java.util.Map;

public final class DaggerAppComponent implements AppComponent {
    private javax.inject.Provider<ModuleInitializer> initializerProvider;

    private javax.inject.Provider<Map<String, javax.inject.Provider<ModuleInitializer>>> initializerProvidersMap;

    private javax.inject.Provider<Map<String, ModuleInitializer>> initializersMapProvider;

    private dagger.MembersInjector<ProcessInitializers> injector;

    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        this.initializerProvider = ProvideInitializerFactory.create(builder.initializerModule);

        // Single entry, so only a process named com.selrinex.app.eq gets an initializer; any other
        // name finds nothing in the map.
        this.initializerProvidersMap = dagger.internal.MapProviderFactory.<String, ModuleInitializer>builder(1)
                .put("com.selrinex.app.eq", initializerProvider).build();

        // Turns the map of providers into a provider of plain maps, resolving each entry's
        // initializer when the map is requested.
        this.initializersMapProvider = dagger.internal.MapFactory.create(initializerProvidersMap);

        this.injector = ProcessInitializersInjector.create(initializersMapProvider);
    }

    @Override
    public void inject(ProcessInitializers initializers) {
        injector.injectMembers(initializers);
    }

    public static final class Builder {
        private InitializerModule initializerModule;

        private Builder() {
        }

        public AppComponent build() {
            // A missing module is replaced by a default one, so initialize never receives a null
            // module.
            if (initializerModule == null) {
                this.initializerModule = new InitializerModule();
            }
            return new DaggerAppComponent(this);
        }


        public Builder setInitializerModule(InitializerModule initializerModule) {
            this.initializerModule = dagger.internal.Preconditions.checkNotNull(initializerModule);
            return this;
        }
    }
}
