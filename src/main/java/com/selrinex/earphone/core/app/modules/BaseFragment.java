/*
 * Base fragment that inflates the subclass layout and pushes each lifecycle event into a subject.
 * lifecycle() exposes that subject, filtered through LifecycleFilter, which calls containsEvent
 * here to keep only the requested events. Fragment results are wrapped into ActivityResult and
 * pushed to a second subject, and getDataFactory returns the shared app component from
 * AppComponentHolder.
 */
package com.selrinex.earphone.core.app.modules;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrinex.earphone.di.AppComponentHolder;
import com.selrinex.earphone.di.component.AppComponent;
import com.selrinex.earphone.core.config.LifecycleEvent;
import com.selrinex.earphone.core.toast.ToastHelper;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * 基类fragment
 */
public abstract class BaseFragment extends Fragment {

    protected ToastHelper toastHelper;

    private Subject<LifecycleEvent, LifecycleEvent> lifecycleSubject = PublishSubject.create();
    private Subject<ActivityResult, ActivityResult> resultSubject = PublishSubject.create();

    public BaseFragment() {
        // Taken at construction, so the helper is available before any lifecycle callback.
        toastHelper = ToastHelper.getInstance();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    public AppComponent getDataFactory() {
        return AppComponentHolder.getComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ON_CREATE is pushed after super here, while the other callbacks push before calling
        // super.
        lifecycleSubject.onNext(LifecycleEvent.ON_CREATE);
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(LifecycleEvent.ON_STOP);
        super.onStop();
    }

    @Override
    public void onResume() {
        lifecycleSubject.onNext(LifecycleEvent.ON_RESUME);
        super.onResume();
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(LifecycleEvent.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStart() {
        lifecycleSubject.onNext(LifecycleEvent.ON_START);
        super.onStart();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    public Observable<LifecycleEvent> lifecycle(LifecycleEvent... events) {
        // Subscribers see only events emitted after they subscribe; calling with no events yields
        // a stream that never emits, since an empty array matches nothing.
        return lifecycleSubject.filter(LifecycleFilter.ofEvents(events));
    }

    /**
     * Linear identity scan; enum constants are singletons, so == is enough. Example: events
     * {ON_PAUSE, ON_STOP} with ON_STOP returns true, with ON_START returns false.
     */
    static Boolean containsEvent(LifecycleEvent[] events, LifecycleEvent lifecycle) {
        for (LifecycleEvent ev : events) {
            if (ev == lifecycle) {
                return true;
            }
        }
        return false;
    }


    /**
     * Used directly by onCreateView, with no -1 check as in BaseActivity, so it must name a real
     * layout.
     */
    protected abstract int getLayoutId();

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        resultSubject.onNext(new ActivityResult(data, requestCode, resultCode));
    }
}
