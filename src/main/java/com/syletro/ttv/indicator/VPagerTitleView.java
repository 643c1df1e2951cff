/*
 * A single-line, centred text title for an indicator tab, with 10 dp of horizontal padding.
 * onSelected and onDeselected set the text to one of the two stored colours. onEnter and onLeave
 * are empty here, so the colour switches at once when selection changes.
 */
package com.syletro.ttv.indicator;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 指示器的文字标题: 选中时显示 mSelectedColor, 未选中时显示 mNormalColor。
 * Subclasses may blend the two colours in onEnter and onLeave instead.
 */
public class VPagerTitleView extends TextView implements IPagerTitleView {
    /**
     * Both colours start at 0, which is fully transparent, until their setters are called.
     */
    protected int mSelectedColor;
    protected int mNormalColor;

    public VPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    /**
     * Setting a colour only stores it, and the text changes at the next onSelected or
     * onDeselected.
     */
    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }
}
