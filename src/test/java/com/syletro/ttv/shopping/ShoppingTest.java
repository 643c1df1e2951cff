/*
 * Robolectric tests of the shopping screen reached from the home screen's shopping tab.
 * openShopping builds IShoppingAct from the intent that tab starts and stores it in `act`, which
 * every helper reads. store(), pager(), page() and rv() walk from the outer pager's store
 * fragments to their inner category pages and lists through NewFmAdapter.getItem. Rows are read
 * either by binding them directly through the adapter (titles) or by scrolling the list (row).
 * `server` is queried for the last parameters of a request and for the request count. idle() runs
 * the main looper for half a second so pager moves and scrolls finish.
 */
package com.syletro.ttv.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syletro.ttv.AppTestBase;
import com.syletro.ttv.R;
import com.syletro.ttv.adapter.NewFmAdapter;
import com.syletro.ttv.ui.MainActivity;
import com.syletro.ttv.ui.WebViewAct;
import com.syletro.ttv.ui.type_shopping.IShoppingAct;
import com.syletro.ttv.view.AdDialogFm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** 購物: the two stores, their category tabs, product pages, search and ads, opened from home's 購物 tab. */
public class ShoppingTest extends AppTestBase {
    /**
     * Prefix of the endpoints whose last parameters are checked; the request name is appended to
     * it.
     */
    private static final String APP2020 = "www.tvstation.example/exchange/app2020/";

    /**
     * Set by openShopping. A test that calls it again replaces it, so later helpers read the
     * newest screen.
     */
    private IShoppingAct act;

