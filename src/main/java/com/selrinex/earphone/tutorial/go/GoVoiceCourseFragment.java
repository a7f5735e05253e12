/*
 * Go voice tutorial page: video course_go_voice, title Go_course_voice, and the
 * Go_course_voice_click text as its top line.
 */
package com.selrinex.earphone.tutorial.go;

import com.selrinex.app.eq.R;
import com.selrinex.earphone.tutorial.base.BaseTutorialFragment;

public class GoVoiceCourseFragment extends BaseTutorialFragment {
    @Override
    protected int getVideoResId() {
        return R.raw.course_go_voice;
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.Go_course_voice);
    }

    @Override
    protected String getTopText() {
        return getResources().getString(R.string.Go_course_voice_click);
    }

    /**
     * Returns null, so no bottom string is supplied to courseBomText.
     */
    @Override
    protected String getBottomText() {
        return null;
    }
}
