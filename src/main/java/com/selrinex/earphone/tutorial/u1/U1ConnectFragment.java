/*
 * U1 connection page with no video: it supplies layout fragment_connect_u1 through getLayoutId and
 * adds nothing to onViewCreated.
 */
package com.selrinex.earphone.tutorial.u1;

import android.os.Bundle;
import android.view.View;

import com.selrinex.app.eq.R;
import com.selrinex.earphone.core.app.modules.BaseFragment;

public class U1ConnectFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_connect_u1;
    }
}
