// Stand-in for the ShadowLayout library's com.lihang.ShadowLayout: a small replacement written for this
// app (not from the library's source). The app only places it in a layout, so it is a plain
// FrameLayout that draws no shadow and reads no attributes of its own.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
