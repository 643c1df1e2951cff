package com.syletro.ttv.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MTextView extends TextView {

    private int mMaxLines;
    // The text as last set, before ellipsizing, so that a width change truncates it afresh.
    private CharSequence mFullText;

    public MTextView(Context context) {
        this(context, null);
    }

    public MTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLines}, defStyleAttr, 0);
        // Falls back to one line when no maxLines is given in XML.
        mMaxLines = typedArray.getInteger(0, 1);
        typedArray.recycle();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        mFullText = text;
        // Ellipsize only when the width is known and a real line limit is set
        if (text != null && text.length() > 0 && mMaxLines != Integer.MAX_VALUE
                && mMaxLines >= 1 && getWidth() != 0) {
            // Lays the text out at the current width to measure how much room the allowed lines
            // hold.
            StaticLayout staticLayout = new StaticLayout(text, getPaint(), getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            float linesWidth = 0;
            // Text that fits in mMaxLines lines is kept whole; it has fewer lines than that to read.
            if (staticLayout.getLineCount() > mMaxLines) {
                // The widths of the first mMaxLines lines are summed into one budget. For example,
                // lines of 300 and 280 pixels give 580 pixels for the ellipsized text, which then
                // wraps back over the same lines.
                for (int i = 0; i < mMaxLines; i++) {
                    linesWidth += staticLayout.getLineWidth(i);
                }
                text = TextUtils.ellipsize(text, getPaint(), linesWidth, TextUtils.TruncateAt.END);
            }
        }
        super.setText(text, type);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Truncation depends on the width. Text set before the first layout, when the width was 0,
        // is ellipsized here once a width is known; the full text is truncated again, not the shown one.
        if (w > 0) {
            if (oldw != w) {
                setText(mFullText);
            }
        }
    }

    @Override
    public int getMaxLines() {
        return mMaxLines;
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        // Kept locally because setText reads this value. Text already shown is not re-truncated
        // until the next setText or width change.
        mMaxLines = maxlines;
    }
}
