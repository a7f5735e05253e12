/*
 * An AppCompatImageView that sets its drawable's level from attribute 0 of
 * StyleableResources.LevelImageView at construction, default 0. setLevel changes the level later,
 * which lets level-aware drawables choose what they show.
 */
package com.selrinex.earphone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.selrinex.earphone.res.StyleableResources;

public class LevelImageView extends android.support.v7.widget.AppCompatImageView {
    public LevelImageView(Context context) {
        super(context);
        initLevel(context, null, 0);
    }

    public LevelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLevel(context, attrs, 0);
    }

    public LevelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLevel(context, attrs, defStyleAttr);
    }

    private void initLevel(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only attribute index 0 is read.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableResources.LevelImageView);
        int defLevel =  a.getInteger(0, 0);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawable.setLevel(defLevel);
        }
        setLevel(defLevel);
        a.recycle();
    }

    /**
     * Does nothing while no drawable is set. A drawable set afterwards keeps its own level until
     * this is called again.
     */
    public void setLevel(int value) {
        if (getDrawable() != null)
            getDrawable().setLevel(value);
    }
}
