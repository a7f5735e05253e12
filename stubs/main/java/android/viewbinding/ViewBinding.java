package android.viewbinding;

import android.view.View;

/**
 * Stand-in for com.android.databinding:viewbinding, which no registry here serves:
 * ViewDataBinding implements this one-method interface.
 */
public interface ViewBinding {
    View getRoot();
}
