/*
 * A TextView whose text is always painted with a vertical gradient: the first colour at the bottom
 * edge, the second at the top. The gradient is rebuilt whenever the view is resized.
 */
package com.selrinex.earphone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

public class GradientCourseTextView extends TextView {
    private LinearGradient gradient;

    public GradientCourseTextView(Context context) {
        super(context);
    }

    public GradientCourseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GradientCourseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        gradient = new LinearGradient(w / 2, h, w / 2, 0, 0xFF0193E6,
                0xFF00FFFF, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Set before each draw. Before the first size change gradient is null and the plain text
        // colour shows.
        getPaint().setShader(gradient);
        super.onDraw(canvas);
    }
}
