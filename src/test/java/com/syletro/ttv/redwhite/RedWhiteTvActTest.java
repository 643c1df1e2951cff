/*
 * Robolectric tests that reach the red/white page the way a user does, from the home screen's
 * entry, and use the base helpers for login, dialogs and list rows. Before or between steps, tests
 * change what `server` answers: they remove the superstar and set the vote or game states. A pause
 * and resume of the activity controller makes the page fetch again and show the new state.
 * Assertions read visible texts and visibilities and check the intent each tap starts. A
 * WebViewAct is built from that intent only when its loaded URL matters.
 */
package com.syletro.ttv.redwhite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.syletro.ttv.R;
import com.syletro.ttv.manager.UserManager;
import com.syletro.ttv.ui.LoginAct;
import com.syletro.ttv.ui.WebViewAct;
import com.syletro.ttv.ui.red_white.RedWhiteTvAct;
import com.syletro.ttv.view.ExplainDialogFragment;
import com.syletro.ttv.view.HintDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** 紅白 page: superstar, vote state and balls, games, rules, first-login gift. */
public class RedWhiteTvActTest extends RedWhiteTestBase {

    /**
     * Covers the move from loading to content, the superstar texts, the button grid that opens a
     * WebViewAct with the detail title, and the details popup whose rows open pages and close the
     * popup.
     */
    @Test
    public void superstarPageShowsInfoAndOpensEachButton() {
        Intent entry = homeEntry();
        RedWhiteTvAct page;
        synchronized (server) { // the stand-in answers once this is released
            page = Robolectric.buildActivity(RedWhiteTvAct.class, entry).setup().get();
            // The page is built while the lock is held, so its request is still unanswered and the
            // loading view must still be visible.
            assertEquals(View.VISIBLE, page.findViewById(R.id.loading_view).getVisibility());
        }
        settle();
        // After settle() the answer has been applied, so loading is hidden and content is shown.
        assertEquals(View.GONE, page.findViewById(R.id.loading_view).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.content_view).getVisibility());
        assertEquals("紅白超級巨星", text(page, R.id.tv_name));
        assertEquals("每週六 20:00 現場直播", text(page, R.id.tv_first_play));

        RecyclerView grid = page.findViewById(R.id.rv_buttons);
        // There are two grid buttons. Row 1 is tapped so a position other than the first is
        // checked.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("參賽歌手", rowText(grid, 1, R.id.tv_button));
        tapRow(grid, 1);
        Intent detail = started(page, WebViewAct.class);
        assertEquals("紅白詳情", detail.getStringExtra("title"));
        // Building the WebViewAct from the started intent checks the URL the page actually loads,
        // not just the extra.
        WebViewAct web = Robolectric.buildActivity(WebViewAct.class, detail).setup().get();
        assertEquals("http://promo.example/redwhite/singers", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        page.findViewById(R.id.ll_details).performClick();
        // The popup has no id to look up, so Robolectric's application shadow returns the most
        // recently shown PopupWindow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView more = popup.getContentView().findViewById(R.id.rv);
        assertEquals(2, more.getAdapter().getItemCount());
        assertEquals("歷屆回顧", rowText(more, 0, R.id.tv_theme));
        // A popup row tap must both start the detail page and dismiss the popup; the dismissal is
        // checked last.
        tapRow(more, 1);
        detail = started(page, WebViewAct.class);
        assertEquals("紅白詳情", detail.getStringExtra("title"));
        assertEquals("http://promo.example/redwhite/join", detail.getStringExtra("url"));
        assertFalse(popup.isShowing());
    }

