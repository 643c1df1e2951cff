/*
 * Opens the message list from the member centre and works it through its rows: paging, expanding,
 * deleting, refreshing and tapping each category. Rows are read through laidOutRow, so each check
 * sees the views the adapter bound for that position. Messages added with server.addMessage show
 * only after a refresh or after the list is opened again. When the list closes, returnResult hands
 * its result to the centre, which then shows the new unread count.
 */
package com.syletro.ttv.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.syletro.ttv.R;
import com.syletro.ttv.ui.member.MemberCenterAct;
import com.syletro.ttv.ui.member.MsgListAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** MsgListAct with MsgListAdapter: paging, read marks, deleting, routing by category, copying. */
public class MsgListTest extends MemberAppTest {

    @Test
    public void readPageAndDeleteMessages() {
        MemberCenterAct centre = openMemberCentre(DEMO, "abc123");
        centre.mBinding.btnMsg.performClick();
        MsgListAct list = this.<MsgListAct>follow(centre).get();
        RecyclerView rv = list.mBinding.rv;
        // 第一頁 5 則加載入更多的列，前 3 則未讀；捲到底載入其餘 2 則
        assertEquals(6, rv.getAdapter().getItemCount());
        assertEquals("紅白總動員投票開跑", text(laidOutRow(rv, 0).findViewById(R.id.tv_title)));
        for (int i = 0; i < 5; i++) {
            // The message names the row that failed; only rows 0 to 2 should carry the red point.
            assertEquals("row " + i, i < 3, shown(laidOutRow(rv, i).findViewById(R.id.iv_red_point)));
        }
        // Laying out the last row, the load-more row, fetches the next page; 8 is the seven
        // messages plus that row.
        laidOutRow(rv, 5);
        settle();
        assertEquals(8, rv.getAdapter().getItemCount());
        assertEquals("即時新聞推播", text(laidOutRow(rv, 6).findViewById(R.id.tv_title)));

        server.addMessage(DEMO, "新節目上線", "今晚八點首播。", "2", "", "0");
        // Back at the top, the pull reloads the first page: five messages plus the load-more row,
        // newest first.
        laidOutRow(rv, 0);
        pull(list.mBinding.ptrFl);
        assertEquals(6, rv.getAdapter().getItemCount());
        assertEquals("新節目上線", text(laidOutRow(rv, 0).findViewById(R.id.tv_title)));

        // 展開就標成已讀；刪掉這則，再展開下一則未讀的
        laidOutRow(rv, 0).findViewById(R.id.ll_down_up).performClick();
        settle();
        assertTrue(shown(laidOutRow(rv, 0).findViewById(R.id.tv_content_more)));
        assertFalse(shown(laidOutRow(rv, 0).findViewById(R.id.iv_red_point)));
        // Deleting the opened message moves the former top message back to row 0.
        laidOutRow(rv, 0).findViewById(R.id.tv_del).performClick();
        settle();
        assertEquals("紅白總動員投票開跑", text(laidOutRow(rv, 0).findViewById(R.id.tv_title)));
        laidOutRow(rv, 0).findViewById(R.id.ll_down_up).performClick();
        settle();
        list.mBinding.ivBackBtn.performClick();
        assertTrue(list.isFinishing());
        // The count of 2: three unread plus the new one is four, less the new one read and
        // deleted, less the former top message read.
        returnResult(centre, list);
        assertEquals("2", text(centre.mBinding.tvNotificationCount));

        centre.mBinding.btnMsg.performClick();
        list = this.<MsgListAct>follow(centre).get();
        list.mBinding.btnDel.performClick();
        settle();
        confirm(list, "確定要刪除全部訊息？");
        // An empty list still has one row, the hint.
        assertEquals("尚無訊息", text(laidOutRow(list.mBinding.rv, 0).findViewById(R.id.tv_hint)));
        list.mBinding.ivBackBtn.performClick();
        returnResult(centre, list);
        assertFalse(shown(centre.mBinding.tvNotificationCount));
    }

