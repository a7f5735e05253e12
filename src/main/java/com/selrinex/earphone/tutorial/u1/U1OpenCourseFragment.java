/*
 * U1 power-on tutorial page: video course_u1_open, title U1_course_open, and the
 * U1_course_open_click text as its top line.
 */
package com.selrinex.earphone.tutorial.u1;

import com.selrinex.app.eq.R;
import com.selrinex.earphone.tutorial.base.BaseTutorialFragment;

public class U1OpenCourseFragment extends BaseTutorialFragment {
    @Override
    protected int getVideoResId() {
        return R.raw.course_u1_open;
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.U1_course_open);
    }

    @Override
    protected String getTopText() {
        return getResources().getString(R.string.U1_course_open_click);
    }

    /**
     * Returns null, so no bottom string is supplied to courseBomText.
     */
    @Override
    protected String getBottomText() {
        return null;
    }
}
