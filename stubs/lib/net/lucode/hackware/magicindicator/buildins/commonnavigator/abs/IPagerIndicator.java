// Stand-in for MagicIndicator's IPagerIndicator: a small replacement written for this app from its
// callers (not from the library's source).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark under the titles of a CommonNavigator. It gets the titles' bounds after each layout and
 * the pager's page events.
 */
public interface IPagerIndicator {
    void onTitleBoundsChanged(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
