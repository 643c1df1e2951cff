/*
 * Collects screen size and density for a context into a JDisplayMetrics and logs four of the
 * values. Width and height come from the WindowManager's default display, while density, scaled
 * density and pixel sizes come from the resources' DisplayMetrics.
 */
package com.syletro.ttv.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DisplayMetricsUtil {

	public static JDisplayMetrics getDisplayMetrics(Context context) {
		JDisplayMetrics jDisplayMetrics = new JDisplayMetrics();
		// The cast assumes the WINDOW_SERVICE lookup returns a WindowManager; the display size it
		// gives is stored separately from the resource pixel sizes.
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		jDisplayMetrics.displayWidth = display.getWidth();
		jDisplayMetrics.displayHeight = display.getHeight();
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		jDisplayMetrics.density = displayMetrics.density;
		jDisplayMetrics.widthPixels = displayMetrics.widthPixels;
		jDisplayMetrics.heightPixels = displayMetrics.heightPixels;
		jDisplayMetrics.scaledDensity = displayMetrics.scaledDensity;
		LogUtil.debugE("displayWidth", jDisplayMetrics.displayWidth + "");
		LogUtil.debugE("displayHeight", jDisplayMetrics.displayHeight + "");
		LogUtil.debugE("widthPixels", jDisplayMetrics.widthPixels + "");
		LogUtil.debugE("heightPixels", jDisplayMetrics.heightPixels + "");
		return jDisplayMetrics;
	}

}
