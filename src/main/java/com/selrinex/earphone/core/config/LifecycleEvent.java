package com.selrinex.earphone.core.config;

/**
 * Seven named lifecycle stages, ON_CREATE through ON_RESTART, with no behavior attached.
 */
public enum LifecycleEvent {

    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_RESTART
}
