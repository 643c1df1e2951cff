package com.syletro.ttv.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 图片与文字垂直居中对齐的 ImageSpan(新闻标题前的分类标签)。
 * verticalAlignment is passed on to ImageSpan; the drawing here always centres the image on the
 * text's line, which is what the caller's 2 (centre) asks for.
 */
public class CustomImageSpan extends ImageSpan {

    public CustomImageSpan(Context context, Bitmap bitmap, int verticalAlignment) {
        super(context, bitmap, verticalAlignment);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            // The line is made tall enough for the image, centred on the text.
            Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
            int center = (textFm.ascent + textFm.descent) / 2;
            fm.ascent = Math.min(textFm.ascent, center - rect.height() / 2);
            fm.descent = Math.max(textFm.descent, center + rect.height() / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int transY = y + (fm.ascent + fm.descent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
