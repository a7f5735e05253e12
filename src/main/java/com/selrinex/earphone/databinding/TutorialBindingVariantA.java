/*
 * Binds the same four-slot layout as ActivityTutorialBinding, but the three shared views live in
 * TutorialBaseBinding and only the root is held here. There is no bind() and no variable, so the
 * mark is only set, tested and cleared.
 */
package com.selrinex.earphone.databinding;

import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.selrinex.app.eq.R;

public class TutorialBindingVariantA extends TutorialBaseBinding {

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

	public TutorialBindingVariantA(android.databinding.DataBindingComponent bindingComponent, View root) {
		// The slots are mapped inside the this(...) argument because Java requires the super call
		// to come first. The resulting array then feeds the view arguments of the base
		// constructor.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private TutorialBindingVariantA(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (LinearLayout) bindings[2]
			, (ProgressBar) bindings[3]
			, (ViewPager) bindings[1]
		);
		this.root = (RelativeLayout) bindings[0];
		this.root.setTag(null);
		setRootTag(root);
		// Called after the base fields and the root are set, so hasPendingBindings() reports true
		// until the first executeBindings().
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
		// Atomic read-and-clear under the same lock as invalidateAll and hasPendingBindings().
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
}
