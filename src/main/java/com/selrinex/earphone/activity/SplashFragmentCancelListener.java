/*
 * Connects the connect dialog's cancel event to SplashFragment: onCancel passes the dialog through
 * dispatchConnectDialogDismissed, which finishes the host activity, so backing out of that dialog
 * ends the screen.
 */
package com.selrinex.earphone.activity;

import android.content.DialogInterface;

final class SplashFragmentCancelListener implements DialogInterface.OnCancelListener {
    private final SplashFragment fragment;

    private SplashFragmentCancelListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        SplashFragment.dispatchConnectDialogDismissed(fragment, dialog);
    }

    public static DialogInterface.OnCancelListener create(SplashFragment fragment) {
        return new SplashFragmentCancelListener(fragment);
    }
}
