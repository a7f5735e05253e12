/*
 * Go power-on tutorial page: video course_go_open, title Go_course_open, and the
 * Go_course_click_RightAndLeft text as its top line.
 */
package com.selrinex.earphone.tutorial.go;

import com.selrinex.app.eq.R;
import com.selrinex.earphone.tutorial.base.BaseTutorialFragment;

public class GoOpenCourseFragment extends BaseTutorialFragment {
    @Override
    protected int getVideoResId() {
        return R.raw.course_go_open;
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.Go_course_open);
    }

    @Override
    protected String getTopText() {
        return getResources().getString(R.string.Go_course_click_RightAndLeft);
    }

    /**
     * Returns null, so no bottom string is supplied to courseBomText.
     */
    @Override
    protected String getBottomText() {
        return null;
    }
}
