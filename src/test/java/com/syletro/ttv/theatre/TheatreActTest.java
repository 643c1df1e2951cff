/*
 * Robolectric tests of the TheatreAct list screen. The screen is reached in one of two ways: by
 * clicking a home tab in MainActivity and replaying the intent it starts, or directly with "type"
 * and "title" extras. Rows are read by scrolling the RecyclerView and idling the main looper until
 * the holder is bound. In the drama list, position 0 is the ad header, then come the items, then
 * the load-more footer. Taps are checked through the intents they start, and assertWeb expects
 * WebViewAct with a title and URL. server.setAdLocation is set before a screen opens and picks
 * which ad placement that screen gets.
 */
package com.syletro.ttv.theatre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syletro.ttv.AppTestBase;
import com.syletro.ttv.R;
import com.syletro.ttv.bean.PListBean;
import com.syletro.ttv.ui.MainActivity;
import com.syletro.ttv.ui.TheatreAct;
import com.syletro.ttv.ui.WebViewAct;
import com.syletro.ttv.view.DownListPopupWindow;
import com.syletro.ttv.view.UpListPopupWindow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

/** 戲劇／綜藝／綜合列表（TheatreAct），從首頁分頁進入，資料來自替身伺服器（每頁 5 筆）。 */
public class TheatreActTest extends AppTestBase {

    /** 從首頁點分頁進入 */
    private TheatreAct open(int tab) {
        // In Robolectric, clicking the tab only records the start intent. Passing that same intent
        // to TheatreAct gives the screen exactly the extras the home screen sends.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(tab).performClick();
        TheatreAct act = Robolectric.buildActivity(TheatreAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        return act;
    }

    /**
     * Builds the drama screen without going through the home screen, for tests where the entry
     * path does not matter.
     */
    private TheatreAct openDrama() {
        Intent intent = new Intent().putExtra("type", TheatreAct.TYPE_DRAMA).putExtra("title", "戲劇");
        TheatreAct act = Robolectric.buildActivity(TheatreAct.class, intent).setup().get();
        settle();
        return act;
    }

    private static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition returns null until the position is laid out, so the
        // scroll is followed by 100 ms of looper time. A position that never gets a holder makes
        // the itemView read below throw instead of returning a view.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void assertWeb(Intent intent, String title, String url) {
        // Compares the component's class name, so the intent must be explicit.
        assertEquals(WebViewAct.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("url"));
    }

