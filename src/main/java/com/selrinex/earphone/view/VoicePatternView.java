/*
 * Routes every change of the checked state through one private method, which reports it to the
 * listener with a flag that tells taps apart from code.
 */
package com.selrinex.earphone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

/**
 * An on/off switch (bass, 3D). A tap toggles it and reports fromUser true; setChecked reports
 * false.
 */
public class VoicePatternView extends CheckedTextView {
    private IVoicePatternStatus status;

    public VoicePatternView(Context context) {
        super(context);
    }

    public VoicePatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoicePatternView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIVoicePatternStatus(IVoicePatternStatus status) {
        this.status = status;
    }

    @Override
    public boolean performClick() {
        // CheckedTextView does not toggle itself on click, so the state flips here, before the
        // click listeners run and see the new value.
        setChecked(!isChecked(), true);
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        // Every plain setChecked call reports fromUser false; that is how a reply can check the
        // switch without a command being sent back.
        setChecked(checked, false);
    }

    private void setChecked(boolean checked, boolean fromUser) {
        super.setChecked(checked);
        // The null check covers changes made before a listener is set, such as the one from the
        // superclass constructor.
        if (status != null) {
            status.onStatusChanged(checked, fromUser);
        }
    }

    public interface IVoicePatternStatus {
        void onStatusChanged(boolean checked, boolean fromUser);
    }
}
