/*
 * Robolectric test of the winning-record screen, opened from the red/white page by the demo
 * account. rows() joins every row's name with "|", so one assertion checks order and content.
 * search() types a keyword and taps search, and pick() with tapText() drives the date-range picker
 * dialog. The test narrows first by keyword, then by date range with an empty keyword, then by
 * both together to get the empty text. Last, it checks the intent of the redeem button.
 */
package com.syletro.ttv.redwhite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syletro.ttv.R;
import com.syletro.ttv.ui.WebViewAct;
import com.syletro.ttv.ui.red_white.RedWhiteTvAct;
import com.syletro.ttv.ui.red_white.WinningRecordAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Winning records: the list, keyword and date-range filters, the empty text, the redeem page. */
public class WinningRecordActTest extends RedWhiteTestBase {

    /**
     * Each row is laid out through rowText before it is read. Four rows named a to d give
     * "a|b|c|d".
     */
    private static String rows(WinningRecordAct act) {
        RecyclerView rv = act.findViewById(R.id.rv);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            shown.append(i == 0 ? "" : "|").append(rowText(rv, i, R.id.tv_name));
        }
        return shown.toString();
    }

    private void search(WinningRecordAct act, String keyword) {
        ((EditText) act.findViewById(R.id.et_search)).setText(keyword);
        act.findViewById(R.id.btn_search).performClick();
        settle();
    }

    /** Turns the picker's wheels (year, month, day of the start, then of the end) as a user scrolls them. */
    private static void pick(Dialog picker, int... values) {
        // Wheels are collected in view-tree order, and values[i] goes to wheel i. The order is
        // taken to be start year, month and day, then end year, month and day.
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            // The listener is called directly, with the wheel's current value as the old value, so
            // the app reacts as it would to a scroll. The NumberPicker's own value is left
            // unchanged.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, wheel.getValue(), values[i]);
        }
    }

    /**
     * Depth-first search, visiting children in index order.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /**
     * Every TextView whose text equals this exactly is clicked, not only the first one.
     */
    private static void tapText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tapText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void listFilterEmptyTextAndRedeem() {
        RedWhiteTvAct page = loggedIn("demo@mail.example", "abc123").get();
        page.findViewById(R.id.btn_winning_record).performClick();
        WinningRecordAct act = Robolectric.buildActivity(WinningRecordAct.class, started(page, WinningRecordAct.class)).setup().get();
        settle();
        // Four records come back in this order, and the first row's date uses the year, month and
        // day format.
        assertEquals("快問快答 電影票兩張|字字珠璣 便利商店禮券|水果盤 紅白球10顆|快問快答 保溫杯", rows(act));
        assertEquals("2024年05月12日", rowText((RecyclerView) act.findViewById(R.id.rv), 0, R.id.tv_date));

        // The keyword keeps the two matching rows, in their original order.
        search(act, "快問快答");
        assertEquals("快問快答 電影票兩張|快問快答 保溫杯", rows(act));

        act.findViewById(R.id.rl_date).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The six values set a start and an end date, and after confirm the label shows the range
        // in dotted form.
        pick(picker, 2024, 4, 1, 2024, 4, 30);
        tapText(picker.getWindow().getDecorView(), "確認");
        assertEquals("2024.04.01-2024.04.30", text(act, R.id.tv_date));
        // With an empty keyword and the range set, only the records inside the range are kept.
        search(act, "");
        assertEquals("字字珠璣 便利商店禮券|水果盤 紅白球10顆", rows(act));

        search(act, "電影票");
        // A keyword with no match inside the range leaves a single row that shows the empty text.
        assertEquals("查無紀錄", rowText((RecyclerView) act.findViewById(R.id.rv), 0, R.id.tv_hint));

        act.findViewById(R.id.btn_to_winning).performClick();
        Intent redeem = started(act, WebViewAct.class);
        assertEquals("兌獎", redeem.getStringExtra("title"));
        assertEquals("https://www.broadcaster.example/show/winning.asp", redeem.getStringExtra("url"));
    }
}
