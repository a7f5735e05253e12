package com.selrinex.earphone.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EQSelectorViewTest {
    private final List<GradientCheckedTextView> items = new ArrayList<>();
    private final List<String> heard = new ArrayList<>();
    private final List<GradientCheckedTextView> heardViews = new ArrayList<>();
    private EQSelectorView selector;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        selector = new EQSelectorView(context, null, 0);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            GradientCheckedTextView item = new GradientCheckedTextView(context);
            items.add(item);
            row.addView(item);
        }
        selector.addView(row);
        selector.setOnCheckChangedListener((position, view, fromUser) -> {
            heard.add(position + ":" + fromUser);
            heardViews.add(view);
        });
    }

    @Test
    public void aTapChecksItsItemAndUnchecksTheLastOne() {
        selector.setDefaultCheck(1);
        selector.getViewTreeObserver().dispatchOnPreDraw();
        assertTrue(items.get(1).isChecked());

        items.get(2).performClick();
        assertFalse(items.get(1).isChecked());
        assertTrue(items.get(2).isChecked());
        items.get(2).performClick();
        assertTrue(items.get(2).isChecked());

        selector.checkIndex(0);
        assertTrue(items.get(0).isChecked());
        assertFalse(items.get(2).isChecked());
        assertEquals("[1:false, 2:true, 0:false]", heard.toString());
        assertSame(items.get(0), heardViews.get(2));
    }

    @Test
    public void anIndexOutOfRangeUnchecksTheItemAndStillTellsTheListener() {
        selector.checkIndex(1);
        selector.checkIndex(3);
        assertFalse(items.get(1).isChecked());
        assertEquals("[1:false, 3:false]", heard.toString());
        assertSame(items.get(1), heardViews.get(1));
    }
}
