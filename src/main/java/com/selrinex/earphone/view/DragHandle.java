/*
 * Keeps one handle's position, size and enabled flag. The owning view moves the handle with
 * offsetY inside the set limit, asks hitTest which handle a touch lands on, draws it, and uses
 * midPoint between neighbours. All positions are ints in the view's pixel coordinates.
 */
package com.selrinex.earphone.view;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * One point of EQControlView's curve: its centre, its icon, and the bounds it is dragged in. A
 * disabled handle is neither drawn nor hit.
 */
public class DragHandle {
    private Drawable icon;
    private int size;
    private int padding;
    private boolean enabled = true;
    private int centerX;
    private int centerY;
    /**
     * setLimit copies into this Rect, so later changes to the caller's Rect do not move the
     * bounds.
     */
    private final Rect limit = new Rect();

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Extra touch area around the icon.
     */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getCenterX() {
        return centerX;
    }

    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    public void setCenterY(int centerY) {
        this.centerY = centerY;
    }

    public void setLimit(Rect limit) {
        this.limit.set(limit);
    }

    /**
     * Moves the centre vertically, kept between the limit's top and bottom.
     */
    public void offsetY(int dy) {
        // Example: with a limit top of 100 and bottom of 400, a centre of 380 and dy of 50 give
        // 430, clamped to 400. A centre lying outside the limit snaps inside on the next call,
        // even with dy 0.
        centerY = Math.max(limit.top, Math.min(limit.bottom, centerY + dy));
    }

    public boolean hitTest(float x, float y) {
        // The hit area is a square, not a circle: size 40 and padding 10 give a reach of 30, so a
        // touch 30 px off in both x and y still hits.
        float reach = size / 2f + padding;
        return enabled && Math.abs(x - centerX) <= reach && Math.abs(y - centerY) <= reach;
    }

    public void draw(Canvas canvas) {
        if (!enabled || icon == null) {
            return;
        }
        // Halving uses integer division, so an odd size of 41 draws the icon 40 px wide.
        int half = size / 2;
        icon.setBounds(centerX - half, centerY - half, centerX + half, centerY + half);
        icon.draw(canvas);
    }

    /**
     * Writes the point halfway between the two centres into out.
     */
    public static void midPoint(DragHandle a, DragHandle b, Point out) {
        // Integer division truncates, e.g. centres at 10 and 15 give 12.
        out.set((a.centerX + b.centerX) / 2, (a.centerY + b.centerY) / 2);
    }
}
