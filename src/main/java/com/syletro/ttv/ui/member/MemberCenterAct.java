/*
 * Shows the signed-in member's profile and settings screen. On start it fetches the profile from
 * Account/get_user_info and fills the name, phone, email, gender icon, birthday and address views.
 * It shows an unread-notification badge, taken from the launching intent's extra or fetched from
 * Account/get_broadcast_count. A sound switch mirrors the flag stored in UserManager and posts
 * each change to the server. Logout and account deletion each confirm in a dialog, post to
 * Account/logout, clear the stored user, close this screen and open LoginAct. Each request sends
 * the stored user's token as a header; the profile is fetched again after a confirmed edit, and
 * the badge after the message list returns.
 */
package com.syletro.ttv.ui.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.syletro.ttv.R;
import com.syletro.ttv.base.act.BaseActImpl;
import com.syletro.ttv.bean.NotificationInfo;
import com.syletro.ttv.bean.UserInfo;
import com.syletro.ttv.databinding.ActivityMemberCenterBinding;
import com.syletro.ttv.https.RetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.manager.UserManager;
import com.syletro.ttv.ui.LoginAct;
import com.syletro.ttv.utils.AppVersionUtil;
import com.syletro.ttv.view.HintDialogFragment;
import com.jaeger.library.StatusBarUtil;
import com.suke.widget.SwitchButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberCenterAct extends BaseActImpl<ActivityMemberCenterBinding> {

    /**
     * Request codes that onActivityResult uses to tell a return from PersonalEditAct (10000) from
     * a return from MsgListAct (10001).
     */
    public static final int REQUEST_CODE_EDIT_PERSONAL_INFO=10000;
    /**
     * Last profile returned by get_user_info; it stays null until that request succeeds, and the
     * edit button does nothing while it is null.
     */
    private UserInfo userInfo;
    public static final int REQUEST_CODE_NOTIFICATION_ACTIVITY = 10001;

    @Override
    public int getContentViewID() {
        return R.layout.activity_member_center;
    }

    @Override
    public void initUIAndData(Bundle savedInstanceState) {

        // Makes the status bar fully translucent (alpha 0) with no view to offset, and the base
        // title bar is hidden because the layout has its own back button.
        StatusBarUtil.setTranslucentForImageView(this,0,null);
        setVisibilityTitle(View.GONE);
        initOnClick();
        // The profile request and the badge setup in init do not wait for each other.
        getUserInfoApi();
        init();

    }

    private void init(){
        // A count passed by the launching screen saves a request; a missing, empty or "0" extra
        // falls through to fetching the count from the server.
        String notification_count = getIntent().getStringExtra("notification_count");
        if (!TextUtils.isEmpty(notification_count) && !notification_count.equals("0")) {
            mBinding.tvNotificationCount.setVisibility(View.VISIBLE);
            mBinding.tvNotificationCount.setText(notification_count);
        } else {
            getBroadcastCountApi();
        }

        // The initial state is set before the change listener below is attached, so loading the
        // stored flag does not post it back to the server; "1" turns the switch on and any other
        // stored value leaves it off.
        if(UserManager.getInstance().getUserSound().equals("1")){
            mBinding.switchButton.setChecked(true);
        }else{
            mBinding.switchButton.setChecked(false);
        }

        mBinding.btnDelAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HintDialogFragment.newBuilder().setTitle("確定要註銷會員帳號？")
                        .setMsg("")
                        .setLogoImg(R.mipmap.icon_del_account)
                        .setShowConfirmButton(true)
                        .setShowCancelButton(true)
                        .setOnConfirmClickListener(new HintDialogFragment.DialogOnConfirmClickListener() {
                            @Override
                            public void onConfirmClickCallback(HintDialogFragment dialog) {
                                dialog.dismiss();
                                // toOutApi reads the token from UserManager, so it has to run
                                // before delUserInfo clears the stored user; its result is not
                                // waited for.
                                toOutApi();
                                UserManager.getInstance().delUserInfo();
                                finish();
                                // LoginAct is started after finish(), which only marks this
                                // activity to close, so the new screen still opens.
                                Intent intent=new Intent(MemberCenterAct.this, LoginAct.class);
                                startActivity(intent);
                            }
                        })
                        .build()
                        .show(getSupportFragmentManager(),"1");
            }
        });


        mBinding.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if(isChecked){
                    update_user_sound("1");
                }else{
                    update_user_sound("0");
                }
            }
        });

    }

    /**
     * Posts the sound flag and stores it in UserManager only on success, so the stored flag
     * follows what the server accepted. Returns without a request when no user is stored.
     */
    private synchronized void update_user_sound(String is_sound){
        UserInfo userInfo=UserManager.getInstance().getUserInfo();
        if (userInfo==null){
            return;
        }
        Map<String, String> heads = new HashMap<>();
        heads.put("token", UserManager.getInstance().getUserInfo().getToken());

        Map<String, String> params = new HashMap<>();
        params.put("is_sound", is_sound);

        RetrofitManager.getInstance()
                .Post("Account/set_user_sound", heads, params, new ACallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        UserManager.getInstance().updateUserSound(is_sound);
                    }

                    @Override
                    public void onApiFail(Throwable throwable) {
                        // The switch goes back to the stored state, which the server still holds
                        // (if the switch reports the change, that state is only sent again).
                        mBinding.switchButton.setChecked(UserManager.getInstance().getUserSound().equals("1"));
                    }
                });

    }

    private void initOnClick(){

        mBinding.ivBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Hands the fetched profile to PersonalEditAct; a RESULT_OK return reloads the profile in
        // onActivityResult.
        mBinding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo==null){
                    return;
                }
                Intent intent=new Intent(MemberCenterAct.this, PersonalEditAct.class);
                intent.putExtra("user",userInfo);
                startActivityForResult(intent,REQUEST_CODE_EDIT_PERSONAL_INFO);
            }
        });

        // Started for a result so that onActivityResult refetches the badge count when the message
        // list closes, whatever its result code.
        mBinding.btnMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MemberCenterAct.this, MsgListAct.class);
                startActivityForResult(intent, REQUEST_CODE_NOTIFICATION_ACTIVITY);
            }
        });

        mBinding.btnUpdatePsw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MemberCenterAct.this, UpdatePswAct.class);
                startActivity(intent);
            }
        });

        mBinding.btnOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HintDialogFragment.newBuilder().setTitle("確定要登出？")
                        .setMsg("")
                        .setLogoImg(R.mipmap.dialog_hint_logo_out)
                        .setShowConfirmButton(true)
                        .setShowCancelButton(true)
                        .setOnConfirmClickListener(new HintDialogFragment.DialogOnConfirmClickListener() {
                            @Override
                            public void onConfirmClickCallback(HintDialogFragment dialog) {
                                dialog.dismiss();
                                toOutApi();
                                UserManager.getInstance().delUserInfo();
                                finish();
                                Intent intent=new Intent(MemberCenterAct.this, LoginAct.class);
                                startActivity(intent);
                            }
                        })
                        .build()
                        .show(getSupportFragmentManager(),"1");
            }
        });

    }

    /**
     * Tells the server the session ends, adding the app version when one is available. Both
     * callbacks are empty, so the local logout goes ahead whether or not this request succeeds.
     */
    private void toOutApi() {

        Map<String, String> heads = new HashMap<>();
        heads.put("token", UserManager.getInstance().getUserInfo().getToken());

        Map<String, String> params = new HashMap<>();
        String version= AppVersionUtil.getVersion(this);
        if (!TextUtils.isEmpty(version)){
            params.put("version",version);
        }

        RetrofitManager.getInstance()
                .Post("Account/logout", heads, params, new ACallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                    }

                    @Override
                    public void onApiFail(Throwable throwable) {

                    }
                });
    }


    /**
     * Fetches the profile with the token and app version, shows a loading dialog from start to
     * completion and a toast with the error message on failure. A null body leaves every view
     * unchanged.
     */
    private void getUserInfoApi() {

        Map<String, String> heads = new HashMap<>();
        heads.put("token", UserManager.getInstance().getUserInfo().getToken());

        Map<String, String> params = new HashMap<>();
        String version= AppVersionUtil.getVersion(this);
        if (!TextUtils.isEmpty(version)){
            params.put("version",version);
        }

        RetrofitManager.getInstance()
                .Post("Account/get_user_info", heads, params, new ACallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        if (data!=null){
                            userInfo=data;
                            mBinding.tvName.setText(data.getNick_name());

                            mBinding.tvPhone.setText("手機："+data.getPhone());
                            mBinding.tvEmail.setText(data.getEmail());

                            // "1" shows the male icon, "2" the female icon, "0" or any other value
                            // hides the icon; an empty value leaves the icon as it was.
                            if (!TextUtils.isEmpty(data.getSex())) {
                                if (data.getSex().equals("1")) {
                                    mBinding.ivGender.setVisibility(View.VISIBLE);
                                    mBinding.ivGender.setImageResource(R.mipmap.gender_man_img);
                                } else if (data.getSex().equals("2")) {
                                    mBinding.ivGender.setVisibility(View.VISIBLE);
                                    mBinding.ivGender.setImageResource(R.mipmap.gender_women_img);
                                } else if (data.getSex().equals("0")) {
                                    mBinding.ivGender.setVisibility(View.GONE);
                                } else {
                                    mBinding.ivGender.setVisibility(View.GONE);
                                }
                            }

                            // The date is split on "-" and rejoined with unit marks, so
                            // "1990-05-12" shows as 1990年05月12日; "0000-00-00" counts as no
                            // birthday and leaves the view untouched.
                            if (!TextUtils.isEmpty(data.getBirthday()) && !data.getBirthday().equals("0000-00-00") &&
                                    data.getBirthday().contains("-")) {
                                String[] arr = data.getBirthday().split("-");
                                mBinding.tvBirthday.setText(arr[0] + "年" + arr[1] + "月" + arr[2] + "日");
                            }

                            // An empty address keeps the text the view already had.
                            if (!TextUtils.isEmpty(data.getAddress())){
                                mBinding.tvAddress.setText(data.getAddress());
                            }
                        }
                    }

                    @Override
                    public void onApiFail(Throwable throwable) {
                        showActToast(throwable.getMessage());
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed edit reloads the profile; any return from the message list refetches
        // the count, since messages may have been read or deleted there.
        if (requestCode == REQUEST_CODE_EDIT_PERSONAL_INFO  && resultCode == RESULT_OK){
            getUserInfoApi();
        } else if (requestCode == REQUEST_CODE_NOTIFICATION_ACTIVITY) {
            getBroadcastCountApi();
        }
    }

    /**
     * Loads the unread total and shows the badge only for a non-empty value other than "0": a
     * total of "3" shows 3, while "0" hides the badge. A failure leaves the badge as it was, and
     * no request is made when no user is stored.
     */
    private void getBroadcastCountApi() {
        if (UserManager.getInstance().getUserInfo() == null) {
            return;
        }

        Map<String, String> heads = new HashMap<>();
        heads.put("token", UserManager.getInstance().getUserInfo().getToken());

        Map<String, String> params = new HashMap<>();
        String version= AppVersionUtil.getVersion(this);
        if (!TextUtils.isEmpty(version)){
            params.put("version",version);
        }

        RetrofitManager.getInstance()
                .Post("Account/get_broadcast_count", heads, params, new ACallback<NotificationInfo>() {
                    @Override
                    public void onSuccess(NotificationInfo data) {
                        if (data != null && !TextUtils.isEmpty(data.getTotal()) && !data.getTotal().equals("0")) {
                            mBinding.tvNotificationCount.setVisibility(View.VISIBLE);
                            mBinding.tvNotificationCount.setText(data.getTotal());
                        } else {
                            mBinding.tvNotificationCount.setVisibility(View.GONE);
                            mBinding.tvNotificationCount.setText(data != null ? data.getTotal() : "");
                        }
                    }

                    @Override
                    public void onApiFail(Throwable throwable) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Hands the badge-count api name to RetrofitManager.dispose before the base class cleanup,
        // tying that request to this screen's lifetime.
        RetrofitManager.getInstance().dispose("Account/get_broadcast_count");
        super.onDestroy();
    }

}
