/*
 * Robolectric tests of the vote screen, reached from the red/white page once the demo account (30
 * balls) has logged in. openVote closes the opening rules dialog. enter() picks a team and fills
 * the amount dialog, and vote() passes the confirm and result dialogs and returns the result as
 * "title/message". balances() joins the ball count and both team totals with slashes, so one
 * assertion checks all three after each vote. Refusals show up as toasts, as a missing confirm
 * dialog, or as result texts after `server` changes the vote state.
 */
package com.syletro.ttv.redwhite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.syletro.ttv.R;
import com.syletro.ttv.ui.red_white.InputDialogFragment;
import com.syletro.ttv.ui.red_white.RedWhiteTvAct;
import com.syletro.ttv.ui.red_white.VoteAct;
import com.syletro.ttv.view.ExplainDialogFragment;
import com.syletro.ttv.view.HintDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Voting: rules, balances, red or white, amount, two confirmations, the server's deduction, refusals. */
public class VoteActTest extends RedWhiteTestBase {

    /** The vote screen of demo (30 balls), opened from the 紅白 page, its rules dialog closed. */
    private VoteAct openVote() {
        RedWhiteTvAct page = loggedIn("demo@mail.example", "abc123").get();
        page.findViewById(R.id.btn_vote).performClick();
        // The vote screen is built from the intent the vote button started, and its rules dialog
        // is already showing once it settles.
        VoteAct vote = Robolectric.buildActivity(VoteAct.class, started(page, VoteAct.class)).setup().get();
        settle();
        View rules = dialog(vote, ExplainDialogFragment.class);
        assertEquals("紅白投票", text(rules, R.id.tv_dialog_title));
        assertEquals(vote.getString(R.string.game_introduce5), text(rules, R.id.tv_dialog_msg));
        rules.findViewById(R.id.tv_dialog_confirm).performClick();
        settle();
        return vote;
    }

    /** Taps a team, enters the amount and confirms it; the dialog left open. */
    private View enter(VoteAct vote, int team, String amount) {
        vote.findViewById(team).performClick();
        settle();
        // The amount dialog only exists after the team tap has settled.
        View input = dialog(vote, InputDialogFragment.class);
        ((EditText) input.findViewById(R.id.et)).setText(amount);
        input.findViewById(R.id.tv_dialog_confirm).performClick();
        settle();
        return input;
    }

    /** Enters the amount, confirms both dialogs; the result dialog's title and message. */
    private String vote(VoteAct vote, int team, String amount) {
        enter(vote, team, amount);
        // The confirm step and the result step both use HintDialogFragment. Each is read at its
        // own step, and the last one added is taken.
        View confirm = dialog(vote, HintDialogFragment.class);
        assertEquals("確定投票？", text(confirm, R.id.tv_dialog_title));
        assertEquals("一經確定後，將自動從您的紅白球中扣除", text(confirm, R.id.tv_dialog_msg));
        confirm.findViewById(R.id.tv_dialog_confirm).performClick();
        settle();
        // Once the vote is confirmed, the amount dialog must be gone.
        assertNull(dialog(vote, InputDialogFragment.class));
        View result = dialog(vote, HintDialogFragment.class);
        String shown = text(result, R.id.tv_dialog_title) + "/" + text(result, R.id.tv_dialog_msg);
        result.findViewById(R.id.tv_dialog_confirm).performClick();
        settle();
        return shown;
    }

    /**
     * For example, after 12 red votes from 30 balls this reads "18/12/0".
     */
    private String balances(VoteAct vote) {
        return text(vote, R.id.tv_vote_num) + "/" + text(vote, R.id.tv_red_team_num) + "/" + text(vote, R.id.tv_white_team_num);
    }

    @Test
    public void voteDeductsBallsAndAddsTeamVotes() {
        VoteAct vote = openVote();
        assertEquals("30/0/0", balances(vote));
        // 12 red votes take the balls from 30 to 18, and 5 white votes then take them to 13. Each
        // team total grows only by its own votes.
        assertEquals("投票成功/", vote(vote, R.id.btn_red_vote, "12"));
        assertEquals("18/12/0", balances(vote));
        assertEquals("投票成功/", vote(vote, R.id.btn_white_vote, "5"));
        assertEquals("13/12/5", balances(vote));
    }

    @Test
    public void dialogShownTwiceAtOnceIsAddedOnce() {
        // Only the red/white page is needed here, with no login. The same fragment instance is
        // shown twice before anything settles.
        RedWhiteTvAct page = openFromHome().get();
        ExplainDialogFragment rules = ExplainDialogFragment.newBuilder().setTitle("紅白投票").build();
        rules.show(page.getSupportFragmentManager(), "");
        rules.show(page.getSupportFragmentManager(), "");
        settle();
        // Collections.frequency counts that instance in the manager's fragment list, and the count
        // must be exactly one.
        assertEquals(1, Collections.frequency(page.getSupportFragmentManager().getFragments(), rules));
    }

    @Test
    public void refusedVotes() {
        VoteAct vote = openVote();
        // An empty amount gives a toast and leaves the dialog open, so the same view is reused for
        // the next try.
        View input = enter(vote, R.id.btn_red_vote, "");
        assertEquals("請輸入投票數", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.et)).setText("0");
        input.findViewById(R.id.tv_dialog_confirm).performClick();
        // Zero is refused as well, and no confirm dialog opens.
        assertEquals("投票數不能低於0票", ShadowToast.getTextOfLatestToast());
        assertNull(dialog(vote, HintDialogFragment.class));
        input.findViewById(R.id.tv_dialog_cancel).performClick();
        settle();

        // 31 is one more than the 30 balls held, so the vote is refused and the failure message
        // shows.
        assertEquals("投票失敗/請確認紅白球數量及網路連線狀態後，再次嘗試。", vote(vote, R.id.btn_white_vote, "31"));
        server.setVoteState("2");
        // With voting closed the result title says so, and after both refusals the balances are
        // still 30/0/0.
        assertEquals("投票已結束/", vote(vote, R.id.btn_red_vote, "1"));
        assertEquals("30/0/0", balances(vote));
        server.setVoteState("1");
        // Spending all 30 balls is accepted and leaves 0 balls and 30 white votes.
        assertEquals("投票成功/", vote(vote, R.id.btn_white_vote, "30"));
        assertEquals("0/0/30", balances(vote));
    }
}
