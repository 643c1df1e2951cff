/*
 * Draws one circle for each page, in a row centred in the view. mPlace holds the fractional
 * current page, set by onPageScrolled, and onDraw sizes and colours each circle by its distance
 * from mPlace. The setters store a value and redraw. circleX is shared by drawing and by touch
 * handling, so the circle that is hit is the one that was drawn there. On release, the nearest
 * circle's index goes to the listener.
 */
package com.syletro.ttv.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 轮播图的圆点指示器: 每页一个圆点, 居中排成一行。当前页的圆点是 maxRadius 和 selectedCircleColor,
 * 其他圆点是 minRadius 和 normalCircleColor; 滑动时两者按滑动比例过渡。点击圆点回调它的序号。
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {
    private int mCircleCount;
    private int mMinRadius;
    private int mMaxRadius;
    private int mNormalCircleColor;
    private int mSelectedCircleColor;
    /**
     * An 8 dp gap between the edges of neighbouring circles, fixed at construction.
     */
    private final int mCircleSpacing;
    private OnCircleClickListener mCircleClickListener;

    /**
     * For example, 2.3 when the pager is 30% of the way from page 2 to page 3.
     */
    private float mPlace;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScaleCircleNavigator(Context context) {
        super(context);
        mCircleSpacing = UIUtil.dip2px(context, 8);
    }

    public void setCircleCount(int count) {
        mCircleCount = count;
        invalidate();
    }

    public void setMinRadius(int minRadius) {
        mMinRadius = minRadius;
        invalidate();
    }

    public void setMaxRadius(int maxRadius) {
        mMaxRadius = maxRadius;
        invalidate();
    }

    public void setNormalCircleColor(int normalCircleColor) {
        mNormalCircleColor = normalCircleColor;
        invalidate();
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        mSelectedCircleColor = selectedCircleColor;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        mCircleClickListener = listener;
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    /**
     * The x of the centre of circle i; the row of circles is centred in the view.
     */
    private float circleX(int i) {
        // Each circle is given a slot of 2 * mMaxRadius, even when drawn smaller. For example,
        // with 3 circles, mMaxRadius 10, spacing 16 and width 200: the row is 60 + 32 = 92 wide,
        // its left edge is at 54, and the centres are at 64, 100 and 136.
        float rowWidth = mCircleCount * 2 * mMaxRadius + (mCircleCount - 1) * mCircleSpacing;
        return (getWidth() - rowWidth) / 2f + mMaxRadius + i * (2 * mMaxRadius + mCircleSpacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            // 1 on the current page, falling to 0 one page away.
            float near = Math.max(0f, 1f - Math.abs(i - mPlace));
            // The colour blends from the normal colour at 0 toward the selected colour at 1.
            mPaint.setColor(ArgbEvaluatorHolder.eval(near, mNormalCircleColor, mSelectedCircleColor));
            // The radius grows linearly from min to max. For example, with min 4, max 10 and near
            // 0.7, it is 4 + 6 * 0.7 = 8.2.
            canvas.drawCircle(circleX(i), y, mMinRadius + (mMaxRadius - mMinRadius) * near, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener or no circles, the touch falls back to View's default handling.
        if (mCircleClickListener == null || mCircleCount == 0) {
            return super.onTouchEvent(event);
        }
        // Only the release picks a circle. Earlier events still return true, so the view keeps
        // receiving the gesture until it ends.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The circle nearest to the touch.
            int index = 0;
            for (int i = 1; i < mCircleCount; i++) {
                // Only horizontal distance counts, and the strict < keeps the lower index when two
                // circles tie.
                if (Math.abs(circleX(i) - event.getX()) < Math.abs(circleX(index) - event.getX())) {
                    index = i;
                }
            }
            mCircleClickListener.onClick(index);
        }
        return true;
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Adding position and offset gives the fractional place, and invalidate redraws on every
        // scroll step.
        mPlace = position + positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