    /** 點「更多」，在彈出的清單上點第一項 */
    private static PopupWindow tapFirstInDetails(TheatreAct act, View row) {
        // Clicking "more" shows a popup, and the 100 ms idle lets its inner list bind before
        // position 0 is read. Clicking that entry must both dismiss the popup and start
        // WebViewAct. The expected URL belongs to the first drama, so callers pass that drama's
        // row. The popup is returned so callers can check whether it opened upward or downward.
        row.findViewById(R.id.ll_details).performClick();
        PopupWindow popup = shadowOf(act.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView more = popup.getContentView().findViewById(R.id.rv);
        assertEquals("線上看", text(more.findViewHolderForAdapterPosition(0).itemView, R.id.tv_theme));
        more.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(popup.isShowing());
        assertWeb(shadowOf(act).getNextStartedActivity(), "戲劇詳情", "http://promo.example/drama/1/watch");
        return popup;
    }

    @Test
    public void dramaFromHomeTabShowsRowsAndOpensButtons() {
        TheatreAct act = open(R.id.cl_tab_theatre);
        assertEquals("戲劇", text(act.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView rv = act.findViewById(R.id.rv);
        // 廣告標頭 + 第一頁 5 筆 + 載入更多
        assertEquals(7, rv.getAdapter().getItemCount());
        // Position 1 is the first drama because position 0 is the ad header.
        View first = row(rv, 1);
        assertEquals("山城往事", text(first, R.id.tv_theatre_title));
        // Glide keeps its request in the view's tag. Its "model" field, read by reflection, is the
        // URL asked for, so the check needs no image download.
        Object image = first.findViewById(R.id.iv_theatre).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertEquals("http://img.example/drama_1.jpg", ReflectionHelpers.getField(image, "model"));
        // The row's two WebViews get their HTML through loadDataWithBaseURL, whose last call the
        // shadow records.
        assertEquals("<p>週一至週五 20:00 首播</p>",
                shadowOf((WebView) first.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);
        assertEquals("<p>山城小鎮三代人的悲歡離合。</p>",
                shadowOf((WebView) first.findViewById(R.id.webview2)).getLastLoadDataWithBaseURL().data);
        RecyclerView buttons = first.findViewById(R.id.rv_button);
        // This row shows three buttons inline, and its fourth sits behind "more".
        assertEquals(3, buttons.getAdapter().getItemCount());
        // Position 1 is the second button, the cast page.
        buttons.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertWeb(shadowOf(act).getNextStartedActivity(), "戲劇詳情", "http://promo.example/drama/1/cast");
        // 第四個按鈕在「更多」裡；這一列在列表下半，清單往上開
        assertTrue(tapFirstInDetails(act, first) instanceof UpListPopupWindow);
        // 三個以內的按鈕沒有「更多」
        assertEquals(View.GONE, row(rv, 2).findViewById(R.id.ll_details).getVisibility());
    }

    @Test
    public void listPopupOfHeightZeroWrapsItsRows() {
        // Built directly on a bare Activity with height 0. The list inside must then wrap its rows
        // instead of taking a fixed height.
        UpListPopupWindow popup = new UpListPopupWindow(Robolectric.buildActivity(Activity.class).setup().get(),
                Arrays.asList(new PListBean("線上看", "http://promo.example/watch")), 0);
        RecyclerView list = popup.getContentView().findViewById(R.id.rv);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, list.getLayoutParams().height);
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void detailsInUpperHalfOpenBelow() {
        // The h1000dp qualifier makes the screen tall enough that row 1 lies in the upper half, so
        // "more" must open a DownListPopupWindow.
        TheatreAct act = openDrama();
        assertTrue(tapFirstInDetails(act, row(act.findViewById(R.id.rv), 1)) instanceof DownListPopupWindow);
    }

    @Test
    public void loadMoreToEndThenPullToRefresh() {
        TheatreAct act = openDrama();
        RecyclerView rv = act.findViewById(R.id.rv);
        // Bringing the footer at position 6 into view asks for page 2, and the count below is read
        // only after settle().
        row(rv, 6);
        settle();
        // 第二頁只有 2 筆：7 筆後「沒有更多了」
        assertEquals(9, rv.getAdapter().getItemCount());
        // Worked count: 1 header + 7 dramas + 1 footer = 9. The last drama is at 7 and the footer
        // at 8.
        assertEquals("鐵道少年", text(row(rv, 7), R.id.tv_theatre_title));
        assertEquals(View.VISIBLE, row(rv, 8).findViewById(R.id.view_end).getVisibility());

        // The list is scrolled back to its top before the pull.
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // 列內網頁的觸碰被列表取消（而非抬起）之後，下拉照樣能刷新
        WebView page = row(rv, 1).findViewById(R.id.webview);
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 10, 10, 0));
        // Taking the request count just before the pull shows the refresh sent exactly one
        // request.
        int requests = server.requestCount();
        pull(act.findViewById(R.id.ptr_fl));
        assertEquals(requests + 1, server.requestCount());
        // 重新從第一頁開始，又可以載入更多
        assertEquals(7, rv.getAdapter().getItemCount());
        // 同步排版，在第二頁的回應換掉「載入更多」之前讀它；最後等第二頁回來
        assertEquals(View.GONE, laidOutRow(rv, 6).findViewById(R.id.view_end).getVisibility());
        // Lets the second page's reply land before the test ends.
        settle();
    }

    @Test
    public void typesFromTabsAskTheirListsAndEmptyListShowsHint() {
        // Each tab's screen must show its own title and its own list, so variety and synthesis are
        // opened from their own tabs.
        TheatreAct variety = open(R.id.cl_tab_variety);
        assertEquals("綜藝", text(variety.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView rv = variety.findViewById(R.id.rv);
        assertEquals("週末歡樂秀", text(row(rv, 1), R.id.tv_theatre_title));
        ((RecyclerView) row(rv, 1).findViewById(R.id.rv_button)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertWeb(shadowOf(variety).getNextStartedActivity(), "綜藝詳情", "http://promo.example/variety/1");

        TheatreAct synthesis = open(R.id.cl_tab_synthesis);
        assertEquals("綜合", text(synthesis.getWindow().getDecorView(), R.id.tv_title));
        rv = synthesis.findViewById(R.id.rv);
        // A count of 1 with the hint at position 0 means the empty synthesis list holds only the
        // empty view, with no ad header or footer.
        assertEquals(1, rv.getAdapter().getItemCount());
        View empty = row(rv, 0);
        assertEquals("暫無新綜合", text(empty, R.id.tv_hint));
        assertEquals("可以去看看其他推薦", text(empty, R.id.tv_hint2));
        // The image is checked by the resource id its drawable was created from.
        assertEquals(R.mipmap.empty_logo_theatre, shadowOf(((android.widget.ImageView) empty.findViewById(R.id.iv_empty)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void adsAtTheThreeLocations() {
        // 1：列表頂端，點開廣告頁，關閉拿掉標頭
        TheatreAct act = openDrama();
        RecyclerView rv = act.findViewById(R.id.rv);
        View head = row(rv, 0);
        head.findViewById(R.id.iv_ad_top).performClick();
        assertWeb(shadowOf(act).getNextStartedActivity(), "廣告詳情", "http://promo.example/top");
        head.findViewById(R.id.iv_ad_top_close).performClick();
        // Closing the header drops the count from 7 to 6, the header's single row.
        assertEquals(6, rv.getAdapter().getItemCount());

        // 2：底部橫條，外部廣告用瀏覽器開，關閉後隱藏
        server.setAdLocation("2");
        act = openDrama();
        View bottom = act.findViewById(R.id.rl_ad_bottom);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        bottom.performClick();
        Intent browser = shadowOf(act).getNextStartedActivity();
        // The external ad goes out as ACTION_VIEW with the ad URL as data, not to WebViewAct.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://promo.example/bottom", browser.getDataString());
        act.findViewById(R.id.iv_ad_bottom_close).performClick();
        assertEquals(View.GONE, bottom.getVisibility());

        // 3：彈窗，關閉
        server.setAdLocation("3");
        act = openDrama();
        // The popup ad is a DialogFragment added under the tag "fm".
        DialogFragment dialog = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("fm");
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.iv_close).performClick();
        // Idling runs the fragment removal, so the tag lookup afterwards finds nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(act.getSupportFragmentManager().findFragmentByTag("fm"));
    }

    @Test
    public void dialogAdAnsweringInTheBackgroundShowsOnReturn() {
        Intent intent = new Intent().putExtra("type", TheatreAct.TYPE_DRAMA).putExtra("title", "戲劇");
        // The controller is handed over unstarted, so the helper drives the lifecycle itself.
        assertDialogAdShowsOnReturn(Robolectric.buildActivity(TheatreAct.class, intent));
    }
}
