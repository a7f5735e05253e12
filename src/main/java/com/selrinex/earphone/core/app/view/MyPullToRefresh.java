/*
 * Subclass of the cube-views PtrFrameLayout pull-to-refresh container that adds no behaviour and
 * only forwards the three standard view constructors, giving layouts a type owned by the app.
 */
package com.selrinex.earphone.core.app.view;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyPullToRefresh extends PtrFrameLayout {

    public MyPullToRefresh(Context context) {
        super(context);
    }

    public MyPullToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPullToRefresh(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
