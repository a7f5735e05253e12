/*
 * Subscribed to SplashFragment's ON_DESTROY lifecycle stream; each item is cast to LifecycleEvent
 * and routed to the fragment, which then calls unsubscribe on its CommandSender.
 */
package com.selrinex.earphone.activity;

import com.selrinex.earphone.core.config.LifecycleEvent;

final class SplashFragmentLifecycleAction implements rx.functions.Action1 {
    private final SplashFragment fragment;

    private SplashFragmentLifecycleAction(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object arg) {
        SplashFragment.dispatchLifecycleEvent(fragment, (LifecycleEvent) arg);
    }

    public static rx.functions.Action1 create(SplashFragment fragment) {
        return new SplashFragmentLifecycleAction(fragment);
    }
}
