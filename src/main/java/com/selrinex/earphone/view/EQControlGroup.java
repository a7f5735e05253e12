/*
 * Frame layout that places one label under each drag handle of a child EQControlView. On
 * construction it reads an item layout and a label array from attributes and inflates one item per
 * label, putting the label into the item's text1 view. onViewAdded keeps the last EQControlView
 * child added. onMeasure adds one item's height to the measured height to leave room below the
 * control. onLayout centres label i horizontally on handle i and places it just below the control
 * view.
 */
package com.selrinex.earphone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrinex.earphone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Group EQControlView
 */
public class EQControlGroup extends FrameLayout {

    /**
     * Set by onViewAdded; onLayout reads its handles and height, so an EQControlView child must be
     * present by layout time.
     */
    private EQControlView controlView;

    private int itemLayoutId;

    private CharSequence[] labels;
    private List<View> itemViews = new ArrayList<>(); // item container

    public EQControlGroup(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public EQControlGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public EQControlGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EQControlGroup, defStyleAttr, 0);
        // Attributes are read by index, so this relies on the order of entries in the
        // EQControlGroup styleable; -1 marks a missing item layout, which throws below.
        itemLayoutId = a.getResourceId(0, -1);
        labels = a.getTextArray(1);
        a.recycle();
        if (itemLayoutId == -1) {
            throw new RuntimeException("layout item can not be null");
        }

        createItems(context, itemLayoutId);
    }

    private void createItems(Context context, int layoutId) {
        for (CharSequence label : labels) {
            // Inflating against this parent without attaching gives the item FrameLayout params
            // from its XML, which onLayout later casts to MarginLayoutParams.
            View item = LayoutInflater.from(context).inflate(layoutId, this, false);
            addView(item);

            // The item layout must contain a TextView with the id android.R.id.text1.
            TextView labelView = item.findViewById(android.R.id.text1);
            labelView.setText(label);

            itemViews.add(item);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The inflated items are not EQControlView, so they never replace the control view
        // reference.
        if (child instanceof EQControlView) {
            controlView = (EQControlView) child;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Uses the first item's height for all items, so at least one label is needed. Example: a
        // 300 px frame and 40 px items measure 340 px high.
        int childHeight = itemViews.get(0).getMeasuredHeight();

        this.setMeasuredDimension(width, childHeight + height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        List<DragHandle> dragHandles = controlView.getDrawPointList();
        // Label i is paired with handle i, so there must be at least as many labels as handles.
        for (int i=0; i<dragHandles.size(); ++i) {
            View labelView = itemViews.get(i);
            DragHandle dragHandle = dragHandles.get(i);
            // Centres the label on the handle. Example: handle centre 120 and label width 60 give
            // x = 90.
            labelView.setX(dragHandle.getCenterX() - labelView.getMeasuredWidth() / 2f);

            final int height = controlView.getMeasuredHeight();
            ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) labelView.getLayoutParams();

            // Places the label below the control view. Example: control height 300 and top margin
            // 8 give y = 308.
            labelView.setY(height + lp.topMargin);
        }
    }
}
