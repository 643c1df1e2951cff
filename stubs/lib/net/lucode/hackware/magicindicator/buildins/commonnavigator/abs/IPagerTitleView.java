// Stand-in for MagicIndicator's IPagerTitleView: a small replacement written for this app from its
// callers (not from the library's source).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title of a CommonNavigator. onSelected/onDeselected come when the page changes; onEnter/onLeave
 * tell how far a title is from selected (percent 1 = fully entered or fully left).
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
