/*
 * Looks up the five views of a drawer layout once and holds them as final fields: the drawer root,
 * two frame containers, a toolbar and a navigation view. It declares no variables and observes no
 * fields, so the dirty mark only records that a rebind was requested, and executeBindings() clears
 * it without writing to any view. bind() checks the root's tag before building, and the
 * constructor ends with invalidateAll, so a rebind is requested as soon as the binding exists.
 */
package com.selrinex.earphone.databinding;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.selrinex.app.eq.R;

public class ActivityMainBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, so the ids
	 * start at 1.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.container, 1);
		sViewsWithIds.put(R.id.app_bar, 2);
		sViewsWithIds.put(R.id.toolbar, 3);
		sViewsWithIds.put(R.id.nav_view, 4);
	}
	// views
	public final FrameLayout appBar;
	public final FrameLayout container;
	public final DrawerLayout drawerLayout;
	public final NavigationView navView;
	public final Toolbar toolbar;

	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Reads under the same lock that invalidateAll and executeBindings() use, so a pending mark is never
			// missed.
			return mDirtyFlags != 0;
		}
	}

	public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// The count 5 must exceed the highest slot used, which is 4.
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes,
				sViewsWithIds);
		this.appBar = (FrameLayout) bindings[2];
		this.container = (FrameLayout) bindings[1];
		this.drawerLayout = (DrawerLayout) bindings[0];
		// Clears the plain tag that bind() matched on once the root has been read; setRootTag
		// below then ties this binding to the root.
		this.drawerLayout.setTag(null);
		this.navView = (NavigationView) bindings[4];
		this.toolbar = (Toolbar) bindings[3];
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
		// Reads and clears in one locked step, so an invalidateAll from another thread is either
		// consumed here or stays pending.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	public static ActivityMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// A view whose tag is null or any other string fails the equals test, and the exception
		// message then shows that tag, for example "null".
		if (!"layout/activity_main_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityMainBinding(bindingComponent, view);
	}
}
