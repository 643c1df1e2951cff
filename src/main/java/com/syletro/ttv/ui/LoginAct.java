/*
 * Login screen that checks the typed account and password as they change and again on submit. It
 * posts them with the app version to the login endpoint and stores the returned user. It then
 * fetches the Firebase instance-id token, stores it, and registers it with the server under the
 * new user token. All field checks and API failures share one error line, which each check either
 * shows or clears.
 */
package com.syletro.ttv.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.syletro.ttv.R;
import com.syletro.ttv.base.act.BaseActImpl;
import com.syletro.ttv.bean.UserInfo;
import com.syletro.ttv.databinding.ActivityLoginBinding;
import com.syletro.ttv.https.RetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.manager.UserManager;
import com.syletro.ttv.ui.forget_psw.FgPswVerifyEmailAct;
import com.syletro.ttv.ui.register.VerifyEmailAct;
import com.syletro.ttv.utils.AppVersionUtil;
import com.syletro.ttv.utils.LogUtil;
import com.syletro.ttv.utils.StrUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginAct extends BaseActImpl<ActivityLoginBinding> {
    @Override
    public void initUIAndData(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        setVisibilityTitle(View.GONE);
        initOnClick();
    }

    private void initOnClick() {
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginAct.this.finish();
            }
        });

        mBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginApi();
            }
        });

        mBinding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(LoginAct.this, VerifyEmailAct.class);
                startActivity(it);
            }
        });

        mBinding.btnForgetPsw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent forgetPswIntent = new Intent(LoginAct.this, FgPswVerifyEmailAct.class);
                startActivity(forgetPswIntent);
            }
        });

        // Each keystroke rechecks only this field, and a valid result clears the shared error
        // line, so typing here can hide an error left by the password field.
        mBinding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verifyEmail(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.etPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verifyPsw(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Logs in with the entered account and password.
     */
    private void loginApi() {
        String email = mBinding.etEmail.getText().toString();
        String psw = mBinding.etPsw.getText().toString();
        // The account is checked first, so when both fields are bad only the account message
        // shows; either early return sends no request.
        if (!verifyEmail(email)) {
            return;
        }
        if (!verifyPsw(psw)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("account", email);
        map.put("password", psw);
        String version = AppVersionUtil.getVersion(this);
        // The version key is left out entirely when the helper returns null or an empty string.
        if (!TextUtils.isEmpty(version)) {
            map.put("version", version);
        }

        RetrofitManager.getInstance().Post("Account/login_new", map, new ACallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // A null body neither saves a user nor closes the screen, and it shows no message.
                if (data != null) {
                    // This must run before toRegId, because regIdForLoggedIn reads the user token
                    // back from UserManager.
                    UserManager.getInstance().updateUserInfo(data);
                    toRegId();
                    // The screen closes without waiting for the token; the Firebase and
                    // registration callbacks still run later and pass this activity to getVersion.
                    finish();
                }
            }

            @Override
            public void onApiFail(Throwable t) {
                // The failure message goes into the same error line the field checks use.
                LoginAct.this.showErrInfo(t.getMessage());
            }

            @Override
            public void onStart() {
                // The load dialog is shown here and hidden in onComplete, bracketing the request.
                LoginAct.this.showActLoadDialog();
            }

            @Override
            public void onComplete() {
                LoginAct.this.dismissActLoadDialog();
            }
        });
    }

    private void toRegId() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        // On failure nothing is stored or sent; the exception is only logged.
                        if (!task.isSuccessful()) {
                            LogUtil.debugE("LoginAct", "getInstanceId failed=" + task.getException());
                            return;
                        }
                        LogUtil.debugE("LoginAct", "getInstanceId success=" + task.getResult().getToken());
                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        // The token is saved locally before the server call, so it stays stored
                        // even if registration fails.
                        UserManager.getInstance().updateRegId(token);
                        regIdForLoggedIn(token);
                    }
                });
    }

    private void regIdForLoggedIn(String regId) {
        Map<String, String> headers = new HashMap<>();
        // The user token from the login response travels as a request header, while the new token
        // goes in the body.
        headers.put("token", UserManager.getInstance().getUserInfo().getToken());

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("regId", regId);
        String version = AppVersionUtil.getVersion(this);
        if (!TextUtils.isEmpty(version)) {
            paramsMap.put("version", version);
        }

        // Either outcome is only logged, with no retry and no change to the screen.
        RetrofitManager.getInstance().Post("Account/set_regid", headers, paramsMap, new ACallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                LogUtil.debugE("regIdForLoggedIn", "已登陆-绑定成功" + regId);
            }

            @Override
            public void onApiFail(Throwable t) {
                LogUtil.debugE("regIdForLoggedIn", "已登陆-绑定失败" + regId);
            }
        });
    }

    private boolean verifyPsw(String psw) {
        // Only emptiness is checked, so any non-empty password passes and clears the error line.
        if (TextUtils.isEmpty(psw)) {
            showErrInfo("請輸入您的密碼");
            return false;
        }
        dismissErrInfo();
        return true;
    }

    /**
     * The text and its icon are always shown and hidden together.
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

    private boolean verifyEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            showErrInfo("請輸入您的帳號");
            return false;
        }
        // An account that is non-empty but fails StrUtil.isEmail gets a format message instead of
        // the empty-field message.
        if (!StrUtil.isEmail(email)) {
            showErrInfo("您輸入的帳號格式有誤");
            return false;
        }
        dismissErrInfo();
        return true;
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_login;
    }
}
