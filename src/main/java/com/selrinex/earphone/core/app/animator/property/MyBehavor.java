/*
 * Empty subclass of AppBarLayout.ScrollingViewBehavior that adds no behavior of its own.
 */
package com.selrinex.earphone.core.app.animator.property;

import android.support.design.widget.AppBarLayout;

public class MyBehavor extends AppBarLayout.ScrollingViewBehavior {
}
