/*
 * Robolectric tests of ChangChunAct, reached from the home screen's cl_tab_evergreen tab, with its
 * 月刊 and 常春活力 sides in an outer ViewPager. The tests switch sides by tap and by swipe, read the
 * rows of whichever list is shown, follow banner, article and product links into WebViewAct, and
 * check each ad location on the live page. Before reading views, the helpers force a measure and
 * layout pass, because RecyclerView creates its rows only during layout. They then walk nested
 * FragmentPagerAdapters down to the visible list. A tall screen is set in @Config so that lists
 * lay out many rows at once.
 */
package com.syletro.ttv.changchun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syletro.ttv.AppTestBase;
import com.syletro.ttv.R;
import com.syletro.ttv.ui.MainActivity;
import com.syletro.ttv.ui.WebViewAct;
import com.syletro.ttv.ui.type_chang_chun.CCHLFm;
import com.syletro.ttv.ui.type_chang_chun.ChangChunAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 常春 (ChangChunAct and its fragments), opened from the home screen's 常春 tab, against the stand-in server.
 */
@Config(qualifiers = "w411dp-h2400dp")
public class ChangChunTest extends AppTestBase {

    /** 1. 月刊 / 常春活力: by tap and by swipe, the selected side gets the logo and the bright title. */
    @Test
    public void switchesMonthAndLiveByTapAndSwipe() {
        Activity act = openChangChun();
        ViewPager pager = act.findViewById(R.id.view_pager);
        // The first page is 月刊, so side 0 is expected to have the lit logo and the fully white
        // title.
        assertSide(act, 0);

        act.findViewById(R.id.container_lh).performClick();
        settle();
        assertEquals(1, pager.getCurrentItem());
        assertSide(act, 1);

        // Drag right over the 常春活力 product list: back to 月刊.
        swipe(pager, 0.15f, 0.85f);
        // The drag from 0.15 to 0.85 of the width moves the finger rightward, which brings the
        // pager back one page.
        assertEquals(0, pager.getCurrentItem());
        assertSide(act, 0);
    }

    /**
     * 2. 總覽: banner (opens 常春詳情), then 最新文章 (newest first) and 熱門文章 (most viewed); an article opens 常春詳情, a section
     * header opens nothing. Other tabs list their own type, or the empty texts.
     */
    @Test
    public void monthlyTabsShowOverviewSectionsAndTypeLists() {
        Activity act = openChangChun();
        // The banner is a ViewPager inside the head row of the 總覽 list that currentList finds.
        RecyclerView overview = currentList(act);
        ViewPager banner = overview.findViewById(R.id.view_pager);
        assertEquals(2, banner.getAdapter().getCount());
        // getChildAt(0) is the first banner page the pager has laid out.
        banner.getChildAt(0).performClick();
        assertOpened(act, "常春詳情", "http://cc.example/monthly/banner/1");
        // Section headers appear among the row texts, while rowTexts leaves out the banner's head
        // row.
        assertEquals(Arrays.asList("最新文章", "夏季養心的中醫觀點", "看診前要準備什麼", "高蛋白早餐這樣吃", "退休金規劃三步驟",
                "熱門文章", "認識甲狀腺結節", "胃食道逆流怎麼辦", "艾灸入門五問", "睡眠與免疫力的關係"), rowTexts(overview));
        assertEquals(View.GONE, overview.findViewById(R.id.view_empty).getVisibility());

        rowWithText(overview, "熱門文章").performClick();
        // A null next intent shows that the header click started nothing.
        assertNull(shadowOf(act).getNextStartedActivity());
        rowWithText(overview, "認識甲狀腺結節").performClick();
        assertOpened(act, "常春詳情", "http://cc.example/a/4");

        // 中醫養生 (type 1): only its own articles, newest first.
        viewWithText(act.getWindow().getDecorView(), "中醫養生").performClick();
        settle();
        RecyclerView other = currentList(act);
        assertEquals(Arrays.asList("夏季養心的中醫觀點", "艾灸入門五問"), rowTexts(other));
        rowWithText(other, "艾灸入門五問").performClick();
        assertOpened(act, "常春詳情", "http://cc.example/a/2");

        viewWithText(act.getWindow().getDecorView(), "聰明理財").performClick();
        settle();
        assertEquals(Arrays.asList("退休金規劃三步驟", "保險保單健檢"), rowTexts(currentList(act)));

        // 談慢性病 (type 4) has no articles.
        viewWithText(act.getWindow().getDecorView(), "談慢性病").performClick();
        settle();
        // An empty type shows two empty-state texts as its only row texts.
        assertEquals(Arrays.asList("暫無新月刊", "可以去看看其他月刊"), rowTexts(currentList(act)));
    }

