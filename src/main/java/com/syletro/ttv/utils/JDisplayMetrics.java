/*
 * A plain holder of public screen metric fields with no logic, all zero until they are assigned.
 */
package com.syletro.ttv.utils;

/**
 * 屏幕尺寸信息
 */
public class JDisplayMetrics {
    public int displayWidth;
    public int displayHeight;
    public float density;
    public int widthPixels;
    public int heightPixels;
    public float scaledDensity;
}
