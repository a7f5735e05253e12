/*
 * Binds a layout whose root directly includes the choose-earphone layout and also holds one text
 * view. A nested LayoutChooseEarphoneBinding serves the include. Marks, pending checks and
 * executions pass from this binding to the nested one.
 */
package com.selrinex.earphone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrinex.app.eq.R;

public class SplashFragmentBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
	private static final SparseIntArray sViewsWithIds;
	static {
		// Slot 0 is the root that holds the include, the nested binding goes to slot 1 and the
		// text view to slot 2, which is why three slots are mapped.
		sIncludes.setIncludes(0, new String[] { "layout_choose_earphone" },
				new int[] { 1 },
				new int[] { R.layout.layout_choose_earphone });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.splaing_tv, 2);
	}
	// views
	public final LayoutChooseEarphoneBinding layoutChooseEarphone;
	private final RelativeLayout root;
	public final TextView splaingTv;

	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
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
		// True when only the nested binding is pending, for example after the nested one was
		// invalidated on its own.
		if (layoutChooseEarphone.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	public SplashFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes,
				sViewsWithIds);
		this.layoutChooseEarphone = (LayoutChooseEarphoneBinding) bindings[1];
		// Must be assigned before the invalidateAll call at the end of the constructor, because
		// that call reaches into it.
		setContainedBinding(this.layoutChooseEarphone);
		this.root = (RelativeLayout) bindings[0];
		this.root.setTag(null);
		this.splaingTv = (TextView) bindings[2];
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
		// Runs the nested binding's pending work after this binding's own mark has been cleared.
		executeBindingsOn(layoutChooseEarphone);
	}
	public static SplashFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		if (!"layout/splash_fragment_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new SplashFragmentBinding(bindingComponent, view);
	}
}
