/*
 * Go call tutorial page: video course_go_call, title Go_course_call, and top and bottom lines from
 * the matching _top and _bom strings.
 */
package com.selrinex.earphone.tutorial.go;

import com.selrinex.app.eq.R;
import com.selrinex.earphone.tutorial.base.BaseTutorialFragment;

public class GoCallCourseFragment extends BaseTutorialFragment {
    @Override
    protected int getVideoResId() {
        return R.raw.course_go_call;
    }

    /**
     * All three strings come from getResources, so the fragment must be attached when they are
     * requested.
     */
    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.Go_course_call);
    }

    @Override
    protected String getTopText() {
        return getResources().getString(R.string.Go_course_call_top);
    }

    @Override
    protected String getBottomText() {
        return getResources().getString(R.string.Go_course_call_bom);
    }
}
