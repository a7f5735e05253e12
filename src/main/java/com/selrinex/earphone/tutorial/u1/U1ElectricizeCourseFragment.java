/*
 * U1 charging tutorial page: video course_u1_electricize, title U1_course_ele, and top and bottom
 * lines from the _top and _bom strings.
 */
package com.selrinex.earphone.tutorial.u1;

import com.selrinex.app.eq.R;
import com.selrinex.earphone.tutorial.base.BaseTutorialFragment;

public class U1ElectricizeCourseFragment extends BaseTutorialFragment {
    @Override
    protected int getVideoResId() {
        return R.raw.course_u1_electricize;
    }

    /**
     * All three strings come from getResources, so the fragment must be attached when they are
     * requested.
     */
    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.U1_course_ele);
    }

    @Override
    protected String getTopText() {
        return getResources().getString(R.string.U1_course_ele_top);
    }

    @Override
    protected String getBottomText() {
        return getResources().getString(R.string.U1_course_ele_bom);
    }
}
