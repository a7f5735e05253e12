/*
 * Exposes the Preferences object that the injection graph builds.
 */
package com.selrinex.earphone.di.component;

import com.selrinex.earphone.prefs.Preferences;

/**
 * 依赖注入中的appComponent
 */
public interface AppComponent {
    Preferences getSettings();
}
