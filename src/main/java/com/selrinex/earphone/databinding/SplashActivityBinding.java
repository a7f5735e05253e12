package com.selrinex.earphone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrinex.app.eq.R;

/**
 * Splash screen root that holds a content layout including the earphone chooser, plus a status
 * text.
 */
public class SplashActivityBinding extends android.a.k {

	/**
	 * 4 slots: root 0, content 1, included chooser 2, text 3.
	 */
	private static final android.a.k.b sIncludes = new android.a.k.b(4);
	private static final SparseIntArray sViewsWithIds;
	static {
		// The include sits inside slot 1, not the root, and fills slot 2.
		sIncludes.a(1, new String[] { "layout_choose_earphone" },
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

	public void markDirty() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		// The child is marked after this lock is released, so no two monitors are held together.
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
		// Pending work in the child counts as pending here.
		if (layoutChooseEarphone.c()) {
			return true;
		}
		return false;
	}

	public SplashActivityBinding(android.a.d bindingComponent, View root) {
		super(bindingComponent, root, 1);
		final Object[] bindings = a(bindingComponent, root, 4, sIncludes,
				sViewsWithIds);
		this.layoutChooseEarphone = (LayoutChooseEarphoneBinding) bindings[2];
		b(this.layoutChooseEarphone);
		this.content = (LinearLayout) bindings[1];
		// The content layout has its tag cleared as well as the root.
		this.content.setTag(null);
		this.root = (RelativeLayout) bindings[0];
		this.root.setTag(null);
		this.splaingTv = (TextView) bindings[3];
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
	public static SplashActivityBinding bind(View view, android.a.d bindingComponent) {
		// The tag must match exactly; otherwise it throws.
		if (!"layout/splash_activity_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new SplashActivityBinding(bindingComponent, view);
	}
}
