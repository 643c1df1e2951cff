package com.syletro.ttv.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syletro.ttv.AppTestBase;
import com.syletro.ttv.R;
import com.syletro.ttv.ui.MainActivity;
import com.syletro.ttv.ui.type_news.NewsAct;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the news tests: home → 新聞, the tab strip, the pages and their lists. */
abstract class NewsTestBase extends AppTestBase {

    /** Home → 新聞: the news screen with its requests answered. */
    ActivityController<NewsAct> openNews() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.iv_news).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsAct.class.getName(), intent.getComponent().getClassName());
        ActivityController<NewsAct> news = Robolectric.buildActivity(NewsAct.class, intent).setup();
        settle();
        return news;
    }

    static Fragment page(NewsAct act, int i) {
        return ((FragmentPagerAdapter) ((ViewPager) act.findViewById(R.id.view_pager)).getAdapter()).getItem(i);
    }

    /** Taps the tab title and returns the page it shows. */
    Fragment tapTab(NewsAct act, String title) {
        for (TextView t : texts(act.findViewById(R.id.magic_indicator))) {
            if (t.getText().toString().equals(title)) {
                t.performClick();
                settle();
                return page(act, ((ViewPager) act.findViewById(R.id.view_pager)).getCurrentItem());
            }
        }
        throw new AssertionError("no tab " + title);
    }

    static List<TextView> texts(View v) {
        List<TextView> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<TextView> out) {
        if (v instanceof TextView && v.isShown()) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Whether a view under root shows this text. */
    static boolean shows(View root, String text) {
        for (TextView t : texts(root)) {
            if (t.getText().toString().equals(text)) return true;
        }
        return false;
    }

    static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.rv);
    }

    /** The article titles in view, top to bottom. */
    static List<String> rows(Fragment page) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = list(page);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_content);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /** The row showing this title (the 即時 rows start with the tag's "icon  "). */
    static View row(Fragment page, String title) {
        RecyclerView rv = list(page);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_content);
            if (t != null && t.getText().toString().endsWith(title)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + title + " in " + rows(page));
    }

    /** Scrolls the list to its last row, which asks for the next page, and lets it come. */
    void scrollToEnd(Fragment page) {
        RecyclerView rv = list(page);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        settle();
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        settle();
    }

    /** Pulls the list down from its top, as a finger does. */
    void pullDown(Fragment page) {
        RecyclerView rv = list(page);
        rv.scrollToPosition(0);
        settle();
        // time for the header of an earlier refresh to close
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PtrFrameLayout ptr = page.getView().findViewById(R.id.ptr_fl);
        // the header's animations need a moving clock, which the test's paused looper does not have
        ptr.setDurationToClose(0);
        ptr.setDurationToCloseHeader(0);
        ptr.setLoadingMinTime(0);
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 600; y += 40) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    /** The activity the app asked to start next, checked by class. */
    static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
