/*
 * Exercises the list pages of the news screen. On the 即時 page this covers a banner header,
 * category-tagged rows, paging to the last page, pull-to-refresh back to page 1, and the refusal
 * of a list while offline. It also covers the 焦點 list and the lists of other tab names, including
 * an empty reply and a refresh whose reply arrives after the screen is destroyed. The NewsTestBase
 * helpers do the tapping, scrolling and pulling. Item counts are written as sums so each part of
 * the list can be read off: 1 + 7 + 1 is the banner header, seven articles and the end row.
 */
package com.syletro.ttv.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syletro.ttv.R;
import com.syletro.ttv.indicator.ScaleCircleNavigator;
import com.syletro.ttv.ui.NewsWebViewAct;
import com.syletro.ttv.ui.WebViewAct;
import com.syletro.ttv.ui.type_news.NewsAct;
import com.syletro.ttv.view.CustomImageSpan;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** 新聞: the 即時 page (banner and list), the 焦點 list and the lists of the other tab names. */
public class NewsListsTest extends NewsTestBase {

    /**
     * True only for a Spanned title that has exactly one CustomImageSpan overlapping its first
     * four characters. In "icon  立法院三讀通過預算案", those are the four letters of "icon". A plain String
     * is not Spanned and gives false.
     */
    static boolean tagged(TextView title) {
        CharSequence text = title.getText();
        return text instanceof Spanned && ((Spanned) text).getSpans(0, 4, CustomImageSpan.class).length == 1;
    }

    @Test
    public void realtimePage() {
        NewsAct act = openNews().get();
        Fragment page = tapTab(act, "即時");
        // banner: the title of the page shown, the dots, a tap opens the banner's link
        View head = list(page).getChildAt(0);
        TextView bannerTitle = head.findViewById(R.id.tv_title);
        assertEquals("颱風動態最新消息", bannerTitle.getText().toString());
        ViewPager banner = head.findViewById(R.id.view_pager);
        assertEquals(3, banner.getAdapter().getCount());
        // The dots are a ScaleCircleNavigator placed as the first child of the indicator
        // container.
        assertTrue(((ViewGroup) head.findViewById(R.id.head_indicator)).getChildAt(0) instanceof ScaleCircleNavigator);
        banner.setCurrentItem(1);
        // The title is shared by all banner pages, so it must change with the current page once
        // the looper has run.
        settle();
        assertEquals("全國運動會開幕", bannerTitle.getText().toString());
        banner.getChildAt(1).performClick();
        // A banner tap opens WebViewAct, while an article row opens NewsWebViewAct.
        Intent in = started(act, WebViewAct.class);
        assertEquals("新聞詳情", in.getStringExtra("title"));
        assertEquals("http://news.example/banner/2", in.getStringExtra("url"));

        // articles of every category, newest first, each with its category tag
        TextView first = row(page, "立法院三讀通過預算案").findViewById(R.id.tv_content);
        assertEquals("icon  立法院三讀通過預算案", first.getText().toString());
        assertTrue(tagged(first));
        // paging: the end of the list brings page 2, the last
        scrollToEnd(page);
        // The rows are passed as the failure message so a miss shows what was in view.
        assertTrue(rows(page).toString(), rows(page).contains("icon  油價下週小幅調降"));
        assertTrue(shows(list(page), "沒有更多了"));
        // Page 2 is the last page: seven articles and the 沒有更多了 row.
        assertEquals(1 + 7 + 1, list(page).getAdapter().getItemCount());
        row(page, "油價下週小幅調降").performClick();
        in = started(act, NewsWebViewAct.class);
        assertEquals("新聞詳情", in.getStringExtra("title"));
        assertEquals("http://news.example/item/7", in.getStringExtra("url"));
        // pulling down starts again from page 1
        pullDown(page);
        settle();
        assertEquals(1 + 5 + 1, list(page).getAdapter().getItemCount());

        // offline: a list is refused with a toast and nothing is asked
        shadowOf((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int asked = server.requestCount();
        Fragment finance = tapTab(act, "財經");
        assertEquals("網路連接錯誤", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, server.requestCount());
        // The refused list asked the server for nothing and shows no rows.
        assertTrue(rows(finance).isEmpty());
    }

    @Test
    public void focusAndOtherLists() {
        ActivityController<NewsAct> controller = openNews();
        NewsAct act = controller.get();
        Fragment focus = tapTab(act, "焦點");
        // The 焦點 list has no banner header, so its first row is an article, and its titles carry
        // no tag.
        assertEquals("焦點：交通建設新進度", rows(focus).get(0));
        assertFalse(tagged((TextView) row(focus, "焦點：交通建設新進度").findViewById(R.id.tv_content)));
        scrollToEnd(focus);
        assertTrue(rows(focus).toString(), rows(focus).contains("焦點：再生能源發展"));
        assertTrue(shows(list(focus), "沒有更多了"));
        row(focus, "焦點：再生能源發展").performClick();
        Intent in = started(act, NewsWebViewAct.class);
        assertEquals("新聞詳情", in.getStringExtra("title"));
        assertEquals("http://news.example/focus/6", in.getStringExtra("url"));

        Fragment world = tapTab(act, "國際");
        // An empty reply shows a two-line placeholder instead of rows.
        assertTrue(shows(list(world), "暫無新消息"));
        assertTrue(shows(list(world), "可以去看看其他推薦"));

        Fragment politics = tapTab(act, "政治");
        // Only the first two rows are compared, since more may be in view.
        assertEquals("[立法院三讀通過預算案, 縣市首長座談會登場]", rows(politics).subList(0, 2).toString());
        row(politics, "縣市首長座談會登場").performClick();
        assertEquals("http://news.example/item/4", started(act, NewsWebViewAct.class).getStringExtra("url"));
        scrollToEnd(politics);
        assertTrue(rows(politics).contains("地方選舉登記開跑"));
        // The last page brings the total to three articles plus the end row.
        assertEquals(3 + 1, list(politics).getAdapter().getItemCount());

        // leaving the screen during a refresh drops its reply: the list is not refilled
        RecyclerView rv = list(politics);
        pullDown(politics);
        // No settle has run yet, so the refresh reply has not arrived, and the end row is no
        // longer counted.
        assertEquals(3, rv.getAdapter().getItemCount());
        // The screen is destroyed before the pending reply is delivered.
        controller.pause().stop().destroy();
        settle();
        // The count is unchanged: the reply that arrives after destroy is dropped and does not
        // refill the list.
        assertEquals(3, rv.getAdapter().getItemCount());
    }
}
