/*
 * Lets the user spend red/white balls as votes for the red or white team. On start it wires the
 * buttons, shows the rules dialog and loads the user's profile to fill the ball balance and the
 * two team totals. A vote button opens an input dialog for the amount and then a confirmation
 * dialog. Confirming closes both and posts the team code and amount; a result dialog follows, and
 * on success the profile is loaded again so the numbers on screen match the server. The input
 * dialog is kept in a field so the confirmation callback can close it.
 */
package com.syletro.ttv.ui.red_white;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.syletro.ttv.R;
import com.syletro.ttv.base.act.BaseActImpl;
import com.syletro.ttv.bean.UserInfo;
import com.syletro.ttv.databinding.ActivityVoteBinding;
import com.syletro.ttv.https.RetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.https.exception.ApiException;
import com.syletro.ttv.manager.UserManager;
import com.syletro.ttv.utils.AppVersionUtil;
import com.syletro.ttv.utils.DisplayUtils;
import com.syletro.ttv.view.ExplainDialogFragment;
import com.syletro.ttv.view.HintDialogFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoteAct extends BaseActImpl<ActivityVoteBinding> {

    /**
     * Holds the input dialog from the latest vote click. It is replaced on every click and read by
     * the confirmation callback to close that dialog once the vote is confirmed.
     */
    private InputDialogFragment inputDialogFragment;

    @Override
    public void initUIAndData(Bundle savedInstanceState) {
        initOnClick();
        showExplainDialog();
        // The profile is fetched on every entry so the counts start current; voteApi calls this
        // again after a successful vote.
        getUserInfoApi();
    }

    private void showExplainDialog() {
        //规则说明
        ExplainDialogFragment.newBuilder()
                .setTitle("紅白投票")
                .setMsg_text_size(12)
                .setMsg(getString(R.string.game_introduce5))
                .setShowConfirmButton(true)
                .setOnConfirmClickListener(new ExplainDialogFragment.DialogOnConfirmClickListener() {
                    @Override
                    public void onConfirmClickCallback(ExplainDialogFragment dialog) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "");
    }

    /**
     * The underline flag is OR-ed into the existing paint flags, so other flags already set on the
     * explanation text are kept.
     */
    private void initOnClick() {
        //下划线
        mBinding.tvExexplain.getPaint().setFlags(mBinding.tvExexplain.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        /*******************************************点击事件*************************************************************/
        mBinding.btnRedVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Team code "1" is the red team, matching the team parameter described on voteApi.
                VoteAct.this.showInputDialog("1");
            }
        });
        mBinding.btnWhiteVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Team code "2" is the white team.
                VoteAct.this.showInputDialog("2");
            }
        });
        mBinding.tvExexplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoteAct.this.showExplainDialog();
            }
        });
    }

    /**
     * A fresh input dialog is made per click, and the team code is captured in its listener, so
     * the amount entered is always paired with the button the user pressed.
     */
    private void showInputDialog(final String team) {
        inputDialogFragment = new InputDialogFragment();
        inputDialogFragment.setOnConfirmCilckListener(new InputDialogFragment.OnConfirmClickListener() {
            @Override
            public void getInputNum(final int num, DialogFragment dialog) {
                // Nothing is sent yet. The input dialog stays open behind the confirmation and is
                // closed only when the vote is confirmed.
                showVoteHintDialog(num, team);

            }
        });
        inputDialogFragment.show(getSupportFragmentManager(), "");
    }

    private void showVoteHintDialog(final int num, final String team) {
        HintDialogFragment.newBuilder()
                .setImg_width(DisplayUtils.dp2px(this, 85))
                .setImg_height(DisplayUtils.dp2px(this, 70))
                .setLogoImg(R.mipmap.dialog_vote_hint_logo)
                .setTitle("確定投票？")
                .setMsg("一經確定後，將自動從您的紅白球中扣除")
                .setMsg_text_size(12)
                .setConfirmButtonText("確認")
                .setConfirm_button_bg(R.drawable.btn_red_10_bg)
                .setConfirm_button_text_color("#FFFFFFFF")
                .setCancelButtonText("取消")
                .setCancel_button_bg(R.drawable.btn_red_10_transparent_10_bg)
                .setCancel_button_text_color("#FFE4403D")
                .setShowCancelButton(true)
                .setShowConfirmButton(true)
                .setOnConfirmClickListener(new HintDialogFragment.DialogOnConfirmClickListener() {
                    @Override
                    public void onConfirmClickCallback(HintDialogFragment dialog) {
                        dialog.dismiss();
                        // The field still refers to the dialog that produced num, because a new
                        // one is created only by another vote click.
                        VoteAct.this.inputDialogFragment.dismiss();
                        // The request starts after both dialogs are closed; no check on num is
                        // made here before sending.
                        VoteAct.this.voteApi(team, num);
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "");

    }

    /**
     * Shared result dialog for success and failure, differing only in logo, title and message. Its
     * single button just closes it.
     */
    private void showVoteStatusDialog(int logo, String title, String msg) {
        HintDialogFragment.newBuilder()
                .setImg_width(DisplayUtils.dp2px(this, 89))
                .setImg_height(DisplayUtils.dp2px(this, 70))
                .setLogoImg(logo)
                .setTitle(title)
                .setMsg(msg)
                .setConfirmButtonText("確認")
                .setShowConfirmButton(true)
                .setOnConfirmClickListener(new HintDialogFragment.DialogOnConfirmClickListener() {
                    @Override
                    public void onConfirmClickCallback(HintDialogFragment dialog) {
                        dialog.dismiss();
                    }
                })
                .setConfirm_button_bg(R.drawable.btn_red_10_bg)
                .build()
                .show(getSupportFragmentManager(), "");
    }

    /**
     * @param team 队伍 参加队伍1红队2白队
     * @param vote 投票数
     */
    private void voteApi(String team, int vote) {
        // The session token travels as a header and the vote fields go in the form map. Values are
        // sent as strings, so an amount of 5 becomes "5".
        Map<String, String> headers = new HashMap<>();
        headers.put("token", UserManager.getInstance().getUserInfo().getToken());
        Map<String, String> map = new HashMap<>();
        map.put("vote", vote + "");
        map.put("team", team);//参加队伍
        String version = AppVersionUtil.getVersion(this);
        // An empty or null version leaves the key out rather than sending an empty value.
        if (!TextUtils.isEmpty(version)) {
            map.put("version", version);
        }
        RetrofitManager.getInstance().Post("Account/to_vote", headers, map, new ACallback<List<String>>() {


            @Override
            public void onSuccess(List<String> strings) {
                // On success the message is empty, and the profile is reloaded so the balance and
                // team totals reflect the balls just spent.
                showVoteStatusDialog(R.mipmap.dialog_vote_success_logo, "投票成功", "");
                VoteAct.this.getUserInfoApi();
            }

            @Override
            public void onApiFail(Throwable e) {
                // Server code 114 gets its own "voting ended" title. Any other failure, including
                // errors that are not ApiException, gets the generic failure text asking the user
                // to check their ball count and connection.
                if (e instanceof ApiException && ((ApiException) e).getCode() == 114) {
                    showVoteStatusDialog(R.mipmap.dialog_vote_fail_logo, "投票已結束", "");
                } else {
                    showVoteStatusDialog(R.mipmap.dialog_vote_fail_logo, "投票失敗", "請確認紅白球數量及網路連線狀態後，再次嘗試。");
                }
            }
        });
    }

    /**
     * 获取个人资料
     */
    private void getUserInfoApi() {
        Map<String, String> headers = new HashMap<>();
        headers.put("token", UserManager.getInstance().getUserInfo().getToken());
        Map<String, String> map = new HashMap<>();
        String version = AppVersionUtil.getVersion(this);
        if (!TextUtils.isEmpty(version)) {
            map.put("version", version);
        }
        RetrofitManager.getInstance().Post("Account/get_user_info", headers, map, new ACallback<UserInfo>() {
            // Both lifecycle hooks are empty, so this request shows no loading dialog.
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                // A null profile leaves the numbers already on screen unchanged.
                if (userInfo != null) {
                    mBinding.tvVoteNum.setText(userInfo.getIntegral());
                    mBinding.tvRedTeamNum.setText(userInfo.getRed_vote());
                    mBinding.tvWhiteTeamNum.setText(userInfo.getWhite_vote());
                }

            }

            @Override
            public void onApiFail(Throwable e) {

                // Failures only show the exception message as a toast; the displayed counts are
                // left as they were.
                showActToast(e.getMessage());
            }


        });
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_vote;
    }
}
