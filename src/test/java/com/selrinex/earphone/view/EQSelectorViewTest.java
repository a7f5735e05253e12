/*
 * Unit tests for the single-choice selector and two small views. setUp builds an EQSelectorView
 * whose one child row holds three GradientCheckedTextView items, and logs every listener call as
 * "position:fromUser" together with the view passed, so tests can assert both the order of
 * notifications and which item each carried. The remaining tests cover FixTextView's prefix and
 * suffix and EQControlView's gradient after layout.
 */
package com.selrinex.earphone.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import com.selrinex.earphone.core.app.view.FixTextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EQSelectorViewTest {
    /**
     * Kept in row order, so an index here matches the position the selector reports.
     */
    private final List<GradientCheckedTextView> items = new ArrayList<>();
    private final List<String> heard = new ArrayList<>();
    private final List<GradientCheckedTextView> heardViews = new ArrayList<>();
    private EQSelectorView selector;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        selector = new EQSelectorView(context, null);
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
        // The default check takes effect on pre-draw, so the test dispatches it by hand in place
        // of a first frame.
        selector.getViewTreeObserver().dispatchOnPreDraw();
        assertTrue(items.get(1).isChecked());

        items.get(2).performClick();
        assertFalse(items.get(1).isChecked());
        assertTrue(items.get(2).isChecked());
        // Tapping the already checked item keeps it checked and calls the listener no further: the
        // log ends with three entries.
        items.get(2).performClick();
        assertTrue(items.get(2).isChecked());

        // Checks made in code report fromUser false; taps report true.
        selector.checkIndex(0);
        assertTrue(items.get(0).isChecked());
        assertFalse(items.get(2).isChecked());
        assertEquals("[1:false, 2:true, 0:false]", heard.toString());
        assertSame(items.get(0), heardViews.get(2));
    }

    @Test
    public void anIndexOutOfRangeUnchecksTheItemAndStillTellsTheListener() {
        selector.checkIndex(1);
        // Position 3 is past the three items: the previous item is unchecked, the listener still
        // hears 3 with a null view, and taps work afterwards.
        selector.checkIndex(3);
        assertFalse(items.get(1).isChecked());
        assertEquals("[1:false, 3:false]", heard.toString());
        assertNull(heardViews.get(1));
        items.get(1).performClick();
        assertTrue(items.get(1).isChecked());
    }

    @Test
    public void fixTextViewKeepsOnePrefixAndSuffixAroundItsText() {
        FixTextView text = new FixTextView(RuntimeEnvironment.getApplication());
        text.setText("12");
        text.setSuffix("%");
        assertEquals("12%", text.getText().toString());
        text.setPrefix("L ");
        // A second setPrefix replaces the first instead of stacking, and the suffix stays.
        text.setPrefix("R ");
        assertEquals("R 12%", text.getText().toString());
    }

    @Test
    public void aCurveWithoutAThumbImageLaysOutWithItsGradientAcrossTheView() {
        EQControlView curve = new EQControlView(RuntimeEnvironment.getApplication());
        curve.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        curve.layout(0, 0, 300, 200);
        // Read by reflection: after a 300 by 200 layout the line paint's shader ends at x 300, the
        // view's full width, although no thumb image was set.
        Paint line = ReflectionHelpers.getField(curve, "linePaint");
        assertEquals(300f, (float) ReflectionHelpers.getField(line.getShader(), "mX1"), 0f);
    }
}
