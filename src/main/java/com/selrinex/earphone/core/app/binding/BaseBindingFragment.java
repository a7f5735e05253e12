/*
 * Fragment base that inflates the getLayoutId layout with data binding, stores the result in
 * binding and returns its root as the fragment's view.
 */
package com.selrinex.earphone.core.app.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrinex.earphone.core.app.modules.BaseFragment;

public abstract class BaseBindingFragment<V extends ViewDataBinding> extends BaseFragment {

    protected V binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself;
        // getLayoutId must name a data-binding layout, since getRoot is called on the result.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }
}
