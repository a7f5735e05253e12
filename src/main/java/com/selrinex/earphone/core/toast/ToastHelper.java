/*
 * Lazily created singleton holding one long-duration Toast built on the application context.
 * getInstance creates the helper on its first call and returns the same object afterwards.
 */
package com.selrinex.earphone.core.toast;

import android.content.Context;
import android.widget.Toast;

import com.selrinex.earphone.core.app.modules.MyApplication;

public class ToastHelper {
    private static ToastHelper instance;
    private Toast toast;
    private Context context;

    public static ToastHelper getInstance() {
        if (instance == null) {
            // Depends on MyApplication.onCreate having already stored the application instance.
            instance = new ToastHelper(MyApplication.getInstance());
        }
        return instance;
    }

    public ToastHelper(Context context) {
        toast = Toast.makeText(context, "",
                Toast.LENGTH_LONG);
        this.context = context;
    }
}
