/*
 * Factory that hands out the application held by AppModule; get throws NullPointerException with
 * the message below if the module returns null, and create only wraps the constructor.
 */
package com.selrinex.earphone.di.module;

import com.selrinex.earphone.core.app.modules.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<MyApplication> {
    private final AppModule appModule;

    public ApplicationFactory(AppModule appModule) {
        assert appModule != null;
        this.appModule = appModule;
    }

    @Override
    public MyApplication get() {
        return Preconditions.checkNotNull(appModule.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyApplication> create(AppModule appModule) {
        return new ApplicationFactory(appModule);
    }
}