    @Test
    public void switchesStoresByLogoAndSwipe() {
        openShopping();
        ViewPager stores = act.findViewById(R.id.view_pager);
        ImageView iShopping = act.findViewById(R.id.iv_i_shopping);
        ImageView share = act.findViewById(R.id.iv_share);
        assertEquals(0, stores.getCurrentItem());

        // Tapping the second logo moves the outer pager to index 1 and swaps both logo images;
        // idle() lets the page change run.
        share.performClick();
        idle();
        assertEquals(1, stores.getCurrentItem());
        // getCreatedFromResId tells which mipmap each logo drawable was made from, so the selected
        // state is checked without pixels.
        assertEquals(R.mipmap.shopping_logo_i_shopping_u, shadowOf(iShopping.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.shopping_logo_share_buy, shadowOf(share.getDrawable()).getCreatedFromResId());

        iShopping.performClick();
        idle();
        assertEquals(0, stores.getCurrentItem());
        assertEquals(R.mipmap.shopping_logo_i_shopping, shadowOf(iShopping.getDrawable()).getCreatedFromResId());

        // A drag rather than a tap, to check that swiping also changes the store and updates the
        // logo.
        swipeLeft(stores);
        assertEquals(1, stores.getCurrentItem());
        assertEquals(R.mipmap.shopping_logo_share_buy, shadowOf(share.getDrawable()).getCreatedFromResId());
        // Reading the second store's first page confirms that its list loaded.
        assertEquals(Arrays.asList("無線吸塵器", "氣炸鍋 5 公升", "藍牙耳機"), titles(page(store(1), 0)));
    }

    @Test
    public void categoryTabsComeFromServerAndUrlTabIsWebPage() {
        openShopping();
        // Each store's tab titles are every TextView under its indicator, in view-tree order.
        assertEquals(Arrays.asList("全部", "美妝保養", "居家生活", "美食特產"), tabTitles(store(0)));
        assertEquals(Arrays.asList("精選", "3C家電", "品牌特區"), tabTitles(store(1)));

        // tap() clicks the first view carrying this text, which selects that tab and its page.
        tap(store(0).getView(), "美妝保養");
        settle();
        assertEquals(Arrays.asList("玻尿酸保濕面膜 10 片", "溫和潔顏慕斯", "防曬乳 SPF50"), titles(page(store(0), 1)));

        // The second store is selected first so its tab strip is the one in use.
        act.findViewById(R.id.iv_share).performClick();
        tap(store(1).getView(), "品牌特區");
        settle();
        // The third tab carries a URL, so its page holds a WebView, and the inner pager must stand
        // at index 2.
        Fragment web = ((NewFmAdapter) pager(store(1)).getAdapter()).getItem(2);
        assertEquals(2, pager(store(1)).getCurrentItem());
        assertEquals("http://mall.example/brands",
                shadowOf((WebView) find(web.getView(), WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void productPageShowsBannerListLoadsMoreAndOpensProduct() {
        openShopping();
        Fragment all = page(store(0), 0);
        RecyclerView rv = all.getView().findViewById(R.id.rv);
        // Position 0 is the list's header, which holds the banners, the search box and the empty
        // view.
        View head = rv.getLayoutManager().findViewByPosition(0);
        assertEquals(View.GONE, head.findViewById(R.id.view_empty).getVisibility());

        ViewPager banners = head.findViewById(R.id.viewPager);
        assertEquals(2, banners.getAdapter().getCount());
        // Clicking the first banner page starts its detail, and assertOpened consumes that intent.
        banners.getChildAt(0).performClick();
        assertOpened("購物詳情", "http://shop.example/banner/1");

        List<String> titles = titles(all);
        // The first page gives 20 products, header not counted.
        assertEquals(20, titles.size());
        assertEquals("玻尿酸保濕面膜 10 片", titles.get(0));
        // Position 1 is the first product because the header sits at 0.
        View row = row(rv, 1);
        TextView last = row.findViewById(R.id.tv_price_two);
        assertEquals("$299", ((TextView) row.findViewById(R.id.tv_price_first)).getText().toString());
        assertEquals("$450", last.getText().toString());
        // The second price is drawn struck through.
        assertTrue((last.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(R.mipmap.shopping_go_buy_1,
                shadowOf(((ImageView) row.findViewById(R.id.iv_go_buy)).getDrawable()).getCreatedFromResId());

        // Scrolling to the last item loads the next page. The request must carry page 2, and the 4
        // extra products bring the list to 24.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        settle();
        assertEquals("2", server.lastParams(APP2020 + "getIShoppingList.aspx").get("page"));
        titles = titles(all);
        assertEquals(24, titles.size());
        assertEquals("木質衣架 10 入", titles.get(23));
        // The count is taken after the second page, so another scroll to the end can be checked to
        // send no request.
        int requests = server.requestCount();
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        settle();
        assertEquals("no page after the last", requests, server.requestCount());

        row(rv, 2).performClick();
        assertOpened("購物詳情", "http://shop.example/p/2");

        // Rows of the second store show the other buy icon.
        View mallRow = row(rv(page(store(1), 0)), 1);
        assertEquals(R.mipmap.shopping_go_buy_2,
                shadowOf(((ImageView) mallRow.findViewById(R.id.iv_go_buy)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void searchNarrowsListAndEmptySearchBringsItBack() {
        openShopping();
        Fragment all = page(store(0), 0);
        View head = rv(all).getLayoutManager().findViewByPosition(0);
        // The list keeps only products whose titles contain the keyword, and the search request
        // must carry that keyword.
        search(head, "保");
        assertEquals(Arrays.asList("玻尿酸保濕面膜 10 片", "不鏽鋼保溫杯", "真空保鮮盒組", "環保購物袋"), titles(all));
        assertEquals("保", server.lastParams(APP2020 + "getIShoppingSearch.aspx").get("search"));
        // The header's type label is hidden while a keyword is active.
        assertEquals(View.GONE, head.findViewById(R.id.tv_type).getVisibility());

        // An empty search goes back to the list request with no search parameter and restores the
        // 20 products.
        search(head, "");
        assertEquals(20, titles(all).size());
        assertEquals(View.VISIBLE, head.findViewById(R.id.tv_type).getVisibility());
        assertNull(server.lastParams(APP2020 + "getIShoppingList.aspx").get("search"));

        // No match leaves the list empty and shows the header's empty view; the empty search after
        // it hides that view again.
        search(head, "沒有這種商品");
        assertTrue(titles(all).isEmpty());
        assertEquals(View.VISIBLE, head.findViewById(R.id.view_empty).getVisibility());
        search(head, "");
        assertEquals(20, titles(all).size());
        assertEquals(View.GONE, head.findViewById(R.id.view_empty).getVisibility());
        // the search box is on the first tab only
        assertEquals(View.GONE, rv(page(store(0), 1)).getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.ll_search_keyword).getVisibility());
    }

    @Test
    public void clearButtonBringsWholeListBackWithoutOldKeyword() {
        openShopping();
        Fragment all = page(store(0), 0);
        View head = rv(all).getLayoutManager().findViewByPosition(0);
        View clear = head.findViewById(R.id.btn_edit_clear);
        // The clear button is hidden while nothing has been searched and shown once a keyword is
        // in use.
        assertEquals(View.GONE, clear.getVisibility());
        search(head, "杯");
        assertEquals(Arrays.asList("不鏽鋼保溫杯", "陶瓷馬克杯"), titles(all));
        assertEquals(View.VISIBLE, clear.getVisibility());

        // Clearing empties the box, hides the button and reloads page 1 of the full list. The
        // parameters sent must not carry the old keyword.
        clear.performClick();
        settle();
        assertEquals("", ((TextView) head.findViewById(R.id.et_search_keyword)).getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals(20, titles(all).size());
        Map<String, String> sent = server.lastParams(APP2020 + "getIShoppingList.aspx");
        assertEquals("1", sent.get("page"));
        assertFalse("old keyword sent again: " + sent, sent.containsKey("search"));
    }

    @Test
    public void adsTopAndBottomInBothStoresPopupOnlyInSecond() {
        openShopping();
        // With the default ad location, the first store shows its top ad.
        View top = store(0).getView().findViewById(R.id.head_ad);
        assertEquals(View.VISIBLE, top.getVisibility());
        top.findViewById(R.id.iv_ad_top).performClick();
        assertOpened("廣告詳情", "http://promo.example/top");
        top.findViewById(R.id.iv_ad_top_close).performClick();
        assertEquals(View.GONE, top.getVisibility());

        // Each setAdLocation is followed by openShopping, so a new screen fetches ads with the new
        // location and replaces `act`.
        server.setAdLocation("2");
        openShopping();
        View bottom = store(1).getView().findViewById(R.id.rl_ad_bottom);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals(View.GONE, store(1).getView().findViewById(R.id.head_ad).getVisibility());
        // The bottom ad starts an ACTION_VIEW intent with its URL instead of a WebViewAct.
        bottom.performClick();
        Intent browser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://promo.example/bottom", browser.getDataString());
        bottom.findViewById(R.id.iv_ad_bottom_close).performClick();
        assertEquals(View.GONE, bottom.getVisibility());

        // Location "3" gives a popup AdDialogFm only in the second store; dialogs() counts only
        // those whose dialog is showing.
        server.setAdLocation("3");
        openShopping();
        assertTrue(dialogs(store(0)).isEmpty());
        List<DialogFragment> popups = dialogs(store(1));
        assertEquals(1, popups.size());
        popups.get(0).getDialog().findViewById(R.id.iv_ad).performClick();
        assertOpened("廣告詳情", "http://promo.example/popup");
    }

    @Test
    public void offlineListShowsToastAndSendsNoRequest() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, opening shopping shows the connection error toast and never
        // sends the list request, so lastParams is null and the list is empty.
        shadowOf(cm).setActiveNetworkInfo(null);
        openShopping();
        assertEquals("網路連接錯誤", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastParams(APP2020 + "getIShoppingList.aspx"));
        assertTrue(titles(page(store(0), 0)).isEmpty());
    }

    // ---- helpers ----

    /** Home screen, then its 購物 tab. */
    private void openShopping() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.cl_tab_shopping).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(IShoppingAct.class.getName(), intent.getComponent().getClassName());
        // The screen is built from the intent the tab started, so it receives whatever extras home
        // put there.
        act = Robolectric.buildActivity(IShoppingAct.class, intent).setup().get();
        settle();
    }

    private Fragment store(int index) {
        // Index 0 is the first store and 1 the second, read from the outer pager's NewFmAdapter.
        return ((NewFmAdapter) ((ViewPager) act.findViewById(R.id.view_pager)).getAdapter()).getItem(index);
    }

    private static ViewPager pager(Fragment store) {
        // Each store has its own inner view_pager of category pages, found under that store's
        // view.
        return store.getView().findViewById(R.id.view_pager);
    }

    private static Fragment page(Fragment store, int index) {
        return ((NewFmAdapter) pager(store).getAdapter()).getItem(index);
    }

    private static RecyclerView rv(Fragment page) {
        return page.getView().findViewById(R.id.rv);
    }

    private static List<String> tabTitles(Fragment store) {
        List<String> out = new ArrayList<>();
        collect(store.getView().findViewById(R.id.magic_indicator), out);
        return out;
    }

    /**
     * Depth-first, so titles come out in the order of the indicator's view tree.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static void tap(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // views.get(0) throws IndexOutOfBoundsException when no view carries the text.
        views.get(0).performClick();
    }

    /**
     * Returns the first depth-first match, or null when none is found.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), type);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The product titles of the list's rows, each row bound by the app's adapter as it is shown. */
    @SuppressWarnings("unchecked")
    private static List<String> titles(Fragment page) {
        RecyclerView rv = rv(page);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            if (type != 0) {
                continue; // header and footer rows; product rows have BaseQuickAdapter's type 0
            }
            // Holders are created and bound directly instead of being laid out, so every row is
            // read whatever the scroll position. Rows without tv_content are skipped.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, type);
            TextView title = holder.itemView.findViewById(R.id.tv_content);
            if (title != null) {
                adapter.bindViewHolder(holder, i);
                out.add(title.getText().toString());
            }
        }
        return out;
    }

    /** The list scrolled to this row, and the row as shown. */
    private static View row(RecyclerView rv, int position) {
        // scrollToPosition only requests a layout; idle() lets it run so that findViewByPosition
        // can return the row, or null if it is still off screen.
        rv.scrollToPosition(position);
        idle();
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private void search(View head, String keyword) {
        ((TextView) head.findViewById(R.id.et_search_keyword)).setText(keyword);
        head.findViewById(R.id.btn_search).performClick();
        settle();
    }

    private List<DialogFragment> dialogs(Fragment store) {
        List<DialogFragment> out = new ArrayList<>();
        for (Fragment f : store.getChildFragmentManager().getFragments()) {
            // Only AdDialogFm children whose dialog is currently showing are counted.
            if (f instanceof AdDialogFm && ((DialogFragment) f).getDialog().isShowing()) {
                out.add((DialogFragment) f);
            }
        }
        return out;
    }

    private void assertOpened(String title, String url) {
        // Consumes the next started intent, so each call checks one new start.
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(WebViewAct.class.getName(), next.getComponent().getClassName());
        assertEquals(title, next.getStringExtra("title"));
        assertEquals(url, next.getStringExtra("url"));
    }

    /** A finger dragged from the right to the left across the top ad of the store shown. */
    private void swipeLeft(ViewPager pager) {
        // Every event shares the down time t, and event times are spaced 10 ms apart.
        long t = SystemClock.uptimeMillis();
        int[] at = new int[2];
        int[] ad = new int[2];
        pager.getLocationInWindow(at);
        View top = store(pager.getCurrentItem()).getView().findViewById(R.id.head_ad);
        top.getLocationInWindow(ad);
        // y is the vertical centre of the top ad, relative to the pager, so the drag passes over
        // the ad.
        float y = ad[1] - at[1] + top.getHeight() / 2f;
        // The drag starts at 90% of the width and moves 8% left ten times, ending at 10%: a
        // leftward drag across 80% of the width.
        float x = pager.getWidth() * 0.9f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            x -= pager.getWidth() * 0.08f;
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The up event comes 10 ms after the last move, which was at t + 100.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void idle() {
        // Moves the main looper's clock forward 500 ms and runs every task due within that time,
        // such as pager scroll steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
