/*
 * Shows two neighbouring entries of a string array resource in two text views: the entry at
 * eqIndex and the one after it. setEqIndex stores the index and marks bit 0x1, and invalidateAll
 * marks bit 0x2. executeBindings() reads and clears the mark under the lock, then, if either bit
 * was set, looks up both names and writes them.
 */
package com.selrinex.earphone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.selrinex.app.eq.R;
import com.selrinex.earphone.view.GradientCheckedTextView;

public class LayoutEqVerticalBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * No id map is needed: slots 1 and 2 are filled without ids, and their tags are cleared once
	 * read.
	 */
	private static final SparseIntArray sViewsWithIds = null;
	// views
	private final LinearLayout root;
	private final GradientCheckedTextView eqNameCurrent;
	private final GradientCheckedTextView eqNameNext;
	// variables
	private Integer eqIndex;

	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x2 falls inside the 0x3 mask tested in executeBindings(), so a fresh mark always refreshes
			// both names.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	public LayoutEqVerticalBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes,
				sViewsWithIds);
		this.root = (LinearLayout) bindings[0];
		this.root.setTag(null);
		this.eqNameCurrent = (GradientCheckedTextView) bindings[1];
		this.eqNameCurrent.setTag(null);
		this.eqNameNext = (GradientCheckedTextView) bindings[2];
		this.eqNameNext.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	/**
	 * Assigns the field before taking the lock, then ORs in 0x1 so that a pending 0x2 is kept.
	 * After invalidateAll the mark is 0x2, and setEqIndex(3) makes it 0x3.
	 */
	public void setEqIndex(Integer eqIndex) {
		this.eqIndex = eqIndex;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		requestRebind();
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
		// Copied to a local once, so both lookups below use the same index even if setEqIndex runs
		// meanwhile.
		java.lang.Integer eqIndex = this.eqIndex;
		int eqIndexInt0 = 0;
		java.lang.String androidTextAndroidStringRootEqNamesRootcuestringDecode = null;
		java.lang.String androidTextAndroidStringRootEqNamesEqIndexIntIn1 = null;

		// look up the EQ names at the current index and the one after it
		if ((dirtyFlags & 0x3L) != 0)
		{

			// A null eqIndex unboxes to 0, so the first and second entries are shown.
			eqIndexInt0 = safeUnbox(eqIndex);
			if ((dirtyFlags & 0x3L) != 0)
			{

				androidTextAndroidStringRootEqNamesRootcuestringDecode = getFromArray(
						this.eqNameCurrent.getResources()
								.getStringArray(R.array.eq_names), eqIndexInt0);
				// getFromArray gives null for an index outside the array. With five names and
				// eqIndex 4, the current view gets names[4] and the next view gets null.
				androidTextAndroidStringRootEqNamesEqIndexIntIn1 = getFromArray(
						this.eqNameNext.getResources().getStringArray(
								R.array.eq_names), eqIndexInt0 + 1);
			}
		}
		// This runs when bit 0 or 1 is set. After invalidateAll, 0x2 & 0x3 = 2, so both views are
		// written.
		if ((dirtyFlags & 0x3L) != 0)
		{

			android.databinding.adapters.TextViewBindingAdapter.setText(this.eqNameCurrent, 
					androidTextAndroidStringRootEqNamesRootcuestringDecode);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.eqNameNext, 
					androidTextAndroidStringRootEqNamesEqIndexIntIn1);
		}
	}
	public static LayoutEqVerticalBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		if (!"layout/layout_eq_vertical_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new LayoutEqVerticalBinding(bindingComponent, view);
	}
}
