/*
 * Wraps a SharedPreferences handed in by the caller; context and name keep their defaults, since
 * only the preferences are set.
 */
package com.selrinex.earphone.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    private Context context = null;
    private String name = "";
    private SharedPreferences preferences = null;

    public Preferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
