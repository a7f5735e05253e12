/*
 * Common screen for tutorial pages: one raw-resource video and three text lines in
 * fragment_tutorial. Each subclass supplies only the video resource id and the three strings.
 * binding is filled by BaseBindingFragment.onCreateView, which runs before onViewCreated reads it.
 */
package com.selrinex.earphone.tutorial.base;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.selrinex.app.eq.R;
import com.selrinex.earphone.core.app.binding.BaseBindingFragment;
import com.selrinex.earphone.databinding.FragmentTutorialBinding;
import com.selrinex.earphone.view.CustomVideoView;

public abstract class BaseTutorialFragment extends BaseBindingFragment<FragmentTutorialBinding> {
    private CustomVideoView videoView;
    private Uri videoUri;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        videoView = binding.customVideoView;
        videoUri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + getVideoResId());

        videoView.setVideoSource(videoUri);
        binding.courseGdTv.setText(getTitleText());
        binding.courseTopText.setText(getTopText());
        binding.courseBomText.setText(getBottomText());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tutorial;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because onDestroy can run without onViewCreated ever assigning videoView.
        if (videoView != null) {
            videoView.release();
        }
    }
    /**
     * get video src
     */
    protected abstract int getVideoResId();

    /**
     * Shown in courseGdTv.
     */
    protected abstract String getTitleText();

    /**
     * Shown in courseTopText.
     */
    protected abstract String getTopText();

    /**
     * Shown in courseBomText; several subclasses return null here.
     */
    protected abstract String getBottomText();
}
