/*
 * A picker dialog with two WheelTime wheels that share one column set and one selectable range,
 * each under its own label. The builder sets the title bar and whether an outside touch cancels.
 * setStartDate and setEndDate move each wheel. On confirm, the start wheel's date goes to the
 * OnTimeSelectListener, then both dates go to the SelectDateListener if one is set.
 */
package com.syletro.ttv.view.my_wheel;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelTime;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期区间选择弹窗: 上面选开始日期, 下面选结束日期。确认时把两个日期交给 SelectDateListener
 * (OnTimeSelectListener 收到开始日期), 然后关闭。两个日期起初都是今天(限于可选范围内)。
 */
public class DatePView extends BasePickerView {
    private final OnTimeSelectListener timeSelectListener;
    private final WheelTime startWheel;
    private final WheelTime endWheel;
    private SelectDateListener selectDateListener;

    DatePView(Context context, OnTimeSelectListener timeSelectListener, boolean[] type,
              Calendar startDate, Calendar endDate, boolean cyclic, int contentTextSize) {
        super(context);
        this.timeSelectListener = timeSelectListener;
        startWheel = new WheelTime(context, type, startDate, endDate, cyclic);
        endWheel = new WheelTime(context, type, startDate, endDate, cyclic);
        // A size of 0 keeps the wheels' own text size.
        if (contentTextSize != 0) {
            startWheel.setTextSize(contentTextSize);
            endWheel.setTextSize(contentTextSize);
        }
        // Views are added in this order, so each label sits above its wheel in the content
        // container.
        contentContainer.addView(label(context, "開始日期"));
        contentContainer.addView(startWheel.getView());
        contentContainer.addView(label(context, "結束日期"));
        contentContainer.addView(endWheel.getView());
    }

    private static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        // 8dp in pixels, truncated. At density 2.75 that is 22px, giving 44px left, 22px top and
        // right, and none below.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        label.setPadding(padding * 2, padding, padding, 0);
        return label;
    }

    public void setStartDate(Calendar startDate) {
        startWheel.setDate(startDate);
    }

    public void setEndDate(Calendar endDate) {
        endWheel.setDate(endDate);
    }

    public void setSelectDateListener(SelectDateListener selectDateListener) {
        this.selectDateListener = selectDateListener;
    }

    @Override
    protected void onSubmit(View v) {
        timeSelectListener.onTimeSelect(startWheel.getDate(), v);
        if (selectDateListener != null) {
            selectDateListener.getDate(startWheel.getDate(), endWheel.getDate());
        }
    }

    public interface SelectDateListener {
        void getDate(Date sData, Date eData);
    }
}
