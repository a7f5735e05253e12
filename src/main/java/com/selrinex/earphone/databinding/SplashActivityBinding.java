/*
 * Binds a layout whose root holds a linear container, which in turn includes the choose-earphone
 * layout, plus one text view. A nested LayoutChooseEarphoneBinding serves the included part.
 * invalidateAll marks both bindings, hasPendingBindings() asks both, and executeBindings() clears
 * its own mark before running the nested one.
 */
package com.selrinex.earphone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrinex.app.eq.R;

public class SplashActivityBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
	private static final SparseIntArray sViewsWithIds;
	static {
		// The include sits under slot 1, the container, not under the root, and its binding goes
		// to slot 2. The text view takes slot 3, which makes four slots in all.
		sIncludes.setIncludes(1, new String[] { "layout_choose_earphone" },
				new int[] { 2 },
				new int[] { R.layout.layout_choose_earphone });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.splaing_tv, 3);
	}
	// views
	public final LayoutChooseEarphoneBinding layoutChooseEarphone;
	public final LinearLayout content;
	private final RelativeLayout root;
	public final TextView splaingTv;

	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		// Needs layoutChooseEarphone to be set already. The constructor assigns it before calling
		// invalidateAll, so the nested binding is also marked at creation.
		layoutChooseEarphone.invalidateAll();
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Called after the lock is released, so this monitor is never held while the nested
		// binding takes its own.
		if (layoutChooseEarphone.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	public SplashActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes,
				sViewsWithIds);
		this.layoutChooseEarphone = (LayoutChooseEarphoneBinding) bindings[2];
		setContainedBinding(this.layoutChooseEarphone);
		this.content = (LinearLayout) bindings[1];
		this.content.setTag(null);
		this.root = (RelativeLayout) bindings[0];
		this.root.setTag(null);
		this.splaingTv = (TextView) bindings[3];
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
		executeBindingsOn(layoutChooseEarphone);
	}
	public static SplashActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		if (!"layout/splash_activity_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new SplashActivityBinding(bindingComponent, view);
	}
}
