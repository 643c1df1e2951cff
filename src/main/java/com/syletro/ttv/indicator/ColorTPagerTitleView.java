/*
 * Fades a pager title's text color with scroll progress, blending between mNormalColor and
 * mSelectedColor by the callback's fraction.
 */
package com.syletro.ttv.indicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;

public class ColorTPagerTitleView extends VPagerTitleView {
    public ColorTPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // leavePercent 0 keeps mSelectedColor and 1 reaches mNormalColor, the reverse of onEnter.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent,mSelectedColor,mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // At enterPercent 0.5 the text shows the midpoint blend of the two colors.
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent,mNormalColor,mSelectedColor));
    }
}
