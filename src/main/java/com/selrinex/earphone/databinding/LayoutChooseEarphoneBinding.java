/*
 * Binds a layout of four rows and an image. It keeps each row container and, through a search
 * inside each row, the checked text view that row holds. SplashActivityBinding and
 * SplashFragmentBinding both create it as the binding of an included layout and forward
 * invalidation, pending checks and execution to it. No variables exist, so the pending mark only
 * records a rebind request, and executeBindings() writes nothing.
 */
package com.selrinex.earphone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selrinex.app.eq.R;

public class LayoutChooseEarphoneBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots alternate between a row container and its name view (1 with 3, 4 with 5, 6 with 7, 8
	 * with 9). Slot 2 holds the image. Every name view has the id ear_phone_name, so its key keeps
	 * only the last put (slot 9): the name fields are looked up in their rows.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.u1_ll, 1);
		sViewsWithIds.put(R.id.imageView, 2);
		sViewsWithIds.put(R.id.ear_phone_name, 3);
		sViewsWithIds.put(R.id.go_ll, 4);
		sViewsWithIds.put(R.id.ear_phone_name, 5);
		sViewsWithIds.put(R.id.air_ll, 6);
		sViewsWithIds.put(R.id.ear_phone_name, 7);
		sViewsWithIds.put(R.id.sport_ll, 8);
		sViewsWithIds.put(R.id.ear_phone_name, 9);
	}
	// views
	public final RelativeLayout airLl;
	public final LinearLayout root;
	public final CheckedTextView earPhoneNameFirst;
	public final CheckedTextView earPhoneNameSecond;
	public final CheckedTextView earPhoneNameThird;
	public final CheckedTextView earPhoneNameFourth;
	public final RelativeLayout goLl;
	public final ImageView imageView;
	public final RelativeLayout sportLl;
	public final RelativeLayout u1Ll;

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

	public LayoutChooseEarphoneBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// The count 10 still reserves slots 3, 5 and 7, even though no id now maps to them.
		final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes,
				sViewsWithIds);
		this.airLl = (RelativeLayout) bindings[6];
		this.root = (LinearLayout) bindings[0];
		this.root.setTag(null);
		// Each name field holds the name view of its row: u1, go, air, sport.
		this.earPhoneNameFirst = (CheckedTextView) ((View) bindings[1]).findViewById(R.id.ear_phone_name);
		this.earPhoneNameSecond = (CheckedTextView) ((View) bindings[4]).findViewById(R.id.ear_phone_name);
		this.earPhoneNameThird = (CheckedTextView) ((View) bindings[6]).findViewById(R.id.ear_phone_name);
		// findViewById searches only the row's subtree and returns null if the id is not there. A
		// row missing its name view therefore leaves that field null rather than throwing, while a
		// view of the wrong type still throws ClassCastException.
		this.earPhoneNameFourth = (CheckedTextView) ((View) bindings[8]).findViewById(R.id.ear_phone_name);
		// The rows are cast to RelativeLayout here, while the name lookups above treat the same
		// slots as plain View.
		this.goLl = (RelativeLayout) bindings[4];
		this.imageView = (ImageView) bindings[2];
		this.sportLl = (RelativeLayout) bindings[8];
		this.u1Ll = (RelativeLayout) bindings[1];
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
	public static LayoutChooseEarphoneBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// A tag mismatch throws before any lookup runs, so no partial binding is built.
		if (!"layout/layout_choose_earphone_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new LayoutChooseEarphoneBinding(bindingComponent, view);
	}
}