    /** 3. 常春活力: banner (opens 常春詳情), products with the old price struck through; a product opens 常春詳情. */
    @Test
    public void liveShowsBannerAndProducts() {
        Activity act = openChangChun();
        act.findViewById(R.id.container_lh).performClick();
        settle();
        RecyclerView list = currentList(act);
        ViewPager banner = list.findViewById(R.id.view_pager);
        assertEquals(2, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        assertOpened(act, "常春詳情", "http://cc.example/live/banner/1");
        assertEquals(Arrays.asList("紅棗枸杞茶禮盒", "$680", "$880", "黑芝麻糊 12 入", "$399", "$499",
                "電子血壓計", "$1980", "$2480", "按摩肩頸枕", "$1290", "$1690"), rowTexts(list));
        TextView old = (TextView) viewWithText(list, "$2480");
        // Paint.STRIKE_THRU_TEXT_FLAG must be set on the old price $2480 and clear on the current
        // price $1980.
        assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertTrue((((TextView) viewWithText(list, "$1980")).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) == 0);

        rowWithText(list, "電子血壓計").performClick();
        assertOpened(act, "常春詳情", "http://cc.example/live/3");
    }

    /** 3. 常春活力's ads: location 1 in the list head (in-app), 2 at the bottom (browser), 3 a dialog. */
    @Test
    public void liveShowsAdOfEachLocation() {
        // The location is set before each open, so the newly built activities fetch that ad.
        server.setAdLocation("1");
        Activity act = openChangChun();
        View top = liveFm(act).getView().findViewById(R.id.head_ad);
        assertEquals(View.VISIBLE, top.getVisibility());
        top.findViewById(R.id.iv_ad_top).performClick();
        assertOpened(act, "廣告詳情", "http://promo.example/top");
        top.findViewById(R.id.iv_ad_top_close).performClick();
        // Location 1 opens in the app as 廣告詳情, and its close button hides the whole head_ad.
        assertEquals(View.GONE, top.getVisibility());

        server.setAdLocation("2");
        act = openChangChun();
        View bottom = liveFm(act).getView().findViewById(R.id.rl_ad_bottom);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        bottom.performClick();
        Intent browser = shadowOf(act).getNextStartedActivity();
        // Location 2 opens outside the app, through an ACTION_VIEW intent with the link as its
        // data.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://promo.example/bottom", browser.getDataString());

        server.setAdLocation("3");
        act = openChangChun();
        // Location 3 is a DialogFragment tagged ad_fm in the live page's child fragment manager,
        // and it shows without any tap.
        Fragment dialog = liveFm(act).getChildFragmentManager().findFragmentByTag("ad_fm");
        assertTrue(((DialogFragment) dialog).getDialog().isShowing());
    }

    // ---- helpers ----

    /** Home screen, tap its 常春 tab, and start the activity it asks for. */
    private Activity openChangChun() {
        // A fresh home is built on each call, so each of the three ad checks starts from the
        // server's current setting.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        layout(main);
        main.findViewById(R.id.cl_tab_evergreen).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChangChunAct.class.getName(), intent.getComponent().getClassName());
        // ChangChunAct is built from the intent home produced, so any extras the tab set reach it.
        Activity act = Robolectric.buildActivity(ChangChunAct.class, intent).setup().get();
        settle();
        layout(act);
        return act;
    }

    /**
     * Measures the decor view at exactly its current width and height and lays it out, so views
     * added or changed since the last pass get positions and RecyclerViews create their visible
     * rows; the window size itself never changes.
     */
    private static void layout(Activity act) {
        View root = act.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
    }

