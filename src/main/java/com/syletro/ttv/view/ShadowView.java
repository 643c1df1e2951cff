/*
 * A RelativeLayout that paints a layered, shadowed rounded card behind its children. On each
 * dispatchDraw it draws a blurred white rounded rectangle toward the top left, a blurred blue-grey
 * one toward the bottom right, and an unblurred pale fill between them, and only then lets the
 * children draw on top. Every offset and blur radius comes from leftMargen, and init turns on a
 * software layer so the blur masks are drawn.
 */
package com.syletro.ttv.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.syletro.ttv.utils.DisplayUtils;

public class ShadowView extends RelativeLayout {
    private Paint mPaint;

    /**
     * 7dp converted to pixels; it is the only margin read in dispatchDraw, setting both the blur
     * radius and every inset.
     */
    private float leftMargen= DisplayUtils.dp2px(getContext(),7);
    private float topMargen= DisplayUtils.dp2px(getContext(),8);
    private float rightMargen= DisplayUtils.dp2px(getContext(),8);
    private float bottomMargen= DisplayUtils.dp2px(getContext(),8);

    public ShadowView(Context context) {
        super(context);
        init();
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // BlurMaskFilter需要软件绘制
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.setElevation(-1f);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        //first,draw white shadow
        Paint whitePaint=new Paint();
        whitePaint.setColor(Color.WHITE);
        //设置画笔的风格(填充)
        whitePaint.setStyle(Paint.Style.FILL);
        //设置画笔的阴影效果
        whitePaint.setMaskFilter(new BlurMaskFilter(leftMargen, BlurMaskFilter.Blur.NORMAL));
        // With leftMargen at 14px, the white rectangle runs from (14,14) to (width-28, height-28)
        // with 20px corners.
        canvas.drawRoundRect(new RectF(leftMargen, leftMargen, getWidth()-leftMargen*2, getHeight()-leftMargen*2),20,20,whitePaint);
        //second,draw dark shadow
        Paint darkPaint=new Paint();
        darkPaint.setColor(Color.parseColor("#FFBFCCDB"));
        //设置画笔的风格(填充)
        darkPaint.setStyle(Paint.Style.FILL);
        //设置画笔的阴影效果
        darkPaint.setMaskFilter(new BlurMaskFilter(leftMargen, BlurMaskFilter.Blur.NORMAL));
        // Inset three margins from the top left but only one from the bottom right, so this dark
        // layer sits lower and further right than the white one.
        canvas.drawRoundRect(new RectF(leftMargen*3, leftMargen*3, getWidth()-leftMargen, getHeight()-leftMargen),20,20,darkPaint);
        //third,draw light shadow
        Paint lightPaint=new Paint();
        lightPaint.setColor(Color.parseColor("#FFE1EAF5"));
        // Inset by one and a half margins on every side, which is 21px when leftMargen is 14px,
        // and drawn without blur as the card's face.
        canvas.drawRoundRect(new RectF(leftMargen+leftMargen/2, leftMargen+leftMargen/2, getWidth()-leftMargen-leftMargen/2, getHeight()-leftMargen-leftMargen/2),20,20,lightPaint);

        // Children are drawn last, so they appear above all three painted layers.
        super.dispatchDraw(canvas);
    }
}
