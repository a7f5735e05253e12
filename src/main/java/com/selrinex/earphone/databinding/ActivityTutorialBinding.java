/*
 * Looks up a relative-layout root, a pager, a close row and a progress bar through four slots, and
 * keeps them as fields with the root kept private. There are no variables or observed fields, so
 * invalidateAll, hasPendingBindings() and executeBindings() only set, test and clear a single
 * pending mark. TutorialBindingVariantA and TutorialBindingVariantB map the same three ids to the
 * same slots.
 */
package com.selrinex.earphone.databinding;

import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.selrinex.app.eq.R;

public class ActivityTutorialBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.vPager, 1);
		sViewsWithIds.put(R.id.close_tutorial_ll, 2);
		sViewsWithIds.put(R.id.progressBar, 3);
	}
	// views
	public final LinearLayout closeTutorialLl;
	private final RelativeLayout root;
	public final ProgressBar progressBar;
	public final ViewPager vPager;

	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	public ActivityTutorialBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Slot 0 is the root and slots 1 to 3 follow sViewsWithIds, so the count 4 covers slot 3.
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes,
				sViewsWithIds);
		this.closeTutorialLl = (LinearLayout) bindings[2];
		this.root = (RelativeLayout) bindings[0];
		this.root.setTag(null);
		this.progressBar = (ProgressBar) bindings[3];
		this.vPager = (ViewPager) bindings[1];
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	// non-zero while bindings are pending
	private long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	public static ActivityTutorialBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// The literal is compared with equals, so a view with a null tag throws this
		// RuntimeException rather than a NullPointerException.
		if (!"layout/activity_tutorial_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityTutorialBinding(bindingComponent, view);
	}
}
