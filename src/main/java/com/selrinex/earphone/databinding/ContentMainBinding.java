/*
 * Looks up eighteen views of one layout, the root plus seventeen keyed by id, and exposes them as
 * final fields so callers can drive them directly. AppBarMainBinding builds it as the binding of
 * its included layout and forwards invalidation, pending checks and execution to it. There are no
 * variables or observed fields, so executeBindings() only clears the pending mark and writes
 * nothing to the views.
 */
package com.selrinex.earphone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selrinex.app.eq.R;
import com.selrinex.earphone.core.app.view.FixTextView;
import com.selrinex.earphone.view.EQControlGroup;
import com.selrinex.earphone.view.EQControlView;
import com.selrinex.earphone.view.LevelImageView;
import com.selrinex.earphone.view.VoicePatternView;
import com.wefika.horizontalpicker.HorizontalPicker;

public class ContentMainBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots run from 1 to 17 in the order the ids are put, and each id appears once, so each field
	 * gets its own view.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.ear_phone_status_r_ear, 1);
		sViewsWithIds.put(R.id.r_progress, 2);
		sViewsWithIds.put(R.id.r_progress_text, 3);
		sViewsWithIds.put(R.id.ear_phone_status_l_ear, 4);
		sViewsWithIds.put(R.id.l_progress_text, 5);
		sViewsWithIds.put(R.id.l_progress, 6);
		sViewsWithIds.put(R.id.ear_phone_status_bluetooth, 7);
		sViewsWithIds.put(R.id.bluetooth_signal, 8);
		sViewsWithIds.put(R.id.eq_control_group, 9);
		sViewsWithIds.put(R.id.eq_control, 10);
		sViewsWithIds.put(R.id.bucket_picker, 11);
		sViewsWithIds.put(R.id.picker, 12);
		sViewsWithIds.put(R.id.anchor, 13);
		sViewsWithIds.put(R.id.voice_ll, 14);
		sViewsWithIds.put(R.id.vp_bass, 15);
		sViewsWithIds.put(R.id.vp_threeD, 16);
		sViewsWithIds.put(R.id.test_btn, 17);
	}
	// views
	public final ImageView anchor;
	public final LevelImageView bluetoothSignal;
	public final LinearLayout bucketPicker;
	public final RelativeLayout root;
	public final LinearLayout earPhoneStatusBluetooth;
	public final LinearLayout earPhoneStatusLEar;
	public final LinearLayout earPhoneStatusREar;
	public final EQControlView eqControl;
	public final EQControlGroup eqControlGroup;
	public final LevelImageView lProgress;
	public final FixTextView lProgressText;
	public final HorizontalPicker picker;
	public final LevelImageView rProgress;
	public final FixTextView rProgressText;
	public final Button testBtn;
	public final LinearLayout voiceLl;
	public final VoicePatternView vpBass;
	public final VoicePatternView vpThreeD;

	public void invalidateAll() {
		synchronized (this) {
			// This binding sets bit 0x2 rather than 0x1. hasPendingBindings() only tests for non-zero, so either
			// bit reports pending.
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

	public ContentMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// The count 18 is the highest slot, 17, plus one for the root in slot 0. Adding an id past
		// 17 means this count must be raised.
		final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes,
				sViewsWithIds);
		// Each cast must match the view's class in the layout. A mismatch throws
		// ClassCastException here, during construction, before any field can be used.
		this.anchor = (ImageView) bindings[13];
		this.bluetoothSignal = (LevelImageView) bindings[8];
		this.bucketPicker = (LinearLayout) bindings[11];
		this.root = (RelativeLayout) bindings[0];
		// Only the root's tag is cleared here, after bind() has already matched it.
		this.root.setTag(null);
		this.earPhoneStatusBluetooth = (LinearLayout) bindings[7];
		this.earPhoneStatusLEar = (LinearLayout) bindings[4];
		this.earPhoneStatusREar = (LinearLayout) bindings[1];
		this.eqControl = (EQControlView) bindings[10];
		this.eqControlGroup = (EQControlGroup) bindings[9];
		this.lProgress = (LevelImageView) bindings[6];
		this.lProgressText = (FixTextView) bindings[5];
		this.picker = (HorizontalPicker) bindings[12];
		this.rProgress = (LevelImageView) bindings[2];
		this.rProgressText = (FixTextView) bindings[3];
		this.testBtn = (Button) bindings[17];
		this.voiceLl = (LinearLayout) bindings[14];
		this.vpBass = (VoicePatternView) bindings[15];
		this.vpThreeD = (VoicePatternView) bindings[16];
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns false for every id because the layout declares no variables. Callers get no
		// exception, only the false result.
		return false;
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Never reports a change: the super call passes 0 observed fields, so there is nothing to
		// watch.
		return false;
	}
	// non-zero while bindings are pending
	private long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The lock pairs with invalidateAll and hasPendingBindings(). Keep the read and the zeroing together.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	public static ContentMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// A null tag fails the equals test and shows up as "null" in the exception text.
		if (!"layout/content_main_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ContentMainBinding(bindingComponent, view);
	}
}
