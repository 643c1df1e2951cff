/*
 * Shows the email step of sign-up: it checks the typed address, asks the server to send a code,
 * and then checks the code before opening RegisterAct. The send button posts Account/send_code. On
 * success the countdown is rebuilt from the server's time_remaining, but only when none is already
 * running. The next button posts Account/verify and passes the email, the code and the returned
 * token on. num and time_remaining are shared between the request callback and the CountDownTimer,
 * and onDestroy cancels whichever timer was built last.
 */
package com.syletro.ttv.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syletro.ttv.R;
import com.syletro.ttv.base.act.BaseActImpl;
import com.syletro.ttv.bean.VerifyEmailApiResult;
import com.syletro.ttv.databinding.ActivityVerifyEmailBinding;
import com.syletro.ttv.https.RetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.utils.AppVersionUtil;
import com.syletro.ttv.utils.StrUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 输入邮箱
 */
public class VerifyEmailAct extends BaseActImpl<ActivityVerifyEmailBinding> {

    /**
     * initTimer runs before any click is possible, so countDownTimer is never null when onDestroy
     * cancels it, even if no code was ever requested.
     */
    @Override
    public void initUIAndData(Bundle savedInstanceState) {

        initTimer();
        initOnClick();
    }

    private void initOnClick() {
        // If validation fails, verifyEmail has already shown its toast and no request is sent.
        mBinding.btnVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = mBinding.etEmail.getText().toString();
                if (!verifyEmail(email)) {
                    return;
                }
                getVerifyCodeApi(email);
            }
        });
        // The email is checked before the code, so at most one toast appears per tap, and
        // verifyApi runs only when both checks pass.
        mBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = mBinding.etEmail.getText().toString();
                if (!verifyEmail(email)) {
                    return;
                }
                String code = mBinding.etVerifyCode.getText().toString();
                if (!verifyCode(code)) {
                    return;
                }
                verifyApi(email, code);
            }
        });
    }

    //获取验证码api
    private void getVerifyCodeApi(String email) {

        // The version is added only when it is non-empty, so the request leaves the key out rather
        // than sending an empty value.
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("type", "1");
        String version = AppVersionUtil.getVersion(VerifyEmailAct.this);
        if (!TextUtils.isEmpty(version)) {
            map.put("version", version);
        }

        RetrofitManager.getInstance().Post("Account/send_code", map, new ACallback<VerifyEmailApiResult>() {
            @Override
            public void onSuccess(VerifyEmailApiResult verifyEmailApiResult) {
                // The countdown length changes only when the server value parses as an int;
                // otherwise the last value is kept, starting at 180. For example, "60" gives a
                // 60-second countdown on the next rebuild.
                if (StrUtil.isInt(verifyEmailApiResult.getTime_remaining())) {
                    time_remaining = Integer.parseInt(verifyEmailApiResult.getTime_remaining());
                }
                // num is below zero only before the first start and after onFinish resets it to
                // -1; while the timer ticks it is 0 or more, so a success during a countdown does
                // not restart it.
                if (num < 0) {
                    // 依服务器返回的剩余时间重建倒计时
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

    //验证结果api接口
    private void verifyApi(final String email, final String code) {

        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("code", code);
        String version = AppVersionUtil.getVersion(VerifyEmailAct.this);
        if (!TextUtils.isEmpty(version)) {
            map.put("version", version);
        }

        RetrofitManager.getInstance().Post("Account/verify", map, new ACallback<VerifyEmailApiResult>() {
            @Override
            public void onSuccess(VerifyEmailApiResult verifyEmailApiResult) {
                // The verify reply's token travels with the email and code to RegisterAct; this
                // activity is not finished here, so Back returns to it.
                Intent intent = new Intent(VerifyEmailAct.this, RegisterAct.class);
                intent.putExtra("email", email);
                intent.putExtra("code", code);
                intent.putExtra("token", verifyEmailApiResult.getToken());
                startActivity(intent);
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

    //验证验证码
    private boolean verifyCode(String code) {
        // Only emptiness is checked; the code's format is left to the server's verify call.
        if (TextUtils.isEmpty(code)) {
            showActToast("請輸入驗證碼");
            return false;
        }
        return true;
    }

    /**
     * Returns false with a toast for an empty address first, then for one that StrUtil.isEmail
     * rejects.
     */
    private boolean verifyEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            showActToast("請輸入您的電子信箱");
            return false;
        }
        if (!StrUtil.isEmail(email)) {
            showActToast("請輸入正確的email格式");
            return false;
        }
        return true;
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_verify_email;
    }

    /**
     * num holds the seconds last shown on the button, with -1 meaning no countdown; time_remaining
     * holds the seconds used for the next timer built.
     */
    long num = -1;//邮箱验证码倒计时
    int time_remaining = 180;

    private void initTimer() {
        // The duration is time_remaining seconds turned into milliseconds, so 180 gives 180000 ms
        // with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(time_remaining * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 179600 ms left shows as "179s".
                num = millisUntilFinished / 1000;
                setSendVerifyCodeStatus(mBinding.btnVerifyCode, true, num);
            }

            @Override
            public void onFinish() {
                // Resetting to -1 lets the next successful send rebuild and start the timer.
                num = -1;
                setSendVerifyCodeStatus(mBinding.btnVerifyCode, false, num);
            }
        };
    }

    /**
     * With status true, the button is disabled and shows the seconds in the invalid colour; with
     * false, it is re-enabled with the retry text in the effective colour.
     */
    private void setSendVerifyCodeStatus(final TextView textView, final boolean status, long time) {
        if (status) {
            textView.setEnabled(false);
            textView.setTextColor(getResources().getColor(R.color.verify_code_invalid_color));
            textView.setText(time + "s");
        } else {
            textView.setEnabled(true);
            textView.setTextColor(getResources().getColor(R.color.verify_code_effective_color));
            textView.setText("重新獲取");
        }
    }

    /**
     * First built in initUIAndData and replaced by each send that restarts the countdown;
     * onDestroy cancels only the current instance.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        // 离开页面时停止倒计时
        countDownTimer.cancel();
        super.onDestroy();
    }

}
