/*
 * Hosts the home screen, with a toolbar and navigation drawer whose slide pushes the main content
 * sideways, and a splash fragment placed in the app bar container. Drawer menu picks open the
 * contact screen, the tutorial, the browser or a Bugly Beta upgrade dialog. The tutorial launch
 * carries the course number held in the course field, which setCourse updates. Back closes an open
 * drawer first; otherwise it sends the whole task to the background instead of finishing.
 */
package com.selrinex.earphone.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.facebook.rebound.SpringUtil;
import com.selrinex.app.eq.R;
import com.selrinex.earphone.core.app.binding.BaseBindingActivity;
import com.selrinex.earphone.databinding.ActivityMainBinding;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

/**
 * 首页
 */
public class MainActivity extends BaseBindingActivity<ActivityMainBinding> implements NavigationView.OnNavigationItemSelectedListener {

    private SplashFragment splashFragment;
    /**
     * Course number sent to TutorialActivity under the "course" extra; it stays 0 until setCourse
     * changes it, and 0 selects the U1 page set there.
     */
    private int course = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    private void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's home button to the drawer; syncState makes its icon match
        // the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A further listener on the binding's drawer layout shifts the content container right by
        // the same fraction of the navigation view width, so the drawer appears to push the
        // content rather than cover it.
        binding.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            // Looked up once, when the listener object is created, and reused on every slide
            // event.
            View container = findViewById(R.id.container);
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // slideOffset runs from 0 (closed) to 1 (open) and is mapped linearly onto 0 to
                // nav_view_width pixels; with a 300 px width, an offset of 0.5 gives 150 px.
                int translation = (int) SpringUtil.mapValueFromRangeToRange(slideOffset, 0.0, 1.0, 0, getResources().getDimensionPixelSize(R.dimen.nav_view_width));
                container.setTranslationX(translation);
            }
        });

        // The splash fragment replaces whatever the app_bar container holds; the reference is kept
        // in splashFragment.
        splashFragment = new SplashFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.app_bar, splashFragment)
                .commit();

        // Runs once after the first layout pass: the listener removes itself first so later
        // layouts do not repeat the work, then paints the window's decor view in the primary
        // colour.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        });
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // The task moves to the background rather than the activity finishing, so the home
            // screen survives a back press.
            moveTaskToBack(true);
        }

    }

    /**
     * Adds no items but returns true, so no options entries come from this activity.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * The settings item is consumed with no action; every other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each branch opens a different destination for the picked drawer item; unmatched ids
        // start nothing, and the method still returns true, marking the item as handled.
        int id = item.getItemId();

        if (id == R.id.menu_contact_ours) {
            startActivity(new Intent(this, ContactOursActivity.class));
        } else if (id == R.id.menu_use_teach) {
            //启动使用教程
            Intent intent = new Intent(this, TutorialActivity.class);
            // TutorialActivity reads this int back with getInt("course") to choose which page set
            // to build.
            Bundle bundle = new Bundle();
            bundle.putInt("course", course);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.menu_comeIn_official_website) {
            Uri uri = Uri.parse("http://www.vendor.example/");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else if (id == R.id.menu_checked_update) {
            // Bugly Beta's current upgrade info; when it is null a toast reports that there is no
            // upgrade information and no dialog is shown.
            UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
            if (upgradeInfo == null) {
                Toast.makeText(this, getResources().getText(R.string.no_upgrade_information), Toast.LENGTH_SHORT).show();
            } else {
                Beta.checkUpgrade();
                // The dialog is filled field by field from upgradeInfo, with the title passed
                // twice and the object's hashCode as an int argument; the empty DownloadListener
                // ignores progress, completion and failure.
                Beta.showUpgradeDialog(upgradeInfo.title, upgradeInfo.upgradeType, upgradeInfo.newFeature,
                        upgradeInfo.publishTime, upgradeInfo.popTimes, upgradeInfo.versionCode,
                        upgradeInfo.versionName, upgradeInfo.apkUrl, upgradeInfo.fileSize, upgradeInfo.apkMd5,
                        upgradeInfo.title, upgradeInfo.hashCode(), new DownloadListener() {
                            @Override
                            public void onReceive(DownloadTask downloadTask) {

                            }

                            @Override
                            public void onCompleted(DownloadTask downloadTask) {

                            }

                            @Override
                            public void onFailed(DownloadTask downloadTask, int i, String s) {

                            }
                        },
                        new Runnable() {
                    @Override
                    public void run() {
                        Beta.startDownload();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        Beta.cancelDownload();
                    }
                }, true);

                com.c.b.a_2.c("checkUpgrade");
            }
        }

        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Changes the course number sent with the next tutorial launch; a tutorial already started
     * keeps the value it received.
     */
    public void setCourse(int course) {
        this.course = course;
    }
}
