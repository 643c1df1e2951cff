/*
 * Rounds the corners of bitmaps loaded by Glide. The dp radius is converted to pixels once, at
 * construction. equals, hashCode and updateDiskCacheKey all depend only on the ID string and that
 * pixel radius, so Glide's memory and disk caches treat two instances with the same pixel radius
 * as the same transform.
 */
package com.syletro.ttv.helper;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角图片, radius 单位为 dp
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.syletro.ttv.helper.GlideRoundTransform";
    private int radius;

    public GlideRoundTransform(Context context, int radius) {
        // Adding 0.5 rounds to the nearest pixel. For example, 8 dp at density 2.75 gives 22 + 0.5
        // = 22.5, which truncates to 22.
        this.radius = (int) (radius * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the bitmap keeps its own size.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // The radius is written as four bytes, so transforms with different radii produce
        // different disk cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
