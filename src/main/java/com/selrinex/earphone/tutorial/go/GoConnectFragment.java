/*
 * Go connection page with no video: it supplies layout fragment_connect through getLayoutId and
 * adds nothing to onViewCreated.
 */
package com.selrinex.earphone.tutorial.go;

import android.os.Bundle;
import android.view.View;

import com.selrinex.app.eq.R;
import com.selrinex.earphone.core.app.modules.BaseFragment;

public class GoConnectFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_connect;
    }
}
