/*
 * Gathers the custom views' attribute arrays under one class.
 */
package com.selrinex.earphone.res;

import com.selrinex.earphone.R;

/**
 * Attribute arrays of the custom views, in the index order the views read them.
 */
public final class StyleableResources {
    /**
     * These are the R arrays themselves, not copies, so the index order is the one in R.
     */
    public static final int[] EQControlView = R.styleable.EQControlView;
    public static final int[] LevelImageView = R.styleable.LevelImageView;

    private StyleableResources() {
    }
}
