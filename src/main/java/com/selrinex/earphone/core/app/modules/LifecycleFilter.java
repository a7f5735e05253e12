/*
 * Filter predicate for Rx streams that keeps a lifecycle event only if it appears in a given
 * array, delegating the check to BaseFragment.containsEvent.
 */
package com.selrinex.earphone.core.app.modules;

import com.selrinex.earphone.core.config.LifecycleEvent;

import rx.functions.Func1;

final class LifecycleFilter implements Func1 {
    /**
     * Stored by reference, so later changes to the caller's array change which events pass.
     */
    private final LifecycleEvent[] events;

    private LifecycleFilter(LifecycleEvent[] events) {
        this.events = events;
    }

    public static Func1 ofEvents(LifecycleEvent[] events) {
        return new LifecycleFilter(events);
    }

    @Override
    public Object call(Object o) {
        // The raw Func1 input is cast to LifecycleEvent, so any other type throws
        // ClassCastException.
        return BaseFragment.containsEvent(events, (LifecycleEvent) o);
    }
}
