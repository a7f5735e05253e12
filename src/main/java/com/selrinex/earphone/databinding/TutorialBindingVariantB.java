/*
 * Builds the same slot layout and base-class fields as TutorialBindingVariantA. The shared pager,
 * close row and progress bar are passed up to TutorialBaseBinding, and the relative root is kept
 * here. It offers no bind() and binds no variables.
 */
package com.selrinex.earphone.databinding;

import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.selrinex.app.eq.R;

public class TutorialBindingVariantB extends TutorialBaseBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.vPager, 1);
		sViewsWithIds.put(R.id.close_tutorial_ll, 2);
		sViewsWithIds.put(R.id.progressBar, 3);
	}
	// views
	private final RelativeLayout root;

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

	public TutorialBindingVariantB(android.databinding.DataBindingComponent bindingComponent, View root) {
		// mapBindings runs in the delegating call's argument, so its result exists before the base
		// constructor, which must run first, takes the views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private TutorialBindingVariantB(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (LinearLayout) bindings[2]
			, (ProgressBar) bindings[3]
			, (ViewPager) bindings[1]
		);
		this.root = (RelativeLayout) bindings[0];
		// The root's tag is cleared after lookup, and setRootTag then ties this binding to the
		// root.
		this.root.setTag(null);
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
		// Reads and zeroes the mark together. After this, hasPendingBindings() is false until
		// invalidateAll runs again.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
}
