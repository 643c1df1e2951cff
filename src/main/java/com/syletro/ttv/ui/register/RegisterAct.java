/*
 * Runs the final registration form: the user enters a name, phone number and password twice, and
 * may choose gender, city and birthday through bottom pickers before submitting. Email,
 * verification code and token arrive as Intent extras from the previous step; email and code are
 * only displayed, and the token is sent as a request header. Picker callbacks write the chosen
 * values into the activity's fields, and toRegisterApi checks the form in a fixed order, builds
 * the request body from those fields and posts it. The city list is fetched at start-up, and the
 * city picker exists only once that call succeeds. On success a dialog closes both this screen and
 * the email verification screen.
 */
package com.syletro.ttv.ui.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syletro.ttv.R;
import com.syletro.ttv.base.act.BaseActImpl;
import com.syletro.ttv.bean.CityInfo;
import com.syletro.ttv.databinding.ActivityRegisterBinding;
import com.syletro.ttv.https.RetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.ui.WebViewAct;
import com.syletro.ttv.utils.ActivityStackUtil;
import com.syletro.ttv.utils.AppVersionUtil;
import com.syletro.ttv.utils.DateUtils;
import com.syletro.ttv.utils.StrUtil;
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

public class RegisterAct extends BaseActImpl<ActivityRegisterBinding> {
    /**
     * Select which single wheel showDatePW builds: year, month or day of month.
     */
    private static final int PW_YEARS = 0;
    private static final int PW_MONTH = 1;
    private static final int PW_DATE = 2;
    /**
     * Gender code sent as sex: "0", "1" or "2" for the three picker labels. It starts at "0", so a
     * code is present even if the picker is never used.
     */
    private String gender = "0";
    private List<String> genderList;
    private OptionsPickerView<String> genderPickerView;
    private OptionsPickerView<CityInfo> cityPickerView;
    private TimePickerView datePickerView;

    /**
     * Birthday parts as picked, kept as strings: a four-digit year and a two-digit month and day,
     * e.g. "1990", "04", "07". Each stays null until its picker confirms. Month can only be picked
     * after year, and day only after month.
     */
    private String years;
    private String month;
    private String date;

    /**
     * Cities from Store/get_city. address is the chosen entry and stays null until the city picker
     * confirms.
     */
    private ArrayList<CityInfo> cityList;
    private CityInfo address;

    /**
     * Listeners are attached before the gender picker exists, which works because the click
     * handler reads genderPickerView only when tapped. getCityApi returns at once and builds the
     * city picker later, in its callback.
     */
    @Override
    public void initUIAndData(Bundle savedInstanceState) {
        initOnClick();
        initGenderPW();
        getCityApi();
        init();
    }

    private void init() {
        // Email and code are only displayed here; toRegisterApi reads the extras again itself.
        String email = getIntent().getStringExtra("email");
        String code = getIntent().getStringExtra("code");
        mBinding.tvEmail.setText(email);
        mBinding.tvVerifyCode.setText(code);
    }

