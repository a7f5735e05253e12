/*
 * U1 wearing tutorial page: video course_u1_dress, with title and content strings shared with the
 * Go wearing page.
 */
package com.selrinex.earphone.tutorial.u1;

import com.selrinex.app.eq.R;
import com.selrinex.earphone.tutorial.base.BaseTutorialFragment;

public class U1DressCourseFragment extends BaseTutorialFragment {
    @Override
    protected int getVideoResId() {
        return R.raw.course_u1_dress;
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.U1Go_course_dress);
    }

    @Override
    protected String getTopText() {
        return getResources().getString(R.string.U1Go_course_dress_content);
    }

    /**
     * Returns null, so no bottom string is supplied to courseBomText.
     */
    @Override
    protected String getBottomText() {
        return null;
    }
}
