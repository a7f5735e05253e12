/*
 * Base activity that fixes the order of setup on creation: it pushes ON_CREATE, fetches the toast
 * helper, lets the framework create, hides the action bar shadow, sets the subclass layout, shows
 * the Up arrow, hands the saved state to initData and finally arranges a single onLayoutReady call
 * before the first draw. Each lifecycle callback pushes its event into a subject before calling
 * super. Results from started activities are wrapped and pushed to a second subject. Pressing Up
 * finishes the activity.
 */
package com.selrinex.earphone.core.app.modules;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import com.selrinex.earphone.core.config.LifecycleEvent;
import com.selrinex.earphone.core.toast.ToastHelper;

import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * 基类Activity
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected ToastHelper toastHelper;

    /**
     * PublishSubject only delivers events emitted after a subscription, so events pushed earlier
     * are not replayed to later subscribers.
     */
    private Subject<LifecycleEvent, LifecycleEvent> lifecycleSubject = PublishSubject.create();
    private Subject<ActivityResult, ActivityResult> resultSubject = PublishSubject.create();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        lifecycleSubject.onNext(LifecycleEvent.ON_CREATE);
        // Fetched before super.onCreate, so toastHelper is already set when the subclass hooks
        // below run.
        toastHelper = ToastHelper.getInstance();
        super.onCreate(savedInstanceState);

        hideActionBarShadow();
        initLayout();
        enableHomeAsUp();
        initData(savedInstanceState);
        // Runs last so onLayoutReady fires only after initLayout and initData are done and the
        // views have been measured.
        waitForLayout();
    }

    private void hideActionBarShadow() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0.0F);
        }
    }

    private void enableHomeAsUp() {
        ActionBar ab = getSupportActionBar();
        if (ab != null && isHomeAsUpEnabled()) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * If the content view is not found no listener is added and onLayoutReady is never called.
     */
    private void waitForLayout() {
        final View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        if (contentView != null) {
            contentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing the listener on its first call makes onLayoutReady run exactly
                    // once; returning false cancels that first draw pass, and the next pass draws
                    // normally.
                    contentView.getViewTreeObserver().removeOnPreDrawListener(this);
                    onLayoutReady();
                    return false;
                }
            });
        }
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(LifecycleEvent.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onStart() {
        lifecycleSubject.onNext(LifecycleEvent.ON_START);
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    /**
     * Hook for work that needs measured views; it runs once, before the first frame is drawn, and
     * does nothing by default.
     */
    protected void onLayoutReady() {
        // empty body
    }

    protected void initLayout() {
        // A return of -1 skips setContentView so a subclass can build its content itself;
        // getLayoutId is called twice and must return the same value both times.
        if (getLayoutId() != -1) {
            setContentView(getLayoutId());
        }
    }

    @Override
    protected void onResume() {
        lifecycleSubject.onNext(LifecycleEvent.ON_RESUME);
        super.onResume();
    }

    @Override
    protected void onRestart() {
        lifecycleSubject.onNext(LifecycleEvent.ON_RESTART);
        super.onRestart();
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(LifecycleEvent.ON_PAUSE);
        super.onPause();
    }

    protected void initData(final Bundle savedInstanceState) {
    }

    protected abstract int getLayoutId();

    /**
     * Subclasses return false to leave the Up arrow as the theme set it.
     */
    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            // Up closes this activity rather than navigating to a parent; the item is still passed
            // to super afterwards.
            finish();
            break;
        default:
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Intent is wrapped as received, so it may be null when the started activity sent no
        // data.
        resultSubject.onNext(new ActivityResult(data, requestCode, resultCode));
    }
}
