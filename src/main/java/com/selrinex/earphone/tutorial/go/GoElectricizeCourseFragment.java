/*
 * Go charging tutorial page: video course_go_electricize, title shared with the U1 page
 * (U1_course_ele), and Go-specific top and bottom lines.
 */
package com.selrinex.earphone.tutorial.go;

import com.selrinex.app.eq.R;
import com.selrinex.earphone.tutorial.base.BaseTutorialFragment;

public class GoElectricizeCourseFragment extends BaseTutorialFragment {
    @Override
    protected int getVideoResId() {
        return R.raw.course_go_electricize;
    }

    /**
     * Strings are resolved through getResources, so the fragment must be attached when they are
     * requested.
     */
    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.U1_course_ele);
    }

    @Override
    protected String getTopText() {
        return getResources().getString(R.string.Go_course_ele_top);
    }

    @Override
    protected String getBottomText() {
        return getResources().getString(R.string.Go_course_ele_bom);
    }
}
