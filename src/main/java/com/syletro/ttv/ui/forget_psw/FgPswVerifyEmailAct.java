/*
 * Drives the first step of password recovery. The user enters an email and asks for a code by
 * email, then types that code. When the server confirms it, the app moves to ResetPswAct, carrying
 * the email, the code and the token the server returned. Both buttons check their input first
 * through verifyEmail and verifyCode, which share one error row. A CountDownTimer locks the
 * send-code button while it counts. num holds the seconds left, or -1 when idle, and
 * getVerifyCodeApi reads it to decide whether to start a new timer.
 */
package com.syletro.ttv.ui.forget_psw;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.syletro.ttv.R;
import com.syletro.ttv.base.act.BaseActImpl;
import com.syletro.ttv.bean.VerifyEmailApiResult;
import com.syletro.ttv.databinding.ActivityForgetPswVerifyEmailBinding;
import com.syletro.ttv.https.RetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.utils.AppVersionUtil;
import com.syletro.ttv.utils.StrUtil;

import java.util.HashMap;
import java.util.Map;

public class FgPswVerifyEmailAct extends BaseActImpl<ActivityForgetPswVerifyEmailBinding> {

    @Override
    public int getContentViewID() {
        return R.layout.activity_forget_psw_verify_email;
    }

    @Override
    public void initUIAndData(Bundle savedInstanceState) {
        setVisibilityTitle(View.GONE);
        // Built here with the default 3 minutes; a successful send rebuilds it from the server's
        // time_remaining.
        initTimer();
        mBinding.ivBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email is checked before the code, so when both are invalid only the email
                // message shows; a failed check leaves its message in the error row and ends the
                // click.
                String email = mBinding.etEmail.getText().toString();

                if(!verifyEmail(email))
                    return;

                final String code = mBinding.etVerifyCode.getText().toString();

                if(!verifyCode(code))
                    return;

                verifyApi(email,code);

            }
        });

        mBinding.btnVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the email is needed to ask for a code; the code field is not checked here.
                String email = mBinding.etEmail.getText().toString();

                if(!verifyEmail(email))
                    return;

                getVerifyCodeApi(email);
            }
        });
        mBinding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so the error row updates live; verifyCode writes to the
                // same row, so whichever field was edited last decides what the row shows.
                verifyEmail(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text clears the shared error row, even if an email error was
                // showing there.
                verifyCode(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 校验验证码的api（验证码校验通过之后才能跳到重置密码的页面）
     */
    private void verifyApi(final String email, final  String code){
        Map<String,String> params = new HashMap<>();
        params.put("email",email);
        params.put("code",code);
        // The version key is added only when AppVersionUtil returns a non-empty string, so the
        // request omits it rather than sending an empty value.
        String version = AppVersionUtil.getVersion(this);
        if(!TextUtils.isEmpty(version))
            params.put("version",version);

        RetrofitManager.getInstance().Post("Account/verify", params, new ACallback<VerifyEmailApiResult>() {
            @Override
            public void onSuccess(VerifyEmailApiResult result) {
               // The token returned here is what ResetPswAct sends as its token header; this
               // activity stays open beneath it and is finished from there after a successful
               // reset.
               Intent intent = new Intent(FgPswVerifyEmailAct.this,ResetPswAct.class);
               intent.putExtra("email",email);
               intent.putExtra("code",code);
               intent.putExtra("token",result.getToken());
               startActivity(intent);
            }

            @Override
            public void onApiFail(Throwable e) {
                showActToast(e.getMessage());
            }

            @Override
            public void onStart() {
                // The loading dialog is shown in onStart and removed in onComplete, so it wraps
                // the whole request whether it succeeds or fails.
                showActLoadDialog();
            }

            @Override
            public void onComplete() {
                dismissActLoadDialog();
            }
        });

    }

    /**
     * 验证码计数器
     */
    int time_remaining = 3*60;
    /**
     * 当时间耗完的时候赋值为-1
     */
    long num = -1;
    /**
     * initTimer replaces this with a new instance each time rather than restarting it;
     * initUIAndData always builds one first, so onDestroy finds it non-null.
     */
    CountDownTimer countDownTimer;
    private void initTimer(){
        // Duration is time_remaining seconds (3*60*1000 = 180000 ms by default), with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(time_remaining*1000,1000){
            @Override
            public void onTick(long millisUntilFinished) {
                 // Integer division truncates: with 179999 ms left, num becomes 179 and the button
                 // reads "179s".
                 num = millisUntilFinished/1000;
                 setSendVerifyCodeStatus(mBinding.btnVerifyCode,true,num);
            }

            @Override
            public void onFinish() {
                // Resetting to -1 marks the timer idle, which lets the next successful send build
                // and start a fresh one.
                num = -1;
                setSendVerifyCodeStatus(mBinding.btnVerifyCode,false,num);
            }
        };
    }
    /**
     * 设置获取验证码按钮的状态
     */
    private void setSendVerifyCodeStatus(TextView tv, boolean isCounting, long num){
        // While counting, the button is disabled and shows the seconds left, for example "42s", so
        // no new send can be requested; otherwise it is re-enabled with the resend label.
        if(isCounting){
            tv.setEnabled(false);
            tv.setTextColor(getResources().getColor(R.color.verify_code_invalid_color));
            tv.setText(num+"s");
        }else{
            tv.setEnabled(true);
            tv.setTextColor(getResources().getColor(R.color.verify_code_effective_color));
            tv.setText("重新獲取");
        }
    }

    /**
     * 开启http请求获取验证码
     */
    private void getVerifyCodeApi(final String email){
        Map<String,String> params = new HashMap<>();
        params.put("email",email);
        // type is sent as the fixed value "2" alongside the email; version is added only when
        // non-empty, as in verifyApi.
        params.put("type","2");
        String version = AppVersionUtil.getVersion(this);
        if(!TextUtils.isEmpty(version))
            params.put("version",version);

        RetrofitManager.getInstance().Post("Account/send_code", params, new ACallback<VerifyEmailApiResult>() {
            @Override
            public void onSuccess(VerifyEmailApiResult verifyEmailApiResult) {

                // The server's time_remaining replaces the current value only when StrUtil.isInt
                // accepts it; otherwise the previous value, 180 at first, is kept. For example,
                // "60" gives a 60-second lock on the next timer built.
                if(StrUtil.isInt(verifyEmailApiResult.getTime_remaining()))
                    time_remaining = Integer.parseInt(verifyEmailApiResult.getTime_remaining());

                // A timer still counting (num >= 0) is left running, so a new server value takes
                // effect only after the current countdown ends.
                if(num<0) {
                    initTimer();
                    countDownTimer.start();
                }

                showActToast("發送成功，請立即收取信箱驗證碼進行下一步");
            }

            @Override
            public void onApiFail(Throwable e) {
                showActToast(e.getMessage());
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



    @Override
    protected void onDestroy() {
        // 离开页面时停止倒计时
        countDownTimer.cancel();
        // Cancelling here stops onTick and onFinish from updating the button after the page is
        // closed.
        super.onDestroy();
    }

    /**
     * 展示出错信息
     */
    private void showErrInfo(String text){
        // The text and its icon are shown as a pair; dismissErrInfo hides both and clears the
        // text.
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

    /**
     * 校验邮箱
     */
    private boolean verifyEmail(String email){
        // Empty text gets the enter-your-email message, and only non-empty text reaches
        // StrUtil.isEmail; true is returned only after the error row is cleared.
        if(TextUtils.isEmpty(email)){
            showErrInfo("請輸入您的電子信箱");
            return false;
        }else if(!StrUtil.isEmail(email)){
            showErrInfo("請輸入正確的email格式");
            return false;
        }else{
            dismissErrInfo();
            return true;
        }
    }

    /**
     * 校验验证码
     */
    private boolean verifyCode(String verify){
        // Only emptiness is checked here; any non-empty code passes and is judged by the server in
        // verifyApi.
        if(TextUtils.isEmpty(verify)){
            showErrInfo("請輸入驗證碼");
            return false;
        }else{
            dismissErrInfo();
            return true;
        }
    }
}
