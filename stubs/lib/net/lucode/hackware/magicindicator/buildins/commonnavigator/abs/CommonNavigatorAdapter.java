// Stand-in for MagicIndicator's CommonNavigatorAdapter: a small replacement written for this app from
// its callers (not from the library's source); only the members the app overrides.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
