/*
 * Text view that wraps any text it is given in a prefix and suffix read from its FixTextView
 * attributes. TextView's constructor already calls setText before loadAttributes runs, so the
 * ready flag keeps that early text undecorated, and loadAttributes sets the current text again to
 * decorate it. Changing the prefix or suffix strips the old ones from the shown text, swaps the
 * value and sets the bare text again, so the decoration is never applied twice.
 */
package com.selrinex.earphone.core.app.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.common.base.R;

public class FixTextView extends TextView {

    /**
     * False while the TextView constructor runs, so setText then passes text through unchanged.
     */
    private boolean ready;
    private String suffix = "";
    private String prefix = "";

    public FixTextView(final Context context) {
        super(context);
        loadAttributes(null, context);
    }

    public FixTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs, context);
    }

    public FixTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs, context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FixTextView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadAttributes(attrs, context);
    }

    private void loadAttributes(final AttributeSet attrs, final Context context) {
        // A missing attribute reads as null and is replaced with "" so decorate never adds the
        // text "null".
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FixTextView);
        prefix = ta.getString(R.styleable.FixTextView_prefix);
        if (prefix == null) {
            prefix = "";
        }
        suffix = ta.getString(R.styleable.FixTextView_suffix);
        if (suffix == null) {
            suffix = "";
        }
        ready = true;
        ta.recycle();
        // Re-applies the text from XML, now decorated. Example: prefix "$", suffix " kg", XML text
        // "5" shows "$5 kg".
        setText(getText());
    }

    private String decorate(CharSequence text) {
        if (text == null) {
            text = "";
        }
        return prefix + text + suffix;
    }

    /**
     * Every setText overload of TextView funnels into this one, so all text shown goes through
     * decorate once ready is true.
     */
    @Override
    public void setText(CharSequence text, final BufferType type) {
        if (ready) {
            super.setText(decorate(text), type);
        } else {
            super.setText(text, type);
        }
    }

    public void setSuffix(final String suffix) {
        // Must run before the field changes, since undecorate cuts using the old prefix and suffix
        // lengths. Example: "$5 kg" becomes "5", then suffix " lb" gives "$5 lb".
        final CharSequence text = undecorate(getText());
        this.suffix =  suffix;
        setText(text);
    }

    public void setPrefix(final String prefix) {
        final CharSequence text = undecorate(getText());
        this.prefix = prefix;
        setText(text);
    }

    /**
     * The shown text without the prefix and suffix that decorate added to it.
     */
    private CharSequence undecorate(final CharSequence text) {
        // Relies on the shown text starting with the prefix and ending with the suffix. Example:
        // prefix "$" and suffix " kg" on "$5 kg" takes subSequence(1, 3), which is "5".
        return text.subSequence(prefix.length(), text.length() - suffix.length());
    }
}
