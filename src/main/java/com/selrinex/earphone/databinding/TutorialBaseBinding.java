/*
 * Holds the pager, close row and progress bar that two tutorial binding subclasses share; each
 * subclass passes these views in from its own slot array.
 */
package com.selrinex.earphone.databinding;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public abstract class TutorialBaseBinding extends android.databinding.ViewDataBinding {

	// views
	public final LinearLayout closeTutorialLl;
	public final ProgressBar progressBar;
	public final ViewPager vPager;

	/**
	 * The fields are final, so subclasses must supply the views in this super call.
	 */
	protected TutorialBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
		, LinearLayout closeTutorialLl
		, ProgressBar progressBar
		, ViewPager vPager
	) {
		super(bindingComponent, root, localFieldCount);
		this.closeTutorialLl = closeTutorialLl;
		this.progressBar = progressBar;
		this.vPager = vPager;
	}
}
