package com.selrinex.earphone.core.app.binding;

import android.a.e;
import android.a.k;
import android.os.Bundle;

import com.selrinex.earphone.core.app.modules.BaseActivity;

public abstract class BaseBindingActivity<V extends k> extends BaseActivity {

    protected V binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        // A layout id of -1 skips inflation and leaves binding null for the whole activity.
        if (getLayoutId() != -1) {
            binding = e.a(this, getLayoutId());
        }
    }
}
