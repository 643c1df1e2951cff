/*
 * Shows the user's winning records and lets them filter by keyword and date range. On start it
 * sets up the list, search, redeem and date controls, then loads the records with no filters. The
 * range picker stores its choice in sDate and eDate and shows it in the date label, but nothing is
 * loaded until the search button is pressed. Search reads the keyword box and, if a range was
 * chosen, joins the two dates with "~" as the c_time filter. Each successful load refills the list
 * the adapter shares, so a single notifyDataSetChanged redraws it.
 */
package com.syletro.ttv.ui.red_white;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syletro.ttv.R;
import com.syletro.ttv.adapter.WinningRecordListAdapter;
import com.syletro.ttv.base.act.BaseActImpl;
import com.syletro.ttv.bean.VoteRecoedRequest;
import com.syletro.ttv.bean.WinningRecordInfo;
import com.syletro.ttv.databinding.ActivityWinningRecordBinding;
import com.syletro.ttv.https.RetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.manager.UserManager;
import com.syletro.ttv.ui.WebViewAct;
import com.syletro.ttv.utils.AppVersionUtil;
import com.syletro.ttv.utils.DateUtils;
import com.syletro.ttv.utils.EmptyViewUtils;
import com.syletro.ttv.view.ExplainDialogFragment;
import com.syletro.ttv.view.my_wheel.DatePView;
import com.syletro.ttv.view.my_wheel.DatePViewBunilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WinningRecordAct extends BaseActImpl<ActivityWinningRecordBinding> {
    private WinningRecordListAdapter adapter;
    /**
     * The same instance is handed to the adapter and refilled in place. It is never reassigned, so
     * the adapter always sees current rows.
     */
    private List<WinningRecordInfo> list;
    private DatePView pvTime;//日历弹窗
    /**
     * Both stay null until the user confirms a range, and they are always set together. A
     * non-empty sDate therefore implies eDate is set too.
     */
    private String sDate,eDate;//选取的日期区间 yyyy-MM-dd

    @Override
    public void initUIAndData(Bundle savedInstanceState) {
        initRv();
        initDate();
        // First load sends only the token and version, returning records with no filter.
        getVoteRecordApi(null, null);
    }

    private void initRv() {
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        adapter = new WinningRecordListAdapter(list);
        // An empty result shows a "no records" message with the empty logo instead of rows.
        EmptyViewUtils.setEmptyView(this, mBinding.rv, adapter, "查無紀錄", "", R.mipmap.empty_logo);
        mBinding.rv.setAdapter(adapter);
        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = WinningRecordAct.this.mBinding.etSearch.getText().toString();
                // day stays null with no range chosen, which makes getVoteRecordApi omit c_time.
                // Only sDate is checked because both ends are assigned together.
                String day = null;
                if (!TextUtils.isEmpty(sDate)) {
                    day = sDate + "~" + eDate;
                }
                // An empty keyword is dropped as well, so searching with an empty box and no range
                // reloads the unfiltered list.
                WinningRecordAct.this.getVoteRecordApi(keyword, day);
            }
        });
        //兌獎
        mBinding.btnToWinning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The redeem page opens in WebViewAct, with the page title and address passed as
                // the "title" and "url" extras.
                Intent intent = new Intent(WinningRecordAct.this, WebViewAct.class);
                intent.putExtra("title", "兌獎");
                intent.putExtra("url", "https://www.broadcaster.example/show/winning.asp");
                WinningRecordAct.this.startActivity(intent);
            }
        });
        //日历
        showDateDialog();
        // pvTime is built by showDateDialog just above, before this listener exists, so it is
        // non-null whenever the label is tapped.
        mBinding.rlDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WinningRecordAct.this.pvTime.show();
            }
        });
    }

    private void showExplainDialog() {
        //规则说明
        ExplainDialogFragment.newBuilder()
                .setMsg(getString(R.string.game_introduce6))
                .setTitle("兌獎說明")
                .setMsg_text_size(12)
                .setShowConfirmButton(true)
                .setOnConfirmClickListener(new ExplainDialogFragment.DialogOnConfirmClickListener() {
                    @Override
                    public void onConfirmClickCallback(ExplainDialogFragment dialog) {
                        dialog.dismiss();
                    }
                })
                .setConfirm_button_bg(R.drawable.btn_red_10_bg)
                .setConfirm_button_text_color("#FFFFFFFF")
                .build()
                .show(getSupportFragmentManager(), "");
    }

    /**
     * Builds the range picker once, allowing dates from the first day of 1900 up to today.
     */
    private void showDateDialog() {
        Calendar startCalender = Calendar.getInstance();
        startCalender.set(1900, 0, 1);
        Calendar endCalender = Calendar.getInstance();
        // Calendar.set takes a zero-based month, so the month from DateUtils is reduced by one.
        endCalender.set(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth() - 1, DateUtils.getCurrentDay());
        // This single-date callback does nothing; chosen dates arrive through the range listener
        // set below.
        pvTime = new DatePViewBunilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("確認")
                .isCyclic(false)// 是否循环滚动
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setContentTextSize(16)
                .setRangDate(startCalender, endCalender)//可选日期范围
                .setOutSideCancelable(false)//点击外部不dismiss
                .build();
        if (!TextUtils.isEmpty(sDate)) {
            Calendar calendar = Calendar.getInstance();
            String[] split = sDate.split("-");
            calendar.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
            pvTime.setStartDate(calendar);
        }
        if (!TextUtils.isEmpty(eDate)) {
            Calendar calendar = Calendar.getInstance();
            String[] split = eDate.split("-");
            calendar.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
            pvTime.setEndDate(calendar);
        }
        // Both ends are kept as yyyy-MM-dd for the query and shown with dots, as
        // "yyyy.MM.dd-yyyy.MM.dd". Choosing a range does not search by itself.
        pvTime.setSelectDateListener(new DatePView.SelectDateListener() {
            @Override
            public void getDate(Date sData, Date eData) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                sDate = dateFormat.format(sData);
                eDate = dateFormat.format(eData);
                mBinding.tvDate.setText(sDate.replace("-", ".") + "-" + eDate.replace("-", "."));
            }
        });
    }

    /**
     * Both filters are optional; a null or empty value leaves its key out of the request.
     */
    private void getVoteRecordApi(String keyword, String c_time) {
        Map<String, String> headers = new HashMap<>();
        headers.put("token", UserManager.getInstance().getUserInfo().getToken());
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(keyword)) {
            map.put("name", keyword);//关键词
        }
        if (!TextUtils.isEmpty(c_time)) {
            map.put("c_time", c_time);//搜索时间 格式: yyyy-MM-dd~yyyy-MM-dd
        }
        String version = AppVersionUtil.getVersion(this);
        if (!TextUtils.isEmpty(version)) {
            map.put("version", version);
        }
        RetrofitManager.getInstance().Post("Account/get_winning_record_list", headers, map, new ACallback<VoteRecoedRequest>() {
            @Override
            public void onStart() {
                // The loading dialog opens when the request starts and is closed in onComplete.
                showActLoadDialog();
            }

            @Override
            public void onComplete() {
                dismissActLoadDialog();
            }

            @Override
            public void onSuccess(VoteRecoedRequest voteRecoedRequest) {
                // Rows are replaced only when the response and its rows are non-null; otherwise
                // the previous results stay on screen. An empty rows list clears the list.
                if (voteRecoedRequest != null && voteRecoedRequest.getRows() != null) {
                    list.clear();
                    list.addAll(voteRecoedRequest.getRows());
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onApiFail(Throwable e) {
                // Failures show the exception message as a toast and keep the current rows.
                showActToast(e.getMessage());
            }

        });
    }

    private void initDate() {
    }

    @Override
    public int getContentViewID() {
        // Layout inflated by the base activity and bound to mBinding.
        return R.layout.activity_winning_record;
    }
}
