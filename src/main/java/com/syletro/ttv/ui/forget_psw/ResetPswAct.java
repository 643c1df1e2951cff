/*
 * Completes password recovery: the user types a new password twice, and both entries are checked
 * live and again on confirm. The pair is then posted to Account/retrieve_password, with the token
 * FgPswVerifyEmailAct put in the intent sent as a header. On success a hint dialog asks the user
 * to log in again. Confirming it closes the verify-email screen, if it is still on the activity
 * stack, and then this screen. Validation messages and request failures share one error row.
 */
package com.syletro.ttv.ui.forget_psw;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.syletro.ttv.R;
import com.syletro.ttv.base.act.BaseActImpl;
import com.syletro.ttv.databinding.ActivityResetPswBinding;
import com.syletro.ttv.https.RetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.utils.ActivityStackUtil;
import com.syletro.ttv.utils.AppVersionUtil;
import com.syletro.ttv.utils.StrUtil;
import com.syletro.ttv.view.HintDialogFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置密码页面
 */
public class ResetPswAct extends BaseActImpl<ActivityResetPswBinding> {

    @Override
    public int getContentViewID() {
        return R.layout.activity_reset_psw;
    }

    @Override
    public void initUIAndData(Bundle savedInstanceState) {
        setVisibilityTitle(View.GONE);
        mBinding.etPsw1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the first field is rechecked when it changes; the confirmation field is
                // compared against it only when that field is edited or on confirm.
                verifyPsw1(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.etPsw2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the first field's current text, so the comparison uses what is typed there
                // now.
                verifyPsw2(mBinding.etPsw1.getText().toString(),s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.ivBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String psw1 = mBinding.etPsw1.getText().toString();
                String psw2 = mBinding.etPsw2.getText().toString();

                // The first password must pass its rules before the match is checked, so a
                // mismatch message never hides a format error.
                if(!verifyPsw1(psw1))
                    return;

                if(!verifyPsw2(psw1,psw2))
                    return;

                //更新密码
                updatePswApi(psw1,psw2);
            }
        });

    }

    /**
     * 更新密码
     */
    private void updatePswApi(String psw1, String psw2){
        // Only the token extra is read; the email and code extras set by the verify screen are not
        // used here.
        String token = getIntent().getStringExtra("token");
        Map<String,String> headerMap = new HashMap<>();
        Map<String,String> params = new HashMap<>();

        params.put("password",psw1);
        params.put("repassword",psw2);

        String version = AppVersionUtil.getVersion(this);
        if(!TextUtils.isEmpty(version))
            params.put("version",version);
        // The token goes in the headers, not the form params; NotUpdateToken is sent as the fixed
        // value "1".
        headerMap.put("token",token);
        params.put("NotUpdateToken","1");
        RetrofitManager.getInstance().PostForResult("Account/retrieve_password", headerMap, params, new ACallback<String>() {
            @Override
            public void onSuccess(String succMsg) {
                HintDialogFragment.newBuilder()
                        .setTitle("密碼更新成功")
                        .setMsg("請重新登入")
                        .setLogoImg(R.mipmap.dialog_hint_logo_finish)
                        .setShowConfirmButton(true)
                        .setOnConfirmClickListener(new HintDialogFragment.DialogOnConfirmClickListener() {
                            @Override
                            public void onConfirmClickCallback(HintDialogFragment baseDialogFragment) {
                                baseDialogFragment.dismiss();
                                //关闭验证邮箱页面
                                Activity actVerify = ActivityStackUtil.getInstance().getActivityByClass(FgPswVerifyEmailAct.class);
                                if(actVerify!=null)
                                    actVerify.finish();
                                finish();
                            }
                        }).build().show(getSupportFragmentManager(),"1");

            }

            @Override
            public void onApiFail(Throwable e) {
                // Failures show in the inline error row here, not as a toast as on the verify
                // screen.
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
     * 校验第二次输入的密码
     */
    private boolean verifyPsw2(String psw1,String psw2){
        // An empty confirmation is reported before the comparison; TextUtils.equals compares
        // content, so two identical non-empty strings pass.
        if(TextUtils.isEmpty(psw2)){
            showErrInfo("請輸入您的確認密碼");
            return false;
        }else if(!TextUtils.equals(psw1,psw2)){
            showErrInfo("兩次密碼輸入不一致!");
            return false;
        }else{
            dismissErrInfo();
            return true;
        }
    }

    /**
     * 校验第一次输入的密码
     */
    private boolean verifyPsw1(String psw){
        // There are three checks in order: the password is non-empty, it passes
        // StrUtil.isNumberLetter with a length of 6 to 20 inclusive, and it is not a string that
        // StrUtil.isInt or StrUtil.isEnglish accepts. For example, "12345" fails on length (5 <
        // 6). The last two failures show the same message.
        if(TextUtils.isEmpty(psw)){
            showErrInfo("請輸入您的密碼");
            return false;
        }else if(!StrUtil.isNumberLetter(psw)||psw.length()<6||psw.length()>20){
            showErrInfo("請輸入英數混合至少6位數的密碼!");
            return false;
        }else if(StrUtil.isInt(psw)||StrUtil.isEnglish(psw)){
            showErrInfo("請輸入英數混合至少6位數的密碼!");
            return false;
        }else{
            dismissErrInfo();
            return true;
        }
    }




    /**
     * 展示出错信息
     */
    private void showErrInfo(String text){
        // The text and its icon are shown together; dismissErrInfo hides both and clears the text.
        mBinding.tvErr.setVisibility(View.VISIBLE);
        mBinding.ivErr.setVisibility(View.VISIBLE);
        mBinding.tvErr.setText(text);
    }
    /**
     * 隐藏错误信息
     */
    private void dismissErrInfo(){
        mBinding.tvErr.setVisibility(View.GONE);
        mBinding.ivErr.setVisibility(View.GONE);
        mBinding.tvErr.setText("");
    }

}