    /**
     * Without superstar data the error view replaces the content and shows the error message text.
     */
    @Test
    public void superstarRefusedShowsErrorView() {
        // This must run before the page opens, because the page asks for the superstar data as it
        // starts.
        server.removeSuperstar();
        RedWhiteTvAct page = openFromHome().get();
        settle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.err_view).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.content_view).getVisibility());
        assertEquals("目前沒有巨星資料", text(page, R.id.tv_error_msg));
    }

    @Test
    public void voteStateBallsAndLoginGate() {
        ActivityController<RedWhiteTvAct> controller = openFromHome();
        RedWhiteTvAct page = controller.get();
        settle();
        // While logged out, the ball count shows a dash in place of a number.
        assertEquals("紅白球：-", text(page, R.id.tv_red_whit_num));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_vote).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_un_start).getVisibility());
        // While logged out, each of these buttons must start LoginAct. started() consumes one
        // intent per tap, so each pass checks its own start.
        for (int id : new int[]{R.id.btn_winning_record, R.id.btn_game_red_white, R.id.btn_game_second_answer,
                R.id.btn_game_game_lyric, R.id.btn_vote}) {
            page.findViewById(id).performClick();
            started(page, LoginAct.class);
        }
        // The vote button is tapped again because every earlier login intent was already consumed,
        // and logIn needs a fresh one to build LoginAct from.
        page.findViewById(R.id.btn_vote).performClick();
        logIn(page, "demo@mail.example", "abc123");
        // Pause and resume make the page fetch again now that a user is logged in, and the demo
        // account then shows 30 balls.
        controller.pause().resume();
        settle();
        assertEquals("紅白球：30", text(page, R.id.tv_red_whit_num));

        // With vote state "2" the vote button is hidden and the closed-voting label shows; state
        // "0" below shows the not-started label. The label text depends on the state string.
        server.setVoteState("2");
        controller.pause().resume();
        settle();
        assertEquals(View.GONE, page.findViewById(R.id.btn_vote).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_un_start).getVisibility());
        assertEquals("投票已結束", text(page, R.id.tv_cote_1));
        server.setVoteState("0");
        controller.pause().resume();
        settle();
        assertEquals("投票尚未開始", text(page, R.id.tv_cote_1));
    }

    @Test
    public void gamesOpenWithTokenAndBallsOnlyWhenOpen() {
        // This is set before login and page load, so the game states the page fetches already
        // include it.
        server.setGameState("words_god", "1");
        RedWhiteTvAct page = loggedIn("demo@mail.example", "abc123").get();
        // The token is read after login so the expected game URLs can be built with it.
        String token = UserManager.getInstance().getUserInfo().getToken();

        page.findViewById(R.id.btn_game_red_white).performClick();
        Intent game = started(page, WebViewAct.class);
        assertEquals("紅白Lucky霸", game.getStringExtra("title"));
        WebViewAct web = Robolectric.buildActivity(WebViewAct.class, game).setup().get();
        // The game page shows the same ball count as the red/white page, 30 for the demo account.
        assertEquals("30", text(web, R.id.tv_num));
        assertEquals("https://games.example/game/Fruitplate/fruitplate?token=" + token,
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        // A hidden status icon goes with a game that opens. Below, a visible status icon goes with
        // a tap that starts nothing.
        assertEquals(View.GONE, page.findViewById(R.id.iv_status_second_answer).getVisibility());
        page.findViewById(R.id.btn_game_second_answer).performClick();
        game = started(page, WebViewAct.class);
        assertTrue(game.getBooleanExtra("game", false));
        assertEquals("https://games.example/game/Quick_king/quick_king?token=" + token, game.getStringExtra("url"));

        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_status_lyric).getVisibility());
        page.findViewById(R.id.btn_game_game_lyric).performClick();
        // The result is null because the previous started() call consumed the second game's intent
        // and the lyric tap started nothing new.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void rulesDialogsShowEachGameText() {
        RedWhiteTvAct page = openFromHome().get();
        settle();
        // Each pair holds a rule button and the string resource its dialog message must equal;
        // titles[i] is the matching title.
        int[][] rules = {{R.id.btn_dialog_red_white, R.string.game_introduce1},
                {R.id.btn_dialog_second_answer, R.string.game_introduce3}, {R.id.btn_dialog_lyric, R.string.game_introduce4}};
        String[] titles = {"紅白Lucky霸", "是日秒答王", "詞神大挑戰"};
        for (int i = 0; i < rules.length; i++) {
            page.findViewById(rules[i][0]).performClick();
            settle();
            // dialog() returns the view of the last ExplainDialogFragment added. After confirm it
            // must be null before the next button is tried, so dialogs cannot pile up.
            View dialog = dialog(page, ExplainDialogFragment.class);
            assertEquals(titles[i], text(dialog, R.id.tv_dialog_title));
            assertEquals(page.getString(rules[i][1]), text(dialog, R.id.tv_dialog_msg));
            dialog.findViewById(R.id.tv_dialog_confirm).performClick();
            settle();
            assertNull(dialog(page, ExplainDialogFragment.class));
        }
    }

    @Test
    public void firstLoginGiftShownOnce() {
        // The other account's first login gives 20 balls and a gift dialog right after loggedIn
        // returns.
        ActivityController<RedWhiteTvAct> controller = loggedIn("lin@mail.example", "xyz789");
        RedWhiteTvAct page = controller.get();
        assertEquals("紅白球：20", text(page, R.id.tv_red_whit_num));
        View gift = dialog(page, HintDialogFragment.class);
        assertEquals("首次登入贈紅白球", text(gift, R.id.tv_dialog_title));
        assertEquals("恭喜您獲得紅白球20顆", text(gift, R.id.tv_dialog_msg));
        gift.findViewById(R.id.tv_dialog_confirm).performClick();
        settle();
        // After the gift is confirmed, a fresh fetch through pause and resume must not show it
        // again.
        controller.pause().resume();
        settle();
        assertNull(dialog(page, HintDialogFragment.class));
    }
}
