/*
 * Displays the contact screen: the base activity inflates the layout returned by getLayoutId, and
 * onCreate adds nothing beyond the superclass setup.
 */
package com.selrinex.earphone.activity;

import android.os.Bundle;

import com.selrinex.app.eq.R;
import com.selrinex.earphone.core.app.modules.BaseActivity;

public class ContactOursActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_ours;
    }
}