    /**
     * The selected side shows chang_chun_title_logo and a title in opaque white 0xffffffff; the
     * other side shows chang_chun_title_logo_u and 0x99ffffff, the same white at alpha 0x99. For
     * page 1 the roles swap.
     */
    private void assertSide(Activity act, int page) {
        assertEquals(page == 0 ? R.mipmap.chang_chun_title_logo : R.mipmap.chang_chun_title_logo_u,
                resId(act, R.id.iv_left));
        assertEquals(page == 1 ? R.mipmap.chang_chun_title_logo : R.mipmap.chang_chun_title_logo_u,
                resId(act, R.id.iv_right));
        assertEquals(page == 0 ? 0xffffffff : 0x99ffffff,
                ((TextView) act.findViewById(R.id.tv_month_title)).getCurrentTextColor());
        assertEquals(page == 1 ? 0xffffffff : 0x99ffffff,
                ((TextView) act.findViewById(R.id.tv_lh_title)).getCurrentTextColor());
    }

    private static int resId(Activity act, int id) {
        Drawable d = ((ImageView) act.findViewById(id)).getDrawable();
        // Robolectric's drawable shadow records the resource each drawable was created from, which
        // lets the logos be told apart without comparing bitmaps.
        return shadowOf(d).getCreatedFromResId();
    }

    /** A finger drag across the pager's lower part, from fromX to toX of its width. */
    private void swipe(View pager, float fromX, float toX) {
        // All events share the down time t; ten moves 20 ms apart, then an up at t+220. For
        // example, from 0.15 to 0.85 on a 1000 px pager, the finger goes from 150 px through 220,
        // 290 and on to 850 in steps of 70 px.
        long t = SystemClock.uptimeMillis();
        // y stays fixed at 90% of the height, so the drag is purely horizontal.
        float y = pager.getHeight() * 0.9f;
        float w = pager.getWidth();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * fromX, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE,
                    w * (fromX + (toX - fromX) * i / 10), y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, w * toX, y, 0));
        settle();
    }

    private static CCHLFm liveFm(Activity act) {
        // Only the activity's own fragment manager is searched, not any child managers.
        for (Fragment f : ((FragmentActivity) act).getSupportFragmentManager().getFragments()) {
            if (f instanceof CCHLFm) {
                return (CCHLFm) f;
            }
        }
        throw new AssertionError("no 常春活力 page");
    }

    /** The list of the page shown: through the selected page of each fragment pager down to its list. */
    private RecyclerView currentList(Activity act) {
        layout(act);
        ViewPager pager = act.findViewById(R.id.view_pager);
        while (true) {
            // Each step takes the fragment for the selected page and reads its view; when that
            // view has no view_pager, or its pager's adapter is not a FragmentPagerAdapter (such
            // as the banner's), the page's rv is returned. Example: outer 月刊 page, then its tab
            // pager, then the 總覽 page, whose only view_pager is the banner, so that page's rv is
            // returned.
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            ViewPager inner = page.findViewById(R.id.view_pager);
            if (inner == null || !(inner.getAdapter() instanceof FragmentPagerAdapter)) {
                return page.findViewById(R.id.rv);
            }
            pager = inner;
        }
    }

    private static void collect(View v, List<TextView> out) {
        // TextViews are leaves here, only ViewGroups are descended, and the results come in layout
        // order.
        if (v instanceof TextView) {
            out.add((TextView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The visible texts of the list's rows, head row (banner) left out. */
    private static List<String> rowTexts(RecyclerView rv) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Rows come in child order, which is on-screen order after layout; the banner row is
            // recognised by containing head_indicator.
            if (row.findViewById(R.id.head_indicator) == null) {
                texts(row, texts);
            }
        }
        return texts;
    }

    private static void texts(View v, List<String> out) {
        // Hidden subtrees and empty TextViews add nothing, so a GONE view_empty stays out of the
        // lists.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static View rowWithText(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> t = new ArrayList<>();
            texts(rv.getChildAt(i), t);
            // A row matches only when one of its visible texts equals text exactly, not when text
            // is merely part of a longer text.
            if (t.contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    private static View viewWithText(View root, String text) {
        List<TextView> all = new ArrayList<>();
        collect(root, all);
        for (TextView v : all) {
            // contentEquals compares against the CharSequence directly, and isShown requires every
            // ancestor to be visible, so the first shown match in layout order wins.
            if (v.isShown() && text.contentEquals(v.getText())) return v;
        }
        throw new AssertionError("no view " + text);
    }

    private static void assertOpened(Activity act, String title, String url) {
        // Consumes the next started intent, so successive calls check each click's result in
        // order.
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(WebViewAct.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("url"));
    }
}
