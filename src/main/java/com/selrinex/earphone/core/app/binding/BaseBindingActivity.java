/*
 * Activity base that installs its layout through data binding and keeps the generated binding
 * object in binding for subclasses to use.
 */
package com.selrinex.earphone.core.app.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.selrinex.earphone.core.app.modules.BaseActivity;

public abstract class BaseBindingActivity<V extends ViewDataBinding> extends BaseActivity {

    protected V binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        // A layout id of -1 skips setContentView and leaves binding null.
        if (getLayoutId() != -1) {
            binding = DataBindingUtil.setContentView(this, getLayoutId());
        }
    }
}
