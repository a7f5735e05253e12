/*
 * U1 right-side tutorial page: video course_u1_right, with the title U1_course_voice that the
 * left-side page also uses.
 */
package com.selrinex.earphone.tutorial.u1;

import com.selrinex.app.eq.R;
import com.selrinex.earphone.tutorial.base.BaseTutorialFragment;

public class U1RightCourseFragment extends BaseTutorialFragment {
    @Override
    protected int getVideoResId() {
        return R.raw.course_u1_right;
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.U1_course_voice);
    }

    /**
     * Top and bottom lines come from the right-specific _top and _bom strings.
     */
    @Override
    protected String getTopText() {
        return getResources().getString(R.string.U1_course_right_top);
    }

    @Override
    protected String getBottomText() {
        return getResources().getString(R.string.U1_course_right_bom);
    }
}
