/*
 * Runs the change-password screen, where three text fields are checked as the user types and
 * again, in order, when the update button is pressed. Every check writes to one shared error label
 * and icon: a failure shows its message, and a pass hides them. That means the label reflects
 * whichever check ran last. Once all three checks pass, the form is posted with the login token as
 * a header. On success a dialog opens, and confirming it clears the stored user and returns to the
 * main activity.
 */
package com.syletro.ttv.ui.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.syletro.ttv.R;
import com.syletro.ttv.base.act.BaseActImpl;
import com.syletro.ttv.databinding.ActivityUpdatePswBinding;
import com.syletro.ttv.https.RetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.manager.UserManager;
import com.syletro.ttv.ui.MainActivity;
import com.syletro.ttv.utils.AppVersionUtil;
import com.syletro.ttv.utils.StrUtil;
import com.syletro.ttv.view.HintDialogFragment;

import java.util.HashMap;
import java.util.Map;

public class UpdatePswAct extends BaseActImpl<ActivityUpdatePswBinding> {
    @Override
    public int getContentViewID() {
        return R.layout.activity_update_psw;
    }

    @Override
    public void initUIAndData(Bundle savedInstanceState) {
        initOnClick();
    }

    private void initOnClick() {
        // Each watcher re-validates only its own field on every change. Editing one field can
        // therefore hide an error that another field still has.
        mBinding.etOldPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verifyOldPsw(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.etNewPsw1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verifyNewPsw(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.etNewPsw2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The confirm field is compared with the current first new-password text. Editing
                // the first field later does not re-run this comparison; only the button handler
                // re-checks all three.
                verifyRePsw(mBinding.etNewPsw1.getText().toString(), s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three values are read fresh at click time instead of being trusted from the
                // watchers. The checks run old, new, then repeat, and the first failure returns
                // early, so its message is the one left on screen.
                String oldPsw = mBinding.etOldPsw.getText().toString();
                String newPsw1 = mBinding.etNewPsw1.getText().toString();
                String newPsw2 = mBinding.etNewPsw2.getText().toString();
                //输入是否有误
                //旧密码
                if (!verifyOldPsw(oldPsw)) {
                    return;
                }
                //新密码
                if (!verifyNewPsw(newPsw1)) {
                    return;
                }
                //重复密码
                if (!verifyRePsw(newPsw1, newPsw2)) {
                    return;
                }
                //oldpassword 旧密码
                //password新密码
                //repassword 重复密码
                updatePswApi(oldPsw, newPsw1, newPsw2);
            }
        });
    }

    /**
     * Builds the request: the token goes in a header, and the three passwords go in the body under
     * the server's field names. The callback shows the loading dialog in onStart and dismisses it
     * in onComplete.
     */
    private void updatePswApi(String oldPsw, String newPsw, String rePsw) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("token", UserManager.getInstance().getUserInfo().getToken());
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("oldpassword", oldPsw);
        paramMap.put("password", newPsw);
        paramMap.put("repassword", rePsw);
        String versionName = AppVersionUtil.getVersion(this);
        // The version field is sent only when a version name was obtained; an empty or null name
        // leaves it out.
        if (!TextUtils.isEmpty(versionName)) {
            paramMap.put("version", versionName);
        }
        RetrofitManager.getInstance().PostForResult("Account/update_password", headerMap, paramMap, new ACallback<String>() {

            @Override
            public void onSuccess(String data) {
                HintDialogFragment.newBuilder()
                        .setTitle("密碼更新成功")
                        .setMsg("")
                        .setLogoImg(R.mipmap.dialog_hint_logo_finish)
                        .setShowConfirmButton(true)
                        .setOnConfirmClickListener(new HintDialogFragment.DialogOnConfirmClickListener() {
                            @Override
                            public void onConfirmClickCallback(HintDialogFragment dialog) {
                                // After a successful change, the stored user info is deleted
                                // before MainActivity starts. The boolean extra tells MainActivity
                                // that it was opened from this screen.
                                dialog.dismiss();
                                UserManager.getInstance().delUserInfo();
                                Intent intent = new Intent(UpdatePswAct.this, MainActivity.class);
                                intent.putExtra("UpdatePswAct", true);
                                startActivity(intent);
                            }
                        })
                        .build().show(getSupportFragmentManager(), "1");
            }

            @Override
            public void onApiFail(Throwable e) {
                // Request failures reuse the inline error label, showing the throwable's message
                // rather than a dialog.
                showErrInfo(e.getMessage());
            }

            @Override
            public void onStart() {
                showActLoadDialog();
            }

            @Override
            public void onComplete() {
                dismissActLoadDialog();
            }
        });
    }

    /**
     * Returns true and clears the error when the field has any text; there is no length or format
     * rule for the old password.
     */
    private boolean verifyOldPsw(String oldPsw) {
        if (TextUtils.isEmpty(oldPsw)) {
            showErrInfo("請輸入您的舊密碼");
            return false;
        }
        dismissErrInfo();
        return true;
    }

    private boolean verifyNewPsw(String newPsw) {
        if (TextUtils.isEmpty(newPsw)) {
            showErrInfo("請輸入您的新密碼");
            return false;
        }

        // Accepts only lengths from 6 to 20 inclusive, and only text StrUtil.isNumberLetter
        // accepts. For example, "abc12" (length 5) fails here.
        if (!StrUtil.isNumberLetter(newPsw) || newPsw.length() < 6 || newPsw.length() > 20) {
            showErrInfo("請輸入英數混合至少6位數的密碼!");
            return false;
        }

        if (StrUtil.isInt(newPsw) || StrUtil.isEnglish(newPsw)) {
            showErrInfo("請輸入英數混合至少6位數的密碼!");
            return false;
        }

        dismissErrInfo();
        return true;
    }

    private boolean verifyRePsw(String newPsw, String rePsw) {
        if (TextUtils.isEmpty(rePsw)) {
            showErrInfo("請再次輸入您的新密碼");
            return false;
        }

        // TextUtils.equals compares the contents exactly, so any difference in case or spacing
        // counts as a mismatch.
        if (!TextUtils.equals(newPsw, rePsw)) {
            showErrInfo("兩次密碼輸入不一致!");
            return false;
        }
        dismissErrInfo();
        return true;
    }

    /**
     * The label and the icon are always shown and hidden together; dismissErrInfo also resets the
     * text to empty.
     */
    private void showErrInfo(String errInfo) {
        mBinding.tvErr.setVisibility(View.VISIBLE);
        mBinding.ivErr.setVisibility(View.VISIBLE);
        mBinding.tvErr.setText(errInfo);
    }

    private void dismissErrInfo() {
        mBinding.tvErr.setVisibility(View.GONE);
        mBinding.ivErr.setVisibility(View.GONE);
        mBinding.tvErr.setText("");
    }
}
