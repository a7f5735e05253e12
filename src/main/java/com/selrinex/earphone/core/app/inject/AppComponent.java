/*
 * Dagger component contract that fills the injected fields of ProcessInitializers.
 */
package com.selrinex.earphone.core.app.inject;

public interface AppComponent {
    void inject(ProcessInitializers initializers);
}
