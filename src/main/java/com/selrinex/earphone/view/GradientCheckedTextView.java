/*
 * A CheckedTextView that paints its text with a vertical gradient while checked and with the plain
 * text colour otherwise. onSizeChanged rebuilds the gradient for each size, and onDraw picks the
 * shader from the checked state on every frame.
 */
package com.selrinex.earphone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

public class GradientCheckedTextView extends CheckedTextView {
    private LinearGradient gradient;

    public GradientCheckedTextView(Context context) {
        super(context);
        setupView(context, null, 0);
    }

    public GradientCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context, attrs, 0);
    }

    public GradientCheckedTextView(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        setupView(context, attrs, defStyle);
    }

    private void setupView(Context context, AttributeSet attrs, int defStyle) {
        // Clickable so taps reach a click listener such as the one EQSelectorView attaches.
        setClickable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Redraws so onDraw can swap the shader for the new state.
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs down the horizontal centre, from the first colour at the bottom edge to the second
        // at the top, clamped beyond.
        gradient = new LinearGradient(w / 2, h, w / 2, 0, 0xFF166BA1,
                0xFF26CCE5, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isChecked()) {
            // gradient is null until the first size change, so checked text drawn before then uses
            // the plain colour.
            getPaint().setShader(gradient);
        } else {
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }
}
