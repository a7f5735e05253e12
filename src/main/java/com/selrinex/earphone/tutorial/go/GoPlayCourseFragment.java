/*
 * Go playback tutorial page: video course_go_play, title Go_course_play, and top and bottom lines
 * from the _top and _bom strings.
 */
package com.selrinex.earphone.tutorial.go;

import com.selrinex.app.eq.R;
import com.selrinex.earphone.tutorial.base.BaseTutorialFragment;

public class GoPlayCourseFragment extends BaseTutorialFragment {
    @Override
    protected int getVideoResId() {
        return R.raw.course_go_play;
    }

    /**
     * All three strings come from getResources, so the fragment must be attached when they are
     * requested.
     */
    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.Go_course_play);
    }

    @Override
    protected String getTopText() {
        return getResources().getString(R.string.Go_course_play_top);
    }

    @Override
    protected String getBottomText() {
        return getResources().getString(R.string.Go_course_play_bom);
    }
}
