// Stand-in for MagicIndicator's IPagerNavigator: a small replacement written for this app from its
// callers (not from the library's source).
package net.lucode.hackware.magicindicator.abs;

/**
 * The view a MagicIndicator hosts. It gets the pager's page events.
 */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
