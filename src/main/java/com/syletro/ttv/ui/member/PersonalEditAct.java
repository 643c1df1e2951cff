/*
 * Lets the user edit their profile: nickname, phone, gender, city and a birthday picked as
 * separate year, month and day. The form and the fields `gender`, `address`, `years`, `month` and
 * `date` start from a serialized `UserInfo` extra. The gender picker is built at once, but the
 * city picker only once the asynchronous city request succeeds. Birthday parts must be picked in
 * order: year, then month, then day. Saving validates name, phone and birthday, posts the fields
 * with the login token, and closes the screen after the success dialog is confirmed.
 */
package com.syletro.ttv.ui.member;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syletro.ttv.R;
import com.syletro.ttv.base.act.BaseActImpl;
import com.syletro.ttv.bean.CityInfo;
import com.syletro.ttv.bean.UserInfo;
import com.syletro.ttv.databinding.ActivityPersonalEditBinding;
import com.syletro.ttv.https.RetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.manager.UserManager;
import com.syletro.ttv.utils.AppVersionUtil;
import com.syletro.ttv.utils.DateUtils;
import com.syletro.ttv.view.HintDialogFragment;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalEditAct extends BaseActImpl<ActivityPersonalEditBinding> {
    /**
     * Stays null until the city request succeeds and `initCityPw` runs; the address click handler
     * checks for that.
     */
    private OptionsPickerView<CityInfo> cityPickerView;
    /**
     * Backing list of the city picker; preselection uses `indexOf`, so a match depends on
     * `CityInfo.equals`.
     */
    private ArrayList<CityInfo> cityList;
    /**
     * Starts as an empty `CityInfo` that may hold only a name from the profile; replaced by a list
     * entry once the city list matches it or the user picks one.
     */
    private CityInfo address = new CityInfo();

    /**
     * 0->無 1->男  2->女
     */
    private String gender = "0";
    /**
     * Replaced by a new picker on each `showDatePW` call.
     */
    private TimePickerView datePickerView;
    private OptionsPickerView<String> genderPickerView;
    private ArrayList<String> genderList;
    /**
     * Birthday parts as strings, e.g. "1990", "04", "05"; joined with "-" when sent. Picked month
     * and day are two-digit because they come from `SimpleDateFormat`.
     */
    private String years;
    private String month;
    private String date;
    /**
     * Select which single wheel `showDatePW` shows.
     */
    private static final int PW_YEARS = 0;
    private static final int PW_MONTH = 1;
    private static final int PW_DATE = 2;

    @Override
    public int getContentViewID() {
        return R.layout.activity_personal_edit;
    }

    @Override
    public void initUIAndData(Bundle savedInstanceState) {
        // May be null, in which case `initEditInfo` leaves the form and fields at their defaults.
        UserInfo userInfo = (UserInfo) getIntent().getSerializableExtra("user");
        // Must run before `initGenderPW`, whose preselection reads the gender label this sets; the
        // city request goes last because it is asynchronous.
        initEditInfo(userInfo);
        initGenderPW();
        addOnClick();
        getCityApi();
    }

    /**
     * 修改個人資料 api
     */
    private void toUpdateInfoApi() {
        // Checks run in this order, and the first failure shows its own toast and stops the save.
        if (!verifyName()) return;
        if (!verifyPhone()) return;
        if (!verifyBirthday()) return;

        String nickName = mBinding.etName.getText().toString();
        String phone = mBinding.etPhone.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("nick_name", nickName);
        map.put("phone", phone);
        // `gender` defaults to "0", so `sex` is sent even when the user never picked one.
        if (!TextUtils.isEmpty(gender)) {
            map.put("sex", gender);
        }
        // May send a name taken only from the profile, if the city list never matched it.
        if (address != null && !TextUtils.isEmpty(address.getName())) {
            map.put("address", address.getName());
        }
        // `verifyBirthday` already ensured month and date are set when a year is, so this yields
        // e.g. "1990-04-05".
        if (!TextUtils.isEmpty(years)) {
            map.put("birthday", years + "-" + month + "-" + date);
        }
        String version = AppVersionUtil.getVersion(this);
        if (!TextUtils.isEmpty(version))
            map.put("version", version);
        Map<String, String> header = new HashMap<>();
        // The header comes from the currently stored user, not from the intent extra.
        header.put("token", UserManager.getInstance().getUserInfo().getToken());
        RetrofitManager.getInstance().PostForResult("Account/set_user_info", header, map, new ACallback<String>() {

            @Override
            public void onStart() {
                showActLoadDialog();
            }

            @Override
            public void onSuccess(String strRsp) {
                // The result is set at once, while the activity finishes only when the dialog's
                // confirm button is tapped.
                setResult(RESULT_OK);
                HintDialogFragment.newBuilder()
                        .setTitle("修改成功")
                        .setMsg("")
                        .setLogoImg(R.mipmap.dialog_hint_logo_finish)
                        .setShowConfirmButton(true)
                        .setOnConfirmClickListener(new HintDialogFragment.DialogOnConfirmClickListener() {
                            @Override
                            public void onConfirmClickCallback(HintDialogFragment dialog) {
                                finish();
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show(getSupportFragmentManager(), "1");
            }

            @Override
            public void onApiFail(Throwable e) {
                showActToast(e.getMessage());
            }

            @Override
            public void onComplete() {
                // Hides the loading dialog shown in `onStart`.
                dismissActLoadDialog();
            }
        });

    }

    /**
     * 初始化性別 dialog
     */
    private void initGenderPW() {
        genderList = new ArrayList<>();
        genderList.add("無");
        genderList.add("男");
        genderList.add("女");
        genderPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Maps the picked label back to the code sent to the server; an unknown label
                // leaves `gender` unchanged.
                switch (genderList.get(options1).trim()) {
                    case "男":
                        gender = "1";
                        break;
                    case "女":
                        gender = "2";
                        break;
                    case "無":
                        gender = "0";
                        break;
                    default:
                        break;
                }
                mBinding.tvGender.setText(genderList.get(options1));
            }

        }).setLayoutRes(R.layout.pickerview_list_custom, new CustomListener() {
            @Override
            public void customLayout(final View view) {
                TextView tvFinish = view.findViewById(R.id.tv_finish);
                TextView tvCancel = view.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // `returnData` delivers the current wheel position to `onOptionsSelect`
                        // before dismissing; cancel dismisses without it.
                        genderPickerView.returnData();
                        genderPickerView.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        genderPickerView.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(false)
                .setLineSpacingMultiplier(1.7f)
                .build();
        genderPickerView.setPicker(genderList);
        // `gender` is either "0" or a non-empty profile value here, so this branch runs. `indexOf`
        // gives -1 when the label is none of the three.
        if (!TextUtils.isEmpty(gender)) {
            int index = genderList.indexOf(mBinding.tvGender.getText().toString());
            genderPickerView.setSelectOptions(index);
        }
    }

    /**
     * 控件监听事件
     */
    private void addOnClick() {
        // 地址选择
        mBinding.tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping before the city list has loaded does nothing.
                if (cityPickerView == null) return;
                if (!cityPickerView.isShowing()) {
                    // Preselects only when `address` has both a name and an id, i.e. it is an
                    // entry from the city list.
                    if (address != null && !TextUtils.isEmpty(address.getName()))
                        if (!TextUtils.isEmpty(address.getId()))
                            cityPickerView.setSelectOptions(cityList.indexOf(address));
                    cityPickerView.show();
                }
            }
        });

        // 保存按鈕
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toUpdateInfoApi();
            }
        });

        // 性別選擇
        mBinding.llGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-syncs the wheel to the shown label before each display, so a cancelled pick
                // does not linger.
                if (!genderPickerView.isShowing()) {
                    int index = genderList.indexOf(mBinding.tvGender.getText().toString());
                    genderPickerView.setSelectOptions(index);
                    genderPickerView.show();
                }
            }
        });

        // 年分
        mBinding.tvYears.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePW(PW_YEARS);
            }
        });

        // 月份
        mBinding.tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePW(PW_MONTH);
            }
        });

        // 日期
        mBinding.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePW(PW_DATE);
            }
        });
    }

    /**
     * Linear search by exact name. With no match it returns a new `CityInfo` carrying only the
     * name, so its id stays empty and the picker will not preselect it.
     */
    private CityInfo getCityInfoByName(String address, List<CityInfo> cityInfos) {
        for (CityInfo cityInfo : cityInfos) {
            if (cityInfo.getName().equals(address)) {
                return cityInfo;
            }
        }
        CityInfo cityInfo = new CityInfo();
        cityInfo.setName(address);
        return cityInfo;
    }

    /**
     * activity 初始值
     */
    private void initEditInfo(UserInfo userInfo) {
        // With a null user, the defaults stay: `gender` "0", an empty address, and no birthday.
        if (userInfo != null) {
            mBinding.etName.setText(userInfo.getNick_name());
            mBinding.etPhone.setText(userInfo.getPhone());
            mBinding.tvEmail.setText(userInfo.getEmail());
            if (!TextUtils.isEmpty(userInfo.getAddress())) {
                this.address.setName(userInfo.getAddress());
                mBinding.tvAddress.setText(userInfo.getAddress());
            }
            if (!TextUtils.isEmpty(userInfo.getSex())) {
                // Keeps the raw value: anything other than "1" or "2" shows "無", but the raw code
                // is still what gets sent.
                gender = userInfo.getSex();
                if (userInfo.getSex().equals("1")) {
                    mBinding.tvGender.setText("男");
                } else if (userInfo.getSex().equals("2")) {
                    mBinding.tvGender.setText("女");
                } else {
                    mBinding.tvGender.setText("無");
                }
            }
            // Treats "0000-00-00" as unset. Otherwise it expects three dash-separated parts, e.g.
            // "1990-04-05" gives years "1990", month "04" and date "05".
            if (!TextUtils.isEmpty(userInfo.getBirthday()) && !userInfo.getBirthday().equals("0000-00-00") && userInfo.getBirthday().contains("-")) {
                String[] array = userInfo.getBirthday().split("-");
                mBinding.tvYears.setText(array[0]);
                mBinding.tvMonth.setText(array[1]);
                mBinding.tvDate.setText(array[2]);
                years = array[0];
                month = array[1];
                date = array[2];
            }
        }
    }

    /**
     * 選擇日期或月份
     *
     * @param type PW_YEARS->年分  PW_MONTH->月分  PW_DATE->日期
     */
    private void showDatePW(int type) {
        // Every branch that does not return builds a fresh picker limited to 1900-01-01 through
        // today, showing only one wheel.
        Calendar startDate = null;
        Calendar endDate = null;
        Calendar selectedDate = Calendar.getInstance();
        switch (type) {
            case PW_YEARS:
                startDate = Calendar.getInstance();
                startDate.set(1900, 0, 1);
                endDate = Calendar.getInstance();
                // Calendar months are zero-based, so the month from `DateUtils` is reduced by one.
                endDate.set(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth() - 1, DateUtils.getCurrentDay());
                // With no year yet, the wheel opens at 1900; otherwise at January 1 of the stored
                // year.
                selectedDate.set(1900, 0, 1);
                if (!TextUtils.isEmpty(years))
                    selectedDate.set(Integer.parseInt(years), 0, 1);
                initDatePW(startDate, endDate, selectedDate, new boolean[]{true, false, false, false, false, false}, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String dateStr = simpleDateFormat.format(date);
                        // Takes the part before the first "-", e.g. "1985-01-01 00:00:00" gives
                        // "1985"; `fitDate` then clamps any day already chosen.
                        years = dateStr.split("-")[0];
                        mBinding.tvYears.setText(years);
                        fitDate();
                    }
                });
                break;
            case PW_MONTH:
                // Month needs a year and day needs a month, which keeps the three parts picked in
                // order.
                if (TextUtils.isEmpty(years)) {
                    showActToast("請先選擇年份");
                    return;
                }
                startDate = Calendar.getInstance();
                startDate.set(1900, 0, 1);
                endDate = Calendar.getInstance();
                endDate.set(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth() - 1, DateUtils.getCurrentDay());
                selectedDate.set(Integer.parseInt(years), 0, 1);
                if (!TextUtils.isEmpty(month))
                    selectedDate.set(Integer.parseInt(years), Integer.parseInt(month) - 1, 1);
                initDatePW(startDate, endDate, selectedDate, new boolean[]{false, true, false, false, false, false}, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String dateStr = simpleDateFormat.format(date);
                        // The second part is the two-digit month, e.g. "04".
                        month = dateStr.split("-")[1];
                        mBinding.tvMonth.setText(month);
                        fitDate();
                    }
                });
                break;
            case PW_DATE:
                if (TextUtils.isEmpty(month)) {
                    showActToast("請先選擇月份");
                    return;
                }
                startDate = Calendar.getInstance();
                startDate.set(1900, 0, 1);
                endDate = Calendar.getInstance();
                endDate.set(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth() - 1, DateUtils.getCurrentDay());
                // Opens on the stored year and month, at day 1 unless a day is already set.
                selectedDate.set(Integer.parseInt(years), Integer.parseInt(month) - 1, 1);
                if (!TextUtils.isEmpty(date))
                    selectedDate.set(Integer.parseInt(years), Integer.parseInt(month) - 1, Integer.parseInt(date));
                initDatePW(startDate, endDate, selectedDate, new boolean[]{false, false, true, false, false, false}, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date d, View v) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String dateStr = simpleDateFormat.format(d);
                        // The third part is the two-digit day. `fitDate` is not needed here, since
                        // only the day changes.
                        date = dateStr.split("-")[2];
                        mBinding.tvDate.setText(date);
                    }
                });
                break;
        }
        // `datePickerView` was assigned in whichever branch reached here; branches that returned
        // early never get this far.
        if (!datePickerView.isShowing())
            datePickerView.show();
    }

    /**
     * After the year or month changes, a picked day past the end of that month becomes its last
     * day, e.g. 31 becomes 30 when the month turns to 04, and 29 becomes 28 in February of 2001.
     */
    private void fitDate() {
        if (TextUtils.isEmpty(month) || TextUtils.isEmpty(date)) return;
        // Writes the adjusted day back to both the field and the label, so the submitted birthday
        // uses it.
        date = DateUtils.fitDay(years, month, date);
        mBinding.tvDate.setText(date);
    }

    /**
     * 姓名格式驗證
     *
     * @return true->驗證通過 false->驗證失敗
     */
    private boolean verifyName() {
        String nickName = mBinding.etName.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            showActToast("請填寫姓名");
            return false;
        }
        // The limit counts Java `char`s, so a 16-character name is rejected.
        if (nickName.length() > 15) {
            showActToast("姓名長度不能超過15碼");
            return false;
        }
        return true;
    }

    /**
     * 生日是否填寫完整
     *
     * @return true->驗證通過 false->驗證失敗
     */
    private boolean verifyBirthday() {
        // A birthday is optional: with no year it passes, but a year without both month and day
        // fails.
        if (!TextUtils.isEmpty(years)) {
            if (TextUtils.isEmpty(month) || TextUtils.isEmpty(date)) {
                showActToast("請填寫完整的生日");
                return false;
            }
        }
        return true;
    }

    /**
     * 手機號碼格式驗證
     *
     * @return true->驗證通過 false->驗證失敗
     */
    private boolean verifyPhone() {
        String phone = mBinding.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showActToast("請填寫手機號碼");
            return false;
        }
        // The prefix is checked only for two or more characters. A one-character entry skips it
        // and fails the length check, and "0912345678" passes both.
        if (phone.length() >= 2) {
            if (!phone.subSequence(0, 2).toString().equals("09")) {
                showActToast("手機號碼必須為09開頭!");
                return false;
            }
        }
        if (phone.length() != 10) {
            showActToast("手機號碼格式錯誤,請重新確認!");
            return false;
        }
        return true;
    }

    /**
     * 日期選擇 dialog
     *
     * @param startDate     開始日期
     * @param endDate       結束日期
     * @param selectedDate  選擇日期
     * @param type          boolean[年，月，日，時，分，秒]
     * @param listener      回調
     */
    private void initDatePW(Calendar startDate, Calendar endDate, Calendar selectedDate, boolean[] type, OnTimeSelectListener listener) {
        // Only builds the picker and stores it in `datePickerView`; `showDatePW` shows it.
        TimePickerBuilder builder = new TimePickerBuilder(this, listener);
        builder.setType(type);
        builder.setCancelText("取消");
        builder.setSubmitText("確認");
        builder.isCyclic(false);//转盘是否循环
        builder.setSubmitColor(Color.BLACK);//确定按钮文字颜色
        builder.setCancelColor(Color.BLACK);//取消按钮文字颜色
        builder.setTitleBgColor(Color.WHITE);
        builder.setDate(selectedDate);// 初始时间
        builder.setRangDate(startDate, endDate); // 起始终止年月日设定
        builder.setOutSideCancelable(false);
        datePickerView = builder.build();
    }

    /**
     * 城市选择
     *
     * @param list 城市列表
     */
    private void initCityPw(List<CityInfo> list) {
        // Copies the response into a new list, and a null response gives an empty picker.
        cityList = new ArrayList<>();
        if (list != null)
            cityList.addAll(list);
        cityPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picked entry carries an id, so later taps preselect it.
                address = cityList.get(options1);
                mBinding.tvAddress.setText(address.getName());
            }

        }).setLayoutRes(R.layout.pickerview_list_custom, new CustomListener() {
            @Override
            public void customLayout(final View view) {
                TextView tvFinish = view.findViewById(R.id.tv_finish);
                TextView tvCancel = view.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cityPickerView.returnData();
                        cityPickerView.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cityPickerView.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(false)
                .setLineSpacingMultiplier(1.7f)
                .build();
        cityPickerView.setPicker(cityList);
    }

    /**
     * 取得縣市 api
     */
    private void getCityApi() {
        // Sent without the token header, unlike the save request.
        Map<String, String> map = new HashMap<>();
        String version = AppVersionUtil.getVersion(this);
        if (!TextUtils.isEmpty(version))
            map.put("version", version);
        RetrofitManager.getInstance().PostForResult("Store/get_city", map, new ACallback<String>() {

            @Override
            public void onSuccess(String strRsp) {
                List<CityInfo> list;
                // An empty response leaves `cityPickerView` null, so the address field stays
                // inactive.
                if (!TextUtils.isEmpty(strRsp)) {
                    Gson gson = new Gson();
                    list = gson.fromJson(strRsp, new TypeToken<List<CityInfo>>() {
                    }.getType());
                    initCityPw(list);

                    // Swaps a name-only profile address for its matching list entry, so
                    // preselection via `indexOf` can find it.
                    if (TextUtils.isEmpty(address.getId()) && !TextUtils.isEmpty(address.getName())) {
                        address = getCityInfoByName(address.getName(), cityList);
                    }
                }
            }

            @Override
            public void onApiFail(Throwable e) {

            }
        });

    }

}
