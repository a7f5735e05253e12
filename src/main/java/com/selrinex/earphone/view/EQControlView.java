/*
 * Draws an equalizer curve through handleCount (seven) handles spaced evenly across the view. The
 * first and last handles are hidden anchors, and the five inner ones are the adjustable bands. The
 * constructors read attributes and build the handles and paints. onLayout sets the drawing bounds,
 * seeds progressValues and places each handle from its progress. onDraw rebuilds a smooth cubic
 * path, and a filled area beneath it, from the handle centres on every frame. Drags,
 * setProgressByIndex and spring animations each move a handle's Y, update progressValues and
 * request a redraw. Public band indices are shifted by startIndex, so band 0 is handle 1.
 */
package com.selrinex.earphone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringChain;
import com.facebook.rebound.SpringUtil;
import com.selrinex.earphone.res.StyleableResources;

import java.util.ArrayList;
import java.util.List;

public class EQControlView extends View {
    /**
     * One handle per progress slot, anchors included. The list order is the left-to-right order on
     * screen.
     */
    private List<DragHandle> handles;
    /**
     * The drawing area is the view padding plus the larger of minPadding and thumbHeight on each
     * side. onLayout recomputes it on every layout.
     */
    private Rect bounds;
    private StateListDrawable thumbDrawable;
    private Bitmap thumbBitmap;
    private Paint linePaint;
    private Paint fillPaint;
    /**
     * barSpacing is the horizontal distance between neighbouring handle centres. thumbHeight is
     * the larger of the thumb drawable's two intrinsic sides.
     */
    private int barSpacing, barHeight, minPadding, thumbHeight;
    /**
     * Number of hidden anchor handles at each end. Band i maps to handle i + startIndex.
     */
    private int startIndex = 1;
    /**
     * Replaced by a new chain on each animateToProgress call.
     */
    private SpringChain springChain = SpringChain.create();
    private int handleCount = 7;

    /**
     * A view-sized off-screen bitmap holding the thumb images. onDraw paints it first, so
     * everything else draws over it.
     */
    private Bitmap cacheBitmap;
    private int insetLeft, insetTop, insetBottom;
    /**
     * Entry i is filled by onLayout from handles i and i + 1. Its x serves as both bezier control
     * x values for that curve segment.
     */
    private List<Point> controlPoints;
    private DragHandle touchedHandle;
    private PointF touchPoint;
    private Path curvePath = new Path();
    private Path fillPath = new Path();
    /**
     * Handle index from the last ACTION_DOWN that hit a handle. A down that misses leaves it
     * unchanged, so the touch callbacks then report the previous handle.
     */
    private int touchedIndex;
    /**
     * The progress computed by the most recent drag move. It is passed to onTouchEnd.
     */
    private int lastProgress;
    private EqChangeListener eqChangeListener;
    private int gradientStartColor;
    private int gradientEndColor;
    /**
     * One progress per handle, anchors included, normally in 0..maxProgress. It is null until the
     * first layout.
     */
    private int[] progressValues;
    private float maxProgress = 100;
    private int shadowColor;
    private ReadyListener readyListener;

    public EQControlView(Context context) {
        super(context);
        handles = new ArrayList<>();
        controlPoints = new ArrayList<>();
        bounds = new Rect();
        // Minimum inset of bounds from the padding, used when the thumb is smaller than 30 px.
        minPadding = 30;
        initAttributes(context, null, 0);
    }

