/*
 * Scales each title linearly between mMinScale and full size, using the same enter and leave
 * fractions that drive the parent's color fade.
 */
package com.syletro.ttv.indicator;

import android.content.Context;

public class ScaleTransitionPagerTitleView extends ColorTPagerTitleView {

	private float mMinScale = 0.75f;

	public ScaleTransitionPagerTitleView(Context context) {
		super(context);
	}

	@Override
	public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
		super.onEnter(index, totalCount, enterPercent, leftToRight);
		// With the default 0.75, enterPercent 0 gives 0.75, 0.5 gives 0.875 and 1 gives 1.0.
		setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
		setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
	}

	@Override
	public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
		super.onLeave(index, totalCount, leavePercent, leftToRight);
		// This mirrors onEnter: leavePercent 0 keeps 1.0 and 1 shrinks to mMinScale.
		setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
		setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
	}

	public float getMinScale() {
		return mMinScale;
	}

	public void setMinScale(float minScale) {
		mMinScale = minScale;
	}
}
