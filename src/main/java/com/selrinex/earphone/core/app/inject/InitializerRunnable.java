/*
 * Runnable wrapper whose run calls logElapsedTime on the initializer it holds, so
 * ProcessInitializers can post that call to a Handler with a delay.
 */
package com.selrinex.earphone.core.app.inject;

final class InitializerRunnable implements Runnable {
    private final ModuleInitializer initializer;

    private InitializerRunnable(final ModuleInitializer initializer) {
        this.initializer = initializer;
    }

    public static Runnable create(final ModuleInitializer initializer) {
        return new InitializerRunnable(initializer);
    }

    @Override
    public void run() {
        initializer.logElapsedTime();
    }
}
