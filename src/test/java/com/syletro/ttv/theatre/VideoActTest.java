/*
 * Robolectric tests of VideoAct, opened by clicking the home video tab and replaying the started
 * intent. The banner ViewPager advances from a java.util.Timer, whose own thread posts to the main
 * looper. For that reason the tests wait in real time and idle the looper in a loop. The
 * controller is kept in a field so the @After method can destroy the activity and end that timer.
 * One test counts threads named "Timer-" before and after, to see that no timer outlives the
 * screen.
 */
package com.syletro.ttv.theatre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.syletro.ttv.AppTestBase;
import com.syletro.ttv.R;
import com.syletro.ttv.ui.MainActivity;
import com.syletro.ttv.ui.VideoAct;
import com.syletro.ttv.ui.WebViewAct;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 影音（VideoAct）：輪播、八個分類、廣告，從首頁分頁進入。 */
public class VideoActTest extends AppTestBase {

    /**
     * Read by closeVideo after every test, so each test assigns it, either through open() or
     * directly.
     */
    private ActivityController<VideoAct> video;

    private VideoAct open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.cl_tab_video).performClick();
        video = Robolectric.buildActivity(VideoAct.class, shadowOf(main).getNextStartedActivity()).setup();
        settle();
        return video.get();
    }

    /** 停掉輪播的計時器 */
    @After
    public void closeVideo() {
        // A test that has already destroyed its activity is not destroyed again here.
        if (!video.get().isDestroyed()) video.destroy();
    }

    private static long timerThreads() {
        // java.util.Timer names its threads "Timer-" followed by a number by default. The count
        // covers every such thread in the JVM, so it is only compared before and after.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    private static void assertWeb(Intent intent, String title, String url) {
        assertEquals(WebViewAct.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("url"));
    }

    @Test
    public void bannerAdvancesOnTimerAndDotsAndTapWork() throws Exception {
        VideoAct act = open();
        ViewPager pager = act.findViewById(R.id.viewPager);
        // The title view sits in the banner's grandparent, not in the pager itself.
        TextView title = ((View) pager.getParent().getParent()).findViewById(R.id.tv_title);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // 6 秒後自動換下一張
        long end = System.currentTimeMillis() + 9000;
        while (pager.getCurrentItem() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, pager.getCurrentItem());
        assertEquals("戲劇精華", title.getText().toString());
        // ViewPager keeps each page at its own offset and scrolls. The child whose left edge
        // equals one pager width is therefore page 1, the one now shown.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getWidth()) {
                pager.getChildAt(i).performClick();
            }
        }
        assertWeb(shadowOf(act).getNextStartedActivity(), "影音詳情", "http://promo.example/video/2");
        // 點最左邊的圓點回到第一張
        View dots = act.findViewById(R.id.head_indicator);
        long t = SystemClock.uptimeMillis();
        // x = 0 lands on the leftmost dot, and DOWN then UP at the same point makes a tap.
        dots.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 5, 0));
        dots.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 5, 0));
        assertEquals(0, pager.getCurrentItem());
        assertEquals("新聞直播", title.getText().toString());
    }

    @Test
    public void tilesOpenTheirPages() {
        VideoAct act = open();
        List<String> urls = new ArrayList<>();
        for (int id : new int[]{R.id.sv_variety, R.id.sv_theatre, R.id.sv_idolDrama, R.id.sv_news,
                R.id.sv_fashionPlay, R.id.sv_classic, R.id.sv_tv_live, R.id.sv_news_live}) {
            act.findViewById(id).performClick();
            Intent intent = shadowOf(act).getNextStartedActivity();
            assertEquals("影音詳情", intent.getStringExtra("title"));
            urls.add(intent.getStringExtra("url"));
        }
        String portal = "https://www.video-portal.example/portal/";
        // The expected URLs follow the order of the ids clicked above.
        assertEquals(Arrays.asList(portal + "catlist.aspx?TID=12", portal + "catlist.aspx?TID=7",
                portal + "catlist.aspx?TID=4", "https://www.youtube.com/user/examplenews",
                portal + "catlist.aspx?TID=3", portal + "catlist.aspx?TID=6",
                portal + "livePlay.aspx?view=1", portal + "livePlay.aspx?view=2"), urls);
    }

    @Test
    public void topAdOpensAndCloses() {
        VideoAct act = open();
        View ad = act.findViewById(R.id.head_ad);
        assertEquals(View.VISIBLE, ad.getVisibility());
        act.findViewById(R.id.iv_ad_top).performClick();
        assertWeb(shadowOf(act).getNextStartedActivity(), "廣告詳情", "http://promo.example/top");
        act.findViewById(R.id.iv_ad_top_close).performClick();
        assertEquals(View.GONE, ad.getVisibility());
    }

    @Test
    public void repliesAfterLeavingAndTimerEndsWithTheScreen() throws Exception {
        long timers = timerThreads();
        // 關閉畫面後輪播計時器不留
        video = Robolectric.buildActivity(VideoAct.class);
        assertDialogAdShowsOnReturn(video);
        // The helper leaves the activity alive, so it is closed here and its timer should end.
        video.pause().stop().destroy();
        // 輪播在畫面關閉後才回來：不再開始輪播
        video = Robolectric.buildActivity(VideoAct.class).create().start().resume().pause().stop().destroy();
        settle();
        // Threads end asynchronously, so the count is polled for up to 5 seconds.
        for (long end = System.currentTimeMillis() + 5000; timerThreads() > timers && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        // another test's Timer may end meanwhile, so only "no more than before" is certain
        assertTrue(timerThreads() <= timers);
    }
}
