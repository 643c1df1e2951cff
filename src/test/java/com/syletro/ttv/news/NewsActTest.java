/*
 * Opens the news screen from home and checks the tab strip built from the server's category list,
 * along with the page class each tab name gets. It also checks how an ad placed at location 1, 2
 * or 3 appears and opens. The ad location is set on the server before each openNews, so each newly
 * opened screen shows that placement. One test recreates the activity to see that a restored page
 * still loads its own category. The last test hands an unstarted controller to the base helper for
 * the dialog ad that arrives while the screen is in the background.
 */
package com.syletro.ttv.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syletro.ttv.R;
import com.syletro.ttv.ui.WebViewAct;
import com.syletro.ttv.ui.type_news.NewFragment;
import com.syletro.ttv.ui.type_news.NewsAct;
import com.syletro.ttv.ui.type_news.NewsFocusFm;
import com.syletro.ttv.ui.type_news.NewsOtherFm;
import com.syletro.ttv.ui.type_news.WebNewsFragment;
import com.syletro.ttv.view.AdDialogFm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** 新聞: the tabs NewsAct builds from Store/get_news_type, and its ads. */
public class NewsActTest extends NewsTestBase {

    @Test
    public void tabsFromServerPickTheirPages() {
        NewsAct act = openNews().get();
        List<String> titles = new ArrayList<>();
        // texts collects only shown TextViews under the strip, in view order, so titles follows
        // the tab order.
        for (TextView t : texts(act.findViewById(R.id.magic_indicator))) titles.add(t.getText().toString());
        assertEquals("[即時, 焦點, 政治, 財經, 國際, 影音]", titles.toString());
        // 即時, 焦點 and 影音 each map to a fixed page class. The adapter's getItem gives the class for
        // each index (0, 1 and 5 here).
        assertTrue(page(act, 0) instanceof NewFragment);
        assertTrue(page(act, 1) instanceof NewsFocusFm);
        assertTrue(page(act, 5) instanceof WebNewsFragment);

        // any other name is its own list, asked for by that name
        Fragment finance = tapTab(act, "財經");
        // 財經 is none of the fixed names, so it gets the generic list page.
        assertTrue(finance instanceof NewsOtherFm);
        // tapTab has already settled, so the rows are the server's reply for that category.
        assertEquals("[台股收盤上漲百點, 央行維持利率不變, 出口訂單連三月成長]", rows(finance).toString());
    }

    @Test
    public void adsAtTheirLocations() {
        // Location 1 places the ad at the top of the screen, and the bottom area stays gone.
        server.setAdLocation("1");
        NewsAct act = openNews().get();
        View top = act.findViewById(R.id.head_ad);
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.rl_ad_bottom).getVisibility());
        act.findViewById(R.id.iv_ad_top).performClick();
        // A top ad opens inside the app, in WebViewAct, with the ad title and its link.
        Intent in = started(act, WebViewAct.class);
        assertEquals("廣告詳情", in.getStringExtra("title"));
        assertEquals("http://promo.example/top", in.getStringExtra("url"));
        act.findViewById(R.id.iv_ad_top_close).performClick();
        // The close button hides only the top area.
        assertEquals(View.GONE, top.getVisibility());

        // the bottom ad is external: the browser opens it
        server.setAdLocation("2");
        // A new screen is opened so the new location takes effect.
        act = openNews().get();
        assertEquals(View.GONE, act.findViewById(R.id.head_ad).getVisibility());
        View bottom = act.findViewById(R.id.rl_ad_bottom);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        bottom.performClick();
        in = shadowOf(act).getNextStartedActivity();
        // An external ad starts an ACTION_VIEW intent that carries the link as its data and names
        // no component.
        assertEquals(Intent.ACTION_VIEW, in.getAction());
        assertEquals("http://promo.example/bottom", in.getDataString());
        act.findViewById(R.id.iv_ad_bottom_close).performClick();
        assertEquals(View.GONE, bottom.getVisibility());

        server.setAdLocation("3");
        act = openNews().get();
        // Location 3 shows a dialog fragment tagged "fm" instead of either banner area.
        assertTrue(act.getSupportFragmentManager().findFragmentByTag("fm") instanceof AdDialogFm);
        assertEquals(View.GONE, act.findViewById(R.id.head_ad).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.rl_ad_bottom).getVisibility());
    }

    /** A page that the system re-creates asks again for its own category. */
    @Test
    public void recreatedTabKeepsItsCategory() {
        ActivityController<NewsAct> news = openNews();
        tapTab(news.get(), "財經");
        // recreate destroys and rebuilds the activity, and the system restores its fragments.
        news.recreate();
        settle();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", and
        // position 3 is 財經 in the server's order. page() would instead make a fresh fragment, so
        // the tag is needed to reach the restored one.
        Fragment finance = news.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":3");
        assertEquals("[台股收盤上漲百點, 央行維持利率不變, 出口訂單連三月成長]", rows(finance).toString());
    }

    @Test
    public void dialogAdAnsweringInTheBackgroundShowsOnReturn() {
        // The controller is passed unstarted, so the helper can drive the whole lifecycle itself.
        assertDialogAdShowsOnReturn(Robolectric.buildActivity(NewsAct.class));
    }
}
