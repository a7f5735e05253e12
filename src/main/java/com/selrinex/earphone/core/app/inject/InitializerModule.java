/*
 * Supplies a new MainInitializer each time provideInitializer is called.
 */
package com.selrinex.earphone.core.app.inject;

public class InitializerModule {
    ModuleInitializer provideInitializer() {
        return new MainInitializer();
    }
}
