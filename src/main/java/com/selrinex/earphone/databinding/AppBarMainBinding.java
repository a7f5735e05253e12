/*
 * Wraps a layout whose root holds one included layout, and hands the work for that include to a
 * nested ContentMainBinding. invalidateAll, hasPendingBindings() and executeBindings() each handle
 * this binding's own mark and then pass through to the nested binding, so marking, testing and
 * running bindings cover both levels.
 */
package com.selrinex.earphone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.selrinex.app.eq.R;

public class AppBarMainBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
	private static final SparseIntArray sViewsWithIds = null;
	static {
		// The include sits under slot 0, the root, and its binding lands in slot 1.
		sIncludes.setIncludes(0, new String[] { "content_main" }, new int[] { 1 },
				new int[] { R.layout.content_main });
	}
	// views
	public final ContentMainBinding contentMain;
	private final LinearLayout root;

	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		// contentMain is assigned before the constructor calls invalidateAll. Calling
		// invalidateAll any earlier would dereference a null field.
		contentMain.invalidateAll();
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// The nested binding is asked outside the lock, so this binding's monitor is not held
		// while the nested one takes its own.
		if (contentMain.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	public AppBarMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes,
				sViewsWithIds);
		this.contentMain = (ContentMainBinding) bindings[1];
		setContainedBinding(this.contentMain);
		this.root = (LinearLayout) bindings[0];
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
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Runs the nested binding's pending work after this binding's own mark has been cleared.
		executeBindingsOn(contentMain);
	}
	public static AppBarMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		if (!"layout/fragment_app_bar_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new AppBarMainBinding(bindingComponent, view);
	}
}