    private void initOnClick() {
        mBinding.tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null until getCityApi succeeds, so taps are ignored while the list is loading or
                // if it failed to load.
                if (cityPickerView == null) {
                    return;
                }
                if (!cityPickerView.isShowing()) {
                    if (address != null) {
                        // Reopens with the earlier choice highlighted. address is an element of
                        // cityList, so its index matches the wheel row.
                        cityPickerView.setSelectOptions(cityList.indexOf(address));
                    }
                    cityPickerView.show();
                }
            }
        });
        mBinding.tvGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!genderPickerView.isShowing()) {
                    // Highlights the wheel row whose label matches the text now shown.
                    genderPickerView.setSelectOptions(genderList.indexOf(mBinding.tvGender.getText().toString()));
                    genderPickerView.show();
                }
            }
        });
        mBinding.tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the terms of service page in the in-app web view, passing title and
                // address as extras.
                Intent intent = new Intent(RegisterAct.this, WebViewAct.class);
                intent.putExtra("title", "服務條款");
                intent.putExtra("url", "https://www.station.example/group/20/app/secret.asp");
                startActivity(intent);
            }
        });
        mBinding.tvYears.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePW(PW_YEARS);
            }
        });
        mBinding.tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePW(PW_MONTH);
            }
        });
        mBinding.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePW(PW_DATE);
            }
        });

        mBinding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toRegisterApi();
            }
        });
    }

    private void toRegisterApi() {
        // The checks run in this order and stop at the first failure, so only one toast appears
        // per tap. For example, an empty name is reported even when the phone is also wrong.
        if (!verifyName()) return;
        if (!verifyPhone()) return;
        if (!verifyPsw()) return;
        if (!verifyPsw2()) return;
        if (!verifyBirthday()) return;
        if (!verifyClause()) return;

        String name = mBinding.etName.getText().toString();
        String phone = mBinding.etPhone.getText().toString();
        String password = mBinding.etPsw.getText().toString();
        String repassword = mBinding.etPswC.getText().toString();
        String email = getIntent().getStringExtra("email");
        String code = getIntent().getStringExtra("code");
        String token = getIntent().getStringExtra("token");
        // The password goes into the body twice, as entered in both fields. NotUpdateToken is
        // always the fixed string "1".
        Map<String, String> map = new HashMap<>();
        map.put("nick_name", name);
        map.put("phone", phone);
        map.put("password", password);
        map.put("repassword", repassword);
        map.put("NotUpdateToken", "1");



        // gender is never empty in this code, so sex is always sent. Address and birthday are left
        // out when not picked.
        if (!TextUtils.isEmpty(gender)) {
            map.put("sex", gender);
        }
        if (address != null) {
            map.put("address", address.getName());
        }
        if (!TextUtils.isEmpty(years)) {
            // verifyBirthday has already made sure month and day are set once a year is. With year
            // 1990, month 04 and day 07 this sends "1990-04-07".
            map.put("birthday", years + "-" + month + "-" + date);
        }
        String version = AppVersionUtil.getVersion(this);
        if (!TextUtils.isEmpty(version)) {
            map.put("version", version);
        }

        Map<String, String> headerMap = new HashMap<>();
        // The token from the previous screen goes in a header, not in the body.
        headerMap.put("token", token);

        RetrofitManager.getInstance().PostForResult("Account/register", headerMap, map, new ACallback<String>() {
            @Override
            public void onSuccess(String result) {
                HintDialogFragment.newBuilder()
                        .setTitle("恭喜您,註冊成功")
                        .setMsg("請重新登入")
                        .setLogoImg(R.mipmap.dialog_hint_logo_finish)
                        .setShowConfirmButton(true)
                        .setOnConfirmClickListener(new HintDialogFragment.DialogOnConfirmClickListener() {
                            @Override
                            public void onConfirmClickCallback(HintDialogFragment f) {
                                // Closes the email verification screen if it is still in the
                                // stack, then this one, so the user lands behind both screens.
                                Activity act = ActivityStackUtil.getInstance().getActivityByClass(VerifyEmailAct.class);
                                if (act != null) {
                                    act.finish();
                                }
                                finish();
                            }
                        })
                        .build().show(getSupportFragmentManager(), "1");

            }

            @Override
            public void onApiFail(Throwable err) {
                // The failure message is shown as it is.
                showActToast(err.getMessage());
            }

            @Override
            public void onStart() {
                // onStart and onComplete wrap the call with the loading dialog.
                showActLoadDialog();
            }

            @Override
            public void onComplete() {
                dismissActLoadDialog();
            }
        });

    }

    private boolean verifyClause() {
        if (!mBinding.checkbox.isChecked()) {
            showActToast("請同意服務條款");
            return false;
        }
        return true;
    }

    /**
     * Accepts 1 to 15 characters; 16 or more is rejected. Whitespace-only text is not empty, so it
     * passes.
     */
    private boolean verifyName() {
        String name = mBinding.etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showActToast("請輸入姓名");
            return false;
        } else if (name.length() > 15) {
            showActToast("姓名長度不能超過15碼");
            return false;
        }
        return true;
    }

    private boolean verifyPhone() {
        String phone = mBinding.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showActToast("請輸入手機號碼");
            return false;
        } else if (phone.length() >= 2 && !phone.subSequence(0, 2).toString().equals("09")) {
            showActToast("手機號碼必須為09開頭!");
            return false;
        } else if (phone.length() != 10) {
            showActToast("手機號碼格式錯誤,請重新確認!");
            return false;
        }
        return true;
    }

    private boolean verifyBirthday() {
        // Birthday is optional: with no year it passes even if nothing else is set. Once a year is
        // picked, month and day are both required.
        if (TextUtils.isEmpty(years)) {
            return true;
        }
        if (TextUtils.isEmpty(month) || TextUtils.isEmpty(date)) {
            showActToast("請填寫完整的生日");
            return false;
        }
        return true;
    }

    private boolean verifyPsw() {
        String psw = mBinding.etPsw.getText().toString();
        if (TextUtils.isEmpty(psw)) {
            showActToast("請輸入密碼");
            return false;
        } else if (!StrUtil.isNumberLetter(psw) || psw.length() < 6 || psw.length() > 20) {
            showActToast("請輸入英數混合至少6位數的密碼!");
            return false;
        } else if (StrUtil.isInt(psw) || StrUtil.isEnglish(psw)) {
            showActToast("請輸入英數混合至少6位數的密碼!");
            return false;
        }
        return true;
    }

    private boolean verifyPsw2() {
        String psw1 = mBinding.etPsw.getText().toString();
        String psw2 = mBinding.etPswC.getText().toString();
        if (TextUtils.isEmpty(psw2)) {
            showActToast("請輸入確認密碼");
            return false;
        } else if (!TextUtils.equals(psw1, psw2)) {
            showActToast("兩次密碼輸入不一致!");
            return false;
        }
        return true;
    }

    private void initGenderPW() {
        // Label order fixes the wheel index: rows 0, 1 and 2 map to codes "0", "1" and "2" in the
        // switch below.
        genderList = new ArrayList<>();
        genderList.add("無");
        genderList.add("男");
        genderList.add("女");

        genderPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Labels are trimmed before matching. A label outside the three cases would leave
                // gender unchanged.
                String text = genderList.get(options1).trim();
                switch (text) {
                    case "無":
                        gender = "0";
                        break;
                    case "男":
                        gender = "1";
                        break;
                    case "女":
                        gender = "2";
                        break;
                }

                mBinding.tvGender.setText(genderList.get(options1));
                // Black text marks the field as filled in.
                mBinding.tvGender.setTextColor(Color.parseColor("#000000"));

            }
        }).setLayoutRes(R.layout.pickerview_list_custom, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own confirm and cancel buttons, and outside taps
                // are turned off below. These two buttons are therefore the only way to close the
                // picker.
                TextView finish = v.findViewById(R.id.tv_finish);
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the current wheel row to the select listener above,
                        // which updates gender. dismiss alone, as on cancel, keeps the old value.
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
        }).setOutSideCancelable(false)
                .setLineSpacingMultiplier(1.7f).build();

        genderPickerView.setPicker(genderList);
    }

    private void showDatePW(int type) {

        // A new time picker is built on every call and replaces datePickerView, so it opens with
        // the latest year, month and day as its starting selection.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate=null;
        Calendar endDate=null;


        switch (type) {
            case PW_YEARS:
                startDate = Calendar.getInstance();
                // The range runs from 1 January 1900 to today. Calendar months count from 0, hence
                // the minus one on the current month.
                startDate.set(1900, 0, 1);//開始年月日
                endDate = Calendar.getInstance();
                endDate.set(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth() - 1, DateUtils.getCurrentDay());//結束年月日
                // Without a chosen year the wheel opens at 1900.
                selectedDate.set(1900, 0, 1);//預設選中年月日
                if (!TextUtils.isEmpty(years)) {
                    selectedDate.set(Integer.parseInt(years), 0, 1);
                }

                // The flags choose the shown columns in the order year, month, day, hour, minute,
                // second; only year is on here.
                initDatePW(startDate, endDate, selectedDate, new boolean[]{true, false, false, false, false, false}, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // Splitting on "-" gives e.g. ["1990", "04", "07 00:00:00"], so index 0 is
                        // the year. The third piece would carry the time as well.
                        String[] sl = sdf.format(date).split("-");
                        years = sl[0];
                        mBinding.tvYears.setText(years);
                        mBinding.tvYears.setTextColor(Color.parseColor("#000000"));
                        // A new year can shorten February, so the picked day is clamped.
                        fitDate();
                    }
                });
                break;

            case PW_MONTH:
                // Month needs a year, because the picker's starting date and the birthday string
                // both depend on it.
                if (TextUtils.isEmpty(years)) {
                    showActToast("請先選擇年份");
                    return;
                }

                startDate = Calendar.getInstance();
                startDate.set(1900, 0, 1);//開始年月日
                endDate = Calendar.getInstance();
                endDate.set(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth() - 1, DateUtils.getCurrentDay());//結束年月日
                selectedDate.set(Integer.parseInt(years), 0, 1);//預設選中年月日
                if (!TextUtils.isEmpty(month)) {
                    // A stored month of "04" becomes Calendar month 3.
                    selectedDate.set(Integer.parseInt(years), Integer.parseInt(month) - 1, 1);
                }

                initDatePW(startDate, endDate, selectedDate, new boolean[]{false, true, false, false, false, false}, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String[] sl = sdf.format(date).split("-");
                        // Index 1 of the split string is the two-digit month, e.g. "04".
                        month = sl[1];
                        mBinding.tvMonth.setText(month);
                        mBinding.tvMonth.setTextColor(Color.parseColor("#000000"));
                        fitDate();

                    }
                });
                break;

            case PW_DATE:
                // Day needs a month. Month itself already required a year, so years is set here
                // too.
                if (TextUtils.isEmpty(month)) {
                    showActToast("請先選擇月份");
                    return;
                }

                startDate = Calendar.getInstance();
                startDate.set(1900, 0, 1);//開始年月日
                endDate = Calendar.getInstance();
                endDate.set(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth() - 1, DateUtils.getCurrentDay());//結束年月日
                selectedDate.set(Integer.parseInt(years), Integer.parseInt(month) - 1, 1);//預設選中年月日
                if (!TextUtils.isEmpty(date)) {
                    selectedDate.set(Integer.parseInt(years), Integer.parseInt(month) - 1, Integer.parseInt(date));
                }

                initDatePW(startDate, endDate, selectedDate, new boolean[]{false, false, true, false, false, false}, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Without the time part, the third piece is the day alone, e.g. "07".
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String[] sl = sdf.format(date).split("-");
                        // The field is qualified because the callback parameter named date hides
                        // it.
                        RegisterAct.this.date = sl[2];
                        mBinding.tvDate.setText(RegisterAct.this.date);
                        mBinding.tvDate.setTextColor(Color.parseColor("#000000"));
                    }
                });
                break;
        }

        if (!datePickerView.isShowing()) {
            datePickerView.show();
        }
    }

    /**
     * After the year or month changes, a picked day past the end of that month becomes its last
     * day, e.g. 31 becomes 30 when the month turns to 04, and 29 becomes 28 in February of 2001.
     */
    private void fitDate() {
        // There is nothing to clamp until both month and day are set.
        if (TextUtils.isEmpty(month) || TextUtils.isEmpty(date)) return;
        date = DateUtils.fitDay(years, month, date);
        mBinding.tvDate.setText(date);
    }

    /**
     * Builds the picker without showing it and stores it in datePickerView; showDatePW shows it
     * after this returns. type holds the six column flags, setDate picks the starting row and
     * setRangDate the allowed span.
     */
    private void initDatePW(Calendar startDate, Calendar endDate, Calendar selectedDate, boolean[] type, OnTimeSelectListener listener) {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, listener);
        timePickerBuilder.setType(type);
        timePickerBuilder.setCancelText("取消");
        timePickerBuilder.setSubmitText("確認");
        timePickerBuilder.isCyclic(false);
        timePickerBuilder.setSubmitColor(Color.BLACK);
        timePickerBuilder.setCancelColor(Color.BLACK);
        timePickerBuilder.setTitleBgColor(Color.WHITE);
        timePickerBuilder.setDate(selectedDate);
        timePickerBuilder.setRangDate(startDate, endDate);
        timePickerBuilder.setOutSideCancelable(false);
        datePickerView = timePickerBuilder.build();
    }

    private void initCityPw(List<CityInfo> cityInfoList) {
        // A null list gives an empty picker instead of a crash. The entries are copied into a
        // field, so indexOf and get work on the same list the wheel shows.
        cityList = new ArrayList<>();
        if (cityInfoList != null) {
            cityList.addAll(cityInfoList);
        }
        cityPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the row in cityList. Only the name is shown here and later sent as
                // address.
                address = cityList.get(options1);
                mBinding.tvAddress.setText(address.getName());
                mBinding.tvAddress.setTextColor(Color.parseColor("#000000"));

            }
        }).setLayoutRes(R.layout.pickerview_list_custom, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView finish = v.findViewById(R.id.tv_finish);
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm and cancel work as in the gender picker: returnData fires the
                        // select listener, and cancel only dismisses.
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
        }).setOutSideCancelable(false)
                .setLineSpacingMultiplier(1.7f).build();

        cityPickerView.setPicker(cityList);
    }

    private void getCityApi() {
        // The request body carries only the app version, and only when AppVersionUtil returns one.
        Map<String, String> map = new HashMap<>();

        String version = AppVersionUtil.getVersion(this);
        if (!TextUtils.isEmpty(version)) {
            map.put("version", version);
        }
        RetrofitManager.getInstance().PostForResult("Store/get_city", map, new ACallback<String>() {
            @Override
            public void onSuccess(String json) {
                // An empty body leaves cityPickerView null. Gson parses the JSON array into
                // CityInfo objects using the TypeToken's generic type, and for a body of "null" it
                // yields a null list, which initCityPw handles.
                if (!TextUtils.isEmpty(json)) {
                    List<CityInfo> cityInfoList = new Gson().fromJson(json, new TypeToken<List<CityInfo>>() {
                    }.getType());
                    initCityPw(cityInfoList);
                }
            }

            // Failures are ignored: the address field stays unresponsive, and registration still
            // goes ahead without an address.
            @Override
            public void onApiFail(Throwable err) {

            }

        });
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_register;
    }
}