    @Test
    public void deleteTakesTheRowItWasTappedOn() throws InterruptedException {
        MemberCenterAct centre = openMemberCentre(DEMO, "abc123");
        centre.mBinding.btnMsg.performClick();
        RecyclerView rv = this.<MsgListAct>follow(centre).get().mBinding.rv;
        // The title expected at the top once the first two rows are gone.
        String third = text(laidOutRow(rv, 2).findViewById(R.id.tv_title));
        for (int i = 0; i < 2; i++) {
            laidOutRow(rv, i).findViewById(R.id.ll_down_up).performClick();
            settle();
        }
        // 第一則的刪除已有回應、尚未處理時，第二則也點了刪除
        laidOutRow(rv, 0).findViewById(R.id.tv_del).performClick();
        // Waits until the main looper has work queued, that is the first delete's answer has
        // arrived but not yet run, giving up after 15 s.
        for (long end = System.currentTimeMillis() + 15000; shadowOf(Looper.getMainLooper()).isIdle()
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(5);
        }
        // The second tap comes before that answer is handled, while row 1 still holds the second
        // message.
        laidOutRow(rv, 1).findViewById(R.id.tv_del).performClick();
        settle();
        // Had a delete used a shifted position, another row would have gone and the third message
        // would not be on top.
        assertEquals(third, text(laidOutRow(rv, 0).findViewById(R.id.tv_title)));
    }

    @Test
    public void categoriesOpenTheirScreensAndLongPressCopies() {
        String lin = "lin@mail.example";
        MemberCenterAct centre = openMemberCentre(lin, "xyz789");
        centre.mBinding.btnMsg.performClick();
        MsgListAct list = this.<MsgListAct>follow(centre).get();
        assertEquals("尚無訊息", text(laidOutRow(list.mBinding.rv, 0).findViewById(R.id.tv_hint)));

        // 新的排在上面：先 1–5，再 6–9
        for (String category : new String[]{"5", "4", "3", "2", "1"}) {
            server.addMessage(lin, "分類" + category, "內容" + category, category, "", "0");
        }
        centre.mBinding.btnMsg.performClick();
        list = this.<MsgListAct>follow(centre).get();
        RecyclerView rv = list.mBinding.rv;
        // Each entry is the started screen's simple name, its type extra, its title and its url;
        // the order follows categories 1 to 5.
        String[] targets = {"NewsAct -1 null null", "TheatreAct 0 戲劇 null", "TheatreAct 1 綜藝 null",
                "TheatreAct 2 綜合 null", "ChangChunAct -1 null null"};
        for (int i = 0; i < 5; i++) {
            assertEquals(targets[i], open(list, rv, i));
        }
        // A long press on the title copies it and shows a toast.
        laidOutRow(rv, 0).findViewById(R.id.tv_title).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("分類1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已複製內容", ShadowToast.getTextOfLatestToast());

        // The last argument decides how a url message opens: "1" goes out through ACTION_VIEW, "0"
        // opens WebViewAct with the url.
        server.addMessage(lin, "分類9外部", "內容", "9", "http://shop.example/out", "1");
        server.addMessage(lin, "分類9", "內容", "9", "http://shop.example/in", "0");
        server.addMessage(lin, "分類8", "內容", "8", "", "0");
        // Category 7 has empty content; it sits in row 1 once the list is newest first, which the
        // long press below relies on.
        server.addMessage(lin, "分類7", "", "7", "", "0");
        server.addMessage(lin, "分類6", "內容", "6", "", "0");
        centre.mBinding.btnMsg.performClick();
        list = this.<MsgListAct>follow(centre).get();
        rv = list.mBinding.rv;
        targets = new String[]{"IShoppingAct -1 null null", "VideoAct -1 null null", "RedWhiteTvAct -1 null null",
                "WebViewAct -1 推播詳情 http://shop.example/in", Intent.ACTION_VIEW + " http://shop.example/out"};
        for (int i = 0; i < 5; i++) {
            assertEquals(targets[i], open(list, rv, i));
        }
        laidOutRow(rv, 1).findViewById(R.id.ll_down_up).performClick();
        settle();
        laidOutRow(rv, 1).findViewById(R.id.tv_content_more).performLongClick();
        assertEquals("複製內容為空", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the row; what it started: the screen, its type, title and url extras (or the browser's action and url). */
    private static String open(MsgListAct list, RecyclerView rv, int position) {
        laidOutRow(rv, position).findViewById(R.id.item_view).performClick();
        Intent i = shadowOf(list).getNextStartedActivity();
        // An intent with no component is the implicit browser case.
        if (i.getComponent() == null) {
            return i.getAction() + " " + i.getDataString();
        }
        String screen = i.getComponent().getClassName();
        // A missing extra shows as -1 or null, so screens opened without type, title or url still
        // compare.
        return screen.substring(screen.lastIndexOf('.') + 1) + " " + i.getIntExtra("type", -1) + " "
                + i.getStringExtra("title") + " " + i.getStringExtra("url");
    }
}
