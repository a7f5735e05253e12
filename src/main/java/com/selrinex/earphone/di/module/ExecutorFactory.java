/*
 * Factory that hands out executors from AppModule.provideExecutor; that method builds a new
 * two-thread pool per call, so every get returns a separate pool, and a null result raises
 * NullPointerException.
 */
package com.selrinex.earphone.di.module;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecutorFactory implements Factory<Executor> {
    private final AppModule appModule;

    public ExecutorFactory(AppModule appModule) {
        assert appModule != null;
        this.appModule = appModule;
    }

    @Override
    public Executor get() {
        return Preconditions.checkNotNull(appModule.provideExecutor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Executor> create(AppModule appModule) {
        return new ExecutorFactory(appModule);
    }
}