    public EQControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handles = new ArrayList<>();
        controlPoints = new ArrayList<>();
        bounds = new Rect();
        minPadding = 30;
        initAttributes(context, attrs, 0);
    }

    public EQControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handles = new ArrayList<>();
        controlPoints = new ArrayList<>();
        bounds = new Rect();
        minPadding = 30;
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        // Values are read by position in StyleableResources.EQControlView, so each index must
        // match that array's order.
        final TypedArray a = context.obtainStyledAttributes(attrs,
                StyleableResources.EQControlView, defStyleAttr, 0);
        // If attribute 0 is set, it must be a StateListDrawable, otherwise the cast throws
        // ClassCastException.
        thumbDrawable = (StateListDrawable) a
                .getDrawable(0);
        if (thumbDrawable == null) {
            thumbDrawable = new StateListDrawable();
        }
        thumbHeight = thumbDrawable.getIntrinsicHeight() > thumbDrawable
                .getIntrinsicWidth() ? thumbDrawable.getIntrinsicHeight()
                : thumbDrawable.getIntrinsicWidth();
        thumbDrawable.setVisible(true, true);

        int lineColor = a.getColor(2,
                0xFFFF0000);
        int lineWidth = a.getDimensionPixelSize(
                3, 2);
        maxProgress = a
                .getInteger(4, (int) maxProgress);
        barHeight = a.getDimensionPixelSize(
                5, 100);
        // Both gradient ends default to the line colour, which gives a solid line.
        gradientStartColor = a.getColor(
                6, lineColor);
        gradientEndColor = a
                .getColor(7,
                        lineColor);
        // It is this local, not the field set next, that colours the fill under the curve. Its
        // default of 0 leaves the fill transparent.
        int shadowColor = a.getColor(8, 0);

        this.shadowColor = a.getColor(12, Color.BLACK);

        insetTop = a.getDimensionPixelSize(
                10, 0);
        insetBottom = a.getDimensionPixelSize(
                11, 0);
        insetLeft = a.getDimensionPixelSize(
                9, 0);

        Drawable thumb = a.getDrawable(13);
        if (thumb == null) {
            thumb = new ColorDrawable(Color.TRANSPARENT);
        }
        // Thumbs that are not bitmaps are rasterized once at their intrinsic size, for
        // drawCurveCache to scale.
        if (thumb instanceof BitmapDrawable) {
            thumbBitmap = ((BitmapDrawable) thumb).getBitmap();
        } else {
            // A drawable without an intrinsic size (the colour fallback reports -1) gets one pixel.
            thumbBitmap = Bitmap.createBitmap(Math.max(1, thumb.getIntrinsicWidth()), Math.max(1, thumb.getIntrinsicHeight()),
                    Bitmap.Config.ARGB_8888);
            thumb.draw(new Canvas(thumbBitmap));
        }

        // All attribute reads must happen before recycle.
        a.recycle();
        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);

        fillPaint = new Paint();
        fillPaint.setColor(shadowColor);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        // Every handle is given the same thumbDrawable instance. One Point per handle is added,
        // but onLayout fills only handleCount - 1 of them.
        for (int i = 0; i < handleCount; i++) {
            DragHandle drawPoint = new DragHandle();
            drawPoint.setIcon(thumbDrawable);
            drawPoint.setSize(thumbHeight);
            drawPoint.setPadding(barHeight);
            handles.add(drawPoint);
            controlPoints.add(new Point());
        }

        handles.get(0).setSize(0);
        handles.get(0).setEnabled(false); // 不显示第一节点
        handles.get(handles.size() - 1).setSize(0);
        handles.get(handles.size() - 1).setEnabled(false); // 不显示最后节点
        // One-shot hook. It runs after the first layout, by which point onSizeChanged has created
        // cacheBitmap and onLayout has set each handle's X.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                drawCurveCache(getMeasuredHeight());
            }
        });
    }

    /**
     * Visible band count: 7 - 2 × 1 = 5.
     */
    public int getEqSize() {
        return handleCount - startIndex * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each size change replaces the bitmap, so any thumbs drawn into the previous one are
        // gone.
        cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The line colour runs from gradientStartColor at x = 0 to gradientEndColor at the
        // view's right edge, clamped beyond those points. bounds is not laid out yet here.
        linePaint.setShader(new LinearGradient(0, h / 2f,
                w, h / 2f, gradientStartColor,
                gradientEndColor, Shader.TileMode.CLAMP));
        // The one-shot layout listener drew the thumbs into the first bitmap only; a later size
        // gets them drawn once this layout pass has placed the handles.
        if (oldw != 0 || oldh != 0) {
            post(() -> {
                drawCurveCache(getMeasuredHeight());
                invalidate();
            });
        }
    }

    /**
     * Scales the thumb bitmap uniformly by thumbBitmap height divided by viewHeight, then places
     * one copy at each visible handle's x, with y = 0. Example: a 60 px high bitmap in a 300 px
     * view gives scale 0.2, so each copy is 12 px tall.
     */
    private void drawCurveCache(int viewHeight) {
        Matrix matrix = new Matrix();
        float scale = thumbBitmap.getHeight() * 1.0f / viewHeight;
        matrix.setScale(scale, scale);
        final Canvas canvas = new Canvas(cacheBitmap);

        // Only the visible handles are drawn, indices startIndex to size - startIndex - 1, that is
        // 1 to 5.
        int left = startIndex;
        int right = handles.size() - startIndex;
        for (int i = left; i < right; ++i) {
            DragHandle handle = handles.get(i);
            // The matrix is reset on every pass so the translations do not add up from one handle
            // to the next.
            matrix.setScale(scale, scale);
            matrix.postTranslate(handle.getCenterX(), 0);
            canvas.drawBitmap(thumbBitmap, matrix, linePaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example: a 40 px thumb gives padding 40, while a 20 px thumb falls back to minPadding
        // 30.
        int padding = minPadding > thumbHeight ? minPadding : thumbHeight;
        bounds.set(getPaddingLeft() + padding, getPaddingTop() + padding,
                getPaddingLeft() + getMeasuredWidth() - getPaddingRight()
                        - padding, getPaddingTop()
                        + getMeasuredHeight() - getPaddingBottom() - padding);
        // Progress values are created once, at the first layout; later layouts keep whatever
        // setProgressByIndex or a drag stored. Normally they all start at half of maxProgress, e.g. 50 for
        // 100.
        if (progressValues == null) {
            progressValues = new int[handleCount];

            // The layout editor shows a sample curve. With maxProgress 100 the values are 50, 66,
            // 16, 75, 57, 66, 50.
            if (isInEditMode()) {
                progressValues[0] = (int) (maxProgress / 2);
                progressValues[1] = (int) (maxProgress / 3f * 2);
                progressValues[2] = (int) (maxProgress / 6f * 1);
                progressValues[3] = (int) (maxProgress / 4f * 3);
                progressValues[4] = (int) (maxProgress / 7f * 4);
                progressValues[5] = (int) (maxProgress / 9f * 6);
                progressValues[handleCount - 1] = (int) (maxProgress / 2);
            } else {
                for (int i = 0; i < progressValues.length; i++) {
                    progressValues[i] = (int) (maxProgress / 2);
                }
            }
        }
        int offset = thumbHeight / 2;
        // Example: bounds 640 px wide with a 40 px thumb gives (640 - 40) / 6 = 100. Centres then
        // sit at left + 20, left + 120, and so on up to left + 620, which is right - 20.
        barSpacing = (bounds.width() - thumbHeight) / (handleCount - 1);
        for (int i = 0; i < handleCount; i++) {
            DragHandle point = handles.get(i);
            // progressToY measures from bounds.top, so the top is added here to get a view
            // coordinate.
            point.setCenterY(progressToY(progressValues[i]) + bounds.top);
            point.setCenterX(bounds.left + offset + barSpacing * i);
            point.setPadding(barHeight);
            point.setLimit(bounds);
            // DragHandle.midPoint fills controlPoints[i - 1] from this handle and the previous
            // one. updateCurvePath takes that segment's control x from it.
            if (i > 0) {
                DragHandle.midPoint(point, handles.get(i - 1), controlPoints.get(i - 1));
            }
        }
        // This runs after every layout, so the listener may be called more than once.
        if (readyListener != null) {
            readyListener.onReady();
        }
    }

    /**
     * Maps progress to a distance below bounds.top: maxProgress gives 0 and 0 gives the full
     * height. Example: height 400, max 100, progress 75 gives 400 × 25 / 100 = 100.
     */
    private int progressToY(int progress) {
        return (int) (bounds.height() * (maxProgress - progress) / maxProgress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // cacheBitmap is null until the first size change.
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, linePaint);
        }
        // Both paths are rebuilt from the current handle centres on each frame. The fill, curve
        // and handles are drawn in that order, so each layer covers the one before.
        updateCurvePath();
        updateFillPath();
        drawFill(canvas);
        drawCurve(canvas);
        drawHandles(canvas);
    }

    /**
     * Copies the curve, then runs from its last point to the bottom-right corner, the bottom-left
     * corner and back to the first handle, enclosing the area under the curve.
     */
    private void updateFillPath() {
        fillPath.reset();
        fillPath.set(curvePath);
        fillPath.lineTo(getMeasuredWidth(), getMeasuredHeight());
        fillPath.lineTo(0, getMeasuredHeight());
        fillPath.lineTo(handles.get(0).getCenterX(), handles.get(0).getCenterY());
    }

    private void drawHandles(Canvas canvas) {
        for (int i = 0; i < handles.size(); i++) {
            handles.get(i).draw(canvas);
        }
    }

    private void drawFill(Canvas canvas) {
        canvas.drawPath(fillPath, fillPaint);
    }

    private void drawCurve(Canvas canvas) {
        canvas.drawPath(curvePath, linePaint);
    }

    /**
     * Segment i is a cubic from handle i to handle i + 1. Both control x values are
     * controlPoints[i].x, and the control Y values are pulled a sixth of the height gap toward
     * each other. Example: ends at y 100 and 160 give dy = -10, so the controls sit at 110 and
     * 150.
     */
    private void updateCurvePath() {
        curvePath.reset();
        DragHandle start = handles.get(0);
        curvePath.moveTo(start.getCenterX(), start.getCenterY());
        int count = handles.size() - 1;
        for (int i = 0; i < count; i++) {
            DragHandle mid = handles.get(i);
            DragHandle right = handles.get(i + 1);
            Point checkPoint = controlPoints.get(i);
            float dy = (mid.getCenterY() - right.getCenterY()) / 6f;
            curvePath.cubicTo(checkPoint.x, mid.getCenterY() - dy, checkPoint.x, right.getCenterY() + dy, right.getCenterX(), right.getCenterY());
        }
    }

    /**
     * progresses is indexed by band and needs at least getEqSize() entries.
     */
    public void animateToProgress(final int[] progresses) {
        // With 5 bands this is 5 / 2 + 1 = 3, so the chain is driven from the fourth band's
        // spring.
        int controlIndex = getEqSize() / 2 + 1;
        // Puts the previous chain's control spring at rest before a new chain replaces it. On the
        // first call this is skipped, because the initial chain has no springs.
        if (!springChain.getAllSprings().isEmpty()) {
            springChain.setControlSpringIndex(controlIndex).getControlSpring().setAtRest();
        }
        // Rebound arguments: main tension and friction, then attachment tension and friction.
        springChain = SpringChain.create(1100, 20, 1100, 20);
        for (int i = 0, len = getEqSize(); i < len; i++) {
            final int index = i;
            springChain.addSpring(new SimpleSpringListener() {
                // from is captured when the listener is built, so each band starts from its value
                // at call time.
                final int from = getProgressForIndex(index);
                final int to = progresses[index];

                @Override
                public void onSpringUpdate(Spring spring) {
                    // Maps the spring value linearly from 0..1 onto from..to. Example: from 50 and
                    // to 80 at value 0.5 gives 65, and overshoot past 1 carries the band past its
                    // target.
                    setProgressByIndex(index, (int) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0.0, 1.0, from, to));
                }
            });
        }
        // Moving the control spring from 0 to 1 starts the chain, which passes the motion on to
        // neighbouring springs so the bands follow one after another.
        springChain.setControlSpringIndex(controlIndex).getControlSpring().setCurrentValue(0.0).setEndValue(1.0);
    }

    /**
     * index is a band index. Call this only after the first layout, because progressValues is null
     * before that.
     */
    public int getProgressForIndex(int index) {
        return progressValues[startIndex + index];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The first handle whose hitTest accepts the point is grabbed. touchPoint holds
                // the last position that was applied.
                if ((touchedHandle = findTouchedHandle(event)) != null) {
                    touchPoint = new PointF();
                    touchPoint.set(event.getX(), event.getY());
                }
                // Called even when no handle was hit, with the index from the previous hit, or -1
                // before any hit.
                if (eqChangeListener != null) {
                    eqChangeListener.onTouchStart(touchedIndex - startIndex);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchedHandle != null) {
                    float dY = event.getY() - touchPoint.y;
                    float dX = event.getX() - touchPoint.x;
                    // Moves under 1 px on both axes leave touchPoint in place, so small motions
                    // add up until they cross a pixel.
                    if ((Math.abs(dY) >= 1) || Math.abs(dX) >= 1) {
                        // Only the vertical delta moves the handle. Horizontal motion only counts
                        // toward the 1 px threshold.
                        touchedHandle.offsetY((int) dY);
                        touchPoint.set(event.getX(), event.getY());
                        if (eqChangeListener != null && (touchedIndex >= startIndex || touchedIndex - startIndex < getEqSize())) {
                            // The inverse of progressToY. Example: bottom 440, height 400, centre
                            // 140, max 100 gives 300 / 400 × 100 = 75. Both progressValues and
                            // this value are updated only while a listener is set.
                            lastProgress = (int) (1f * (bounds.bottom - touchedHandle.getCenterY()) / bounds.height() * maxProgress);
                            progressValues[touchedIndex] = lastProgress;
                            eqChangeListener.onProgressChanged(touchedIndex - startIndex, lastProgress, true);
                        }
                        postInvalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // onTouchEnd receives lastProgress, which still holds an earlier drag's value if
                // this gesture never moved.
                touchedHandle = null;
                touchPoint = null;
                if (eqChangeListener != null) {
                    eqChangeListener.onTouchEnd(touchedIndex - startIndex, lastProgress);
                }
                break;
        }
        // Every event is consumed, so the view keeps getting the rest of each gesture.
        return true;
    }

    public void setProgressByIndex(int index, int progress) {
        // Out-of-range band indices are ignored without notice.
        if (index < 0 || index >= getEqSize()) {
            return;
        }
        index += startIndex;
        // Same mapping as progressToY, plus bounds.top to get a view coordinate.
        handles.get(index).setCenterY((int) (bounds.height() * (maxProgress - progress) / maxProgress) + bounds.top);
        progressValues[index] = progress;
        postInvalidate();
    }

    /**
     * Values are applied to bands in order. Any beyond getEqSize() are dropped by
     * setProgressByIndex.
     */
    public void setProgress(int... progress) {
        for (int i = 0; i < progress.length; i++) {
            setProgressByIndex(i, progress[i]);
        }
    }

    /**
     * Returns the internal array itself, anchors included. Writing into it changes stored values
     * without moving any handle.
     */
    public int[] getCurrentProgress() {
        return progressValues;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setOnEqChangeListener(EqChangeListener eqChangeListener) {
        this.eqChangeListener = eqChangeListener;
    }

    public void setOnReadyListener(ReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    public List<DragHandle> getDrawPointList() {
        // A view backed by the handle list, covering the visible handles 1 to 5.
        return handles.subList(startIndex, handles.size() - startIndex);
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public interface EqChangeListener {
        /**
         * Positions are band indices, that is the handle index minus startIndex. This class only
         * calls onProgressChanged from drags, with fromTouch true.
         */
        void onTouchStart(int position);

        void onTouchEnd(int position, int progress);

        void onProgressChanged(int position, int progress, boolean fromTouch);
    }

    public interface ReadyListener {
        void onReady();
    }

    /**
     * Locate the handle touched by event.
     */
    private DragHandle findTouchedHandle(MotionEvent event) {
        // Scans in index order, so where hit areas overlap the lower index wins. touchedIndex is
        // updated only on a hit.
        int count = handles.size();
        DragHandle handle;
        for (int i = 0; i < count; i++) {
            handle = handles.get(i);
            if (handle.hitTest(event.getX(), event.getY())) {
                touchedIndex = i;
                return handle;
            }
        }
        return null;
    }
}
