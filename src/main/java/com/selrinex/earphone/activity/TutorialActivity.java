/*
 * Shows a swipeable tutorial: the course number from the launching intent picks a list of page
 * fragments, a ViewPager pages through them, and a progress bar follows the swipe position.
 * onCreate must bind the views, then build the fragment list, then attach the adapter, because the
 * adapter and the scroll listener both read the fragments field. Tapping the close control
 * finishes the activity.
 */
package com.selrinex.earphone.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import com.facebook.rebound.SpringUtil;
import com.selrinex.app.eq.R;
import com.selrinex.earphone.core.app.binding.BaseBindingActivity;
import com.selrinex.earphone.databinding.TutorialBaseBinding;
import com.selrinex.earphone.tutorial.go.GoCallCourseFragment;
import com.selrinex.earphone.tutorial.go.GoCloseCourseFragment;
import com.selrinex.earphone.tutorial.go.GoConnectFragment;
import com.selrinex.earphone.tutorial.go.GoDressCourseFragment;
import com.selrinex.earphone.tutorial.go.GoElectricizeCourseFragment;
import com.selrinex.earphone.tutorial.go.GoOpenCourseFragment;
import com.selrinex.earphone.tutorial.go.GoPlayCourseFragment;
import com.selrinex.earphone.tutorial.go.GoVoiceCourseFragment;
import com.selrinex.earphone.tutorial.u1.U1CallCourseFragment;
import com.selrinex.earphone.tutorial.u1.U1ConnectFragment;
import com.selrinex.earphone.tutorial.u1.U1DressCourseFragment;
import com.selrinex.earphone.tutorial.u1.U1ElectricizeCourseFragment;
import com.selrinex.earphone.tutorial.u1.U1LeftCourseFragment;
import com.selrinex.earphone.tutorial.u1.U1OpenCourseFragment;
import com.selrinex.earphone.tutorial.u1.U1RightCourseFragment;

import java.util.ArrayList;

/**
 * 配戴教程
 */
public class TutorialActivity extends BaseBindingActivity<TutorialBaseBinding> {
    private ViewPager viewPager;
    /**
     * Starts empty and is replaced by loadCourse; the adapter reads this field on each call, so
     * the list held here when paging is what gets shown.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ProgressBar progressBar;
    private int course;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
        loadCourse();
        setupPager();
    }

    private void setupPager() {
        // Keeps up to three pages on each side of the current one alive, instead of the default of
        // one.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new TutorialPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Maps the fractional page position from 0 to the last index onto 0 to 100; with
                // the seven U1 pages the last index is 6, so being halfway between pages 2 and 3
                // (2.5) gives 2.5 / 6 * 100, truncated to 41.
                int progress = (int) SpringUtil.mapValueFromRangeToRange(position + positionOffset, 0, fragments.size()-1, 0, 100);
                progressBar.setProgress(progress);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Caches the pager and progress bar from the binding for the other methods and wires the close
     * control to finish the activity.
     */
    private void bindViews() {
        viewPager = binding.vPager;
        progressBar = binding.progressBar;
        binding.closeTutorialLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_u1_tutorial;
    }

    private void loadCourse() {
        // Bundle.getInt yields 0 when the "course" key is absent, which picks the U1 set below.
        course = getIntent().getExtras().getInt("course");
        // Course 0 builds seven U1 pages in display order; any course other than 0 or 1 leaves the
        // initial empty list in place.
        if (course == 0){
            fragments = new ArrayList<>();
            fragments.add(new U1OpenCourseFragment());
            fragments.add(new U1DressCourseFragment());
            fragments.add(new U1ConnectFragment());
            fragments.add(new U1CallCourseFragment());
            fragments.add(new U1RightCourseFragment());
            fragments.add(new U1LeftCourseFragment());
            fragments.add(new U1ElectricizeCourseFragment());
        }else if(course == 1){
            fragments = new ArrayList<>();
            fragments.add(new GoOpenCourseFragment());
            fragments.add(new GoDressCourseFragment());
            fragments.add(new GoConnectFragment());
            fragments.add(new GoCallCourseFragment());
            fragments.add(new GoPlayCourseFragment());
            fragments.add(new GoVoiceCourseFragment());
            fragments.add(new GoElectricizeCourseFragment());
            fragments.add(new GoCloseCourseFragment());
        }else if(course == 2){
            // no tutorial pages for this course; only the course number is reset
            course = 0;
        }
    }

    /**
     * 配戴教程进度的adapter
     */
    class TutorialPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        /**
         * Pages are the fragments already built by loadCourse; no page is created on demand.
         */
        public TutorialPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position ranges from 0 to getCount() - 1, so it always indexes the current list.
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
