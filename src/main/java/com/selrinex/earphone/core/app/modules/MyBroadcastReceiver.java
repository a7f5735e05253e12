/*
 * Empty abstract base for broadcast receivers; subclasses still implement onReceive themselves.
 */
package com.selrinex.earphone.core.app.modules;

import android.content.BroadcastReceiver;

public abstract class MyBroadcastReceiver extends BroadcastReceiver {
}
