/*
 * Bundles the request code, result code and returned Intent from an onActivityResult call into one
 * value for the base classes' result streams.
 */
package com.selrinex.earphone.core.app.modules;

import android.content.Intent;

public class ActivityResult {
    public Intent intent;
    public int requestCode;
    public int resultCode;

    public ActivityResult(final Intent intent, final int requestCode, final int resultCode) {
        this.intent = intent;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
    }
}
