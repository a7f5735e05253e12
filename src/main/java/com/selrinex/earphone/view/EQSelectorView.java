/*
 * Acts as a radio group over GradientCheckedTextView items found inside inner LinearLayouts. As
 * each inner layout is added, its direct GradientCheckedTextView children are collected in order
 * and given one shared click listener. At most one item is checked, tracked in checkedView. Clicks
 * and checkIndex both go through applyCheck, which unchecks the old item, checks the new one and
 * notifies the listener. defaultCheck is applied once, just before the first draw.
 */
package com.selrinex.earphone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.common.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class EQSelectorView extends LinearLayout {
    /**
     * Items in the order their inner layouts were added, then by position within each layout. The
     * list index is the position reported to the listener.
     */
    private List<GradientCheckedTextView> textViews = new ArrayList<>();
    private CheckChangedListener checkChangedListener;
    private GradientCheckedTextView checkedView;
    /**
     * The default of -1 leaves nothing checked at the first draw, and the listener then receives
     * -1.
     */
    private int defaultCheck = -1;

    public EQSelectorView(Context context) {
        super(context);
        initListeners(context, null, 0);
    }

    public EQSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners(context, attrs, 0);
    }

    public EQSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor registers the pre-draw hook that applies defaultCheck.
        initListeners(context, attrs, defStyleAttr);
    }

    private void initListeners(Context context, AttributeSet attrs, final int defStyleAttr) {
        // One-shot hook: it removes itself, then applies defaultCheck. Returning false cancels
        // this drawing pass.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                checkIndex(defaultCheck);
                return false;
            }
        });
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only LinearLayout children are scanned, and only one level deep. Items added to an inner
        // layout after it was attached are not collected.
        if (child instanceof LinearLayout) {
            ViewGroup innerLayout = (ViewGroup) child;//内层
            for (int i = 0; i < innerLayout.getChildCount(); i++) {
                View item = innerLayout.getChildAt(i);
                if (item instanceof GradientCheckedTextView) {
                    textViews.add((GradientCheckedTextView) item);//添加進去
                    item.setOnClickListener(itemClickListener);
                }
            }
        }
        Logger.debug("find " + textViews.size() + " checkTextView");
    }

    /**
     * Takes effect only if set before the first pre-draw.
     */
    public void setDefaultCheck(int defaultCheck) {
        this.defaultCheck = defaultCheck;
    }

    /**
     * Programmatic, so the listener sees fromUser false.
     */
    public void checkIndex(int index) {
        applyCheck(index, false);
    }

    /**
     * With an index out of range, the old item is unchecked and nothing stays checked; the
     * listener still gets the raw index, e.g. -1, with no view.
     */
    private void applyCheck(int index, boolean fromUser) {
        if (checkedView != null) {
            checkedView.setChecked(false);
        }
        if (index >= 0 && index < textViews.size()) {
            checkedView = textViews.get(index);
            checkedView.setChecked(true);
        } else {
            checkedView = null;
            Logger.debug("out of lange");
        }
        if (checkChangedListener != null) {
            checkChangedListener.onCheckChanged(index, checkedView, fromUser);
        }
    }

    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicking the item that is already checked does nothing, so no duplicate callback
            // fires.
            if (v != EQSelectorView.this.checkedView) {
                int index = textViews.indexOf(v);
                if (index != -1) {
                    applyCheck(index, true);
                } else {
                    Logger.warn("checked text view not found");
                }
            }
        }
    };

    public void setOnCheckChangedListener(CheckChangedListener checkChangedListener) {
        this.checkChangedListener = checkChangedListener;
    }

    public interface CheckChangedListener {
        void onCheckChanged(int position, GradientCheckedTextView checkedView, boolean fromUser);
    }
}
