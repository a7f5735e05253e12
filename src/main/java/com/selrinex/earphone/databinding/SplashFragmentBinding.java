package com.selrinex.earphone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrinex.app.eq.R;

/**
 * Splash fragment root with the earphone chooser included directly and a status text.
 */
public class SplashFragmentBinding extends android.a.k {

	/**
	 * 3 slots: root 0, included chooser 1, text 2.
	 */
	private static final android.a.k.b sIncludes = new android.a.k.b(3);
	private static final SparseIntArray sViewsWithIds;
	static {
		// Unlike the activity version, the include hangs off slot 0 itself.
		sIncludes.a(0, new String[] { "layout_choose_earphone" },
				new int[] { 1 },
				new int[] { R.layout.layout_choose_earphone });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.splaing_tv, 2);
	}
	// views
	public final LayoutChooseEarphoneBinding layoutChooseEarphone;
	private final RelativeLayout root;
	public final TextView splaingTv;

	public void markDirty() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		// The child is marked outside this object's lock.
		layoutChooseEarphone.markDirty();
		e();
	}
	@Override
	public boolean c() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Returns true when only the chooser still has pending bindings.
		if (layoutChooseEarphone.c()) {
			return true;
		}
		return false;
	}

	public SplashFragmentBinding(android.a.d bindingComponent, View root) {
		super(bindingComponent, root, 1);
		// The count must cover slot 2, the highest index used.
		final Object[] bindings = a(bindingComponent, root, 3, sIncludes,
				sViewsWithIds);
		this.layoutChooseEarphone = (LayoutChooseEarphoneBinding) bindings[1];
		b(this.layoutChooseEarphone);
		this.root = (RelativeLayout) bindings[0];
		this.root.setTag(null);
		this.splaingTv = (TextView) bindings[2];
		a(root);
		markDirty();
	}
	// non-zero while bindings are pending
	private long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	protected void b() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		a(layoutChooseEarphone);
	}
	public static SplashFragmentBinding bind(View view, android.a.d bindingComponent) {
		// Any other tag, or none, throws a RuntimeException.
		if (!"layout/splash_fragment_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new SplashFragmentBinding(bindingComponent, view);
	}
}
