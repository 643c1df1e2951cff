package com.syletro.ttv.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syletro.ttv.R;
import com.syletro.ttv.ui.VideoAct;
import com.syletro.ttv.ui.WebViewAct;
import com.syletro.ttv.ui.TheatreAct;
import com.syletro.ttv.ui.member.MemberCenterAct;
import com.syletro.ttv.ui.member.MsgListAct;
import com.syletro.ttv.ui.red_white.RedWhiteTvAct;
import com.syletro.ttv.ui.type_chang_chun.ChangChunAct;
import com.syletro.ttv.ui.type_news.NewsAct;
import com.syletro.ttv.ui.type_shopping.IShoppingAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** MsgListAct with MsgListAdapter: paging, read marks, deleting, routing by category, copying. */
public class MsgListTest extends MemberAppTest {

    @Test
    public void readPageAndDeleteMessages() {
        MemberCenterAct centre = openMemberCentre(DEMO, "abc123").get();
        centre.mBinding.btnMsg.performClick();
        MsgListAct list = this.<MsgListAct>follow(centre).get();
        RecyclerView rv = list.mBinding.rv;
        // 第一頁 5 則（加上載入更多的列），前 3 則未讀
        assertEquals(6, rv.getAdapter().getItemCount());
        assertEquals("紅白總動員投票開跑", title(row(rv, 0)));
        for (int i = 0; i < 5; i++) {
            assertEquals("row " + i, i < 3, shown(row(rv, i).findViewById(R.id.iv_red_point)));
        }
        row(rv, 5);
        settle();
        assertEquals(8, rv.getAdapter().getItemCount());
        assertEquals("即時新聞推播", title(row(rv, 6)));

        // 下拉更新：回到第一頁，看得到新的通知
        server.addMessage(DEMO, "新節目上線", "今晚八點首播。", "2", "", "0");
        idle(3000);
        row(rv, 0);
        pull(list.mBinding.ptrFl);
        assertEquals(6, rv.getAdapter().getItemCount());
        assertEquals("新節目上線", title(row(rv, 0)));

        // 展開未讀的兩則（標成已讀），刪掉第一則
        row(rv, 0).findViewById(R.id.ll_down_up).performClick();
        settle();
        View first = row(rv, 0);
        assertTrue(shown(first.findViewById(R.id.tv_content_more)));
        assertFalse(shown(first.findViewById(R.id.iv_red_point)));
        first.findViewById(R.id.tv_del).performClick();
        settle();
        assertEquals("紅白總動員投票開跑", title(row(rv, 0)));
        row(rv, 0).findViewById(R.id.ll_down_up).performClick();
        settle();
        assertFalse(shown(row(rv, 0).findViewById(R.id.iv_red_point)));
        list.mBinding.ivBackBtn.performClick();
        assertTrue(list.isFinishing());
        returnResult(centre, list);
        assertEquals("2", text(centre.mBinding.tvNotificationCount));

        // 全部刪除：確認後清空，顯示「尚無訊息」
        centre.mBinding.btnMsg.performClick();
        list = this.<MsgListAct>follow(centre).get();
        assertEquals("紅白總動員投票開跑", title(row(list.mBinding.rv, 0)));
        list.mBinding.btnDel.performClick();
        settle();
        confirm(list, "確定要刪除全部訊息？");
        assertEquals("尚無訊息", text((TextView) row(list.mBinding.rv, 0).findViewById(R.id.tv_hint)));
        list.mBinding.ivBackBtn.performClick();
        returnResult(centre, list);
        assertFalse(shown(centre.mBinding.tvNotificationCount));
    }

    @Test
    public void categoriesOpenTheirScreensAndLongPressCopies() {
        String lin = "lin@mail.example";
        MemberCenterAct centre = openMemberCentre(lin, "xyz789").get();
        centre.mBinding.btnMsg.performClick();
        MsgListAct list = this.<MsgListAct>follow(centre).get();
        assertEquals("尚無訊息", text((TextView) row(list.mBinding.rv, 0).findViewById(R.id.tv_hint)));
        list.mBinding.ivBackBtn.performClick();

        // 新的在上面：第一批 1–5，第二批 6–9
        for (String category : new String[]{"5", "4", "3", "2", "1"}) {
            server.addMessage(lin, "分類" + category, "內容" + category, category, "", "0");
        }
        centre.mBinding.btnMsg.performClick();
        list = this.<MsgListAct>follow(centre).get();
        RecyclerView rv = list.mBinding.rv;
        assertEquals(NewsAct.class.getName(), open(list, rv, 0).getComponent().getClassName());
        String[] titles = {"戲劇", "綜藝", "綜合"};
        for (int type = 0; type < 3; type++) {
            Intent theatre = open(list, rv, type + 1);
            assertEquals(TheatreAct.class.getName(), theatre.getComponent().getClassName());
            assertEquals(type, theatre.getIntExtra("type", -1));
            assertEquals(titles[type], theatre.getStringExtra("title"));
        }
        assertEquals(ChangChunAct.class.getName(), open(list, rv, 4).getComponent().getClassName());

        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        row(rv, 0).findViewById(R.id.tv_title).performLongClick();
        assertEquals("分類1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已複製內容", toast());
        list.mBinding.ivBackBtn.performClick();

        server.addMessage(lin, "分類9外部", "內容", "9", "http://shop.example/out", "1");
        server.addMessage(lin, "分類9", "內容", "9", "http://shop.example/in", "0");
        server.addMessage(lin, "分類8", "內容", "8", "", "0");
        server.addMessage(lin, "分類7", "", "7", "", "0");
        server.addMessage(lin, "分類6", "內容", "6", "", "0");
        centre.mBinding.btnMsg.performClick();
        list = this.<MsgListAct>follow(centre).get();
        rv = list.mBinding.rv;
        assertEquals(IShoppingAct.class.getName(), open(list, rv, 0).getComponent().getClassName());
        assertEquals(VideoAct.class.getName(), open(list, rv, 1).getComponent().getClassName());
        assertEquals(RedWhiteTvAct.class.getName(), open(list, rv, 2).getComponent().getClassName());
        Intent web = open(list, rv, 3);
        assertEquals(WebViewAct.class.getName(), web.getComponent().getClassName());
        assertEquals("http://shop.example/in", web.getStringExtra("url"));
        assertEquals("推播詳情", web.getStringExtra("title"));
        Intent browser = open(list, rv, 4);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://shop.example/out", browser.getDataString());

        // 內容是空的：長按全文只提示
        row(rv, 1).findViewById(R.id.ll_down_up).performClick();
        settle();
        row(rv, 1).findViewById(R.id.tv_content_more).performLongClick();
        assertEquals("複製內容為空", toast());
    }

    /** Taps the row and returns what it started. */
    private static Intent open(MsgListAct list, RecyclerView rv, int position) {
        row(rv, position).findViewById(R.id.item_view).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertNull(shadowOf(list).getNextStartedActivity());
        return started;
    }

    /** Scrolls the row into view and returns it. */
    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(View row) {
        return text((TextView) row.findViewById(R.id.tv_title));
    }

    /** A finger pulls the list down from its top and lets go. */
    private void pull(View frame) {
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 400; y += 20) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 420, MotionEvent.ACTION_UP, 100, 400, 0));
        animate(4000);
        settle();
    }

    /**
     * Runs the main looper task by task with the clock moving on between tasks: the header's scroller posts
     * itself again at once until its time is up, which idle() alone would repeat forever.
     */
    private static void animate(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + millis;
        while (SystemClock.uptimeMillis() < end) {
            if (!looper.isIdle()) {
                looper.runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(4));
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
