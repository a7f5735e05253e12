/*
 * Looks up the four keyed views of a layout, a video view, a gradient text view and two plain text
 * views, plus a linear root, and exposes all of them except the root as fields. No variables are
 * bound, so the pending mark only records that a rebind was asked for, and executeBindings()
 * clears it without writing to any view. bind() accepts only a root that carries this layout's
 * tag.
 */
package com.selrinex.earphone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrinex.app.eq.R;
import com.selrinex.earphone.view.CustomVideoView;
import com.selrinex.earphone.view.GradientCourseTextView;

public class FragmentTutorialBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.cv, 1);
		sViewsWithIds.put(R.id.course_gd_tv, 2);
		sViewsWithIds.put(R.id.course_top_text, 3);
		sViewsWithIds.put(R.id.course_bom_text, 4);
	}
	// views
	public final TextView courseBomText;
	public final GradientCourseTextView courseGdTv;
	public final TextView courseTopText;
	public final CustomVideoView customVideoView;
	private final LinearLayout root;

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

	public FragmentTutorialBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// There are five slots: the root at 0 and the ids at 1 to 4. The fields are declared in a
		// different order from the slots, so the indices in the casts below are what tie each
		// field to its id.
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes,
				sViewsWithIds);
		this.courseBomText = (TextView) bindings[4];
		this.courseGdTv = (GradientCourseTextView) bindings[2];
		this.courseTopText = (TextView) bindings[3];
		this.customVideoView = (CustomVideoView) bindings[1];
		this.root = (LinearLayout) bindings[0];
		this.root.setTag(null);
		setRootTag(root);
		// Replaces the all-ones starting mark with 0x1 and requests a rebind, so
		// hasPendingBindings() reports true until the first executeBindings().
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
	public static FragmentTutorialBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		if (!"layout/fragment_tutorial_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentTutorialBinding(bindingComponent, view);
	}
}
