/*
 * The tests open PersonalEditAct from the member centre and drive its form the way a user does:
 * text fields are set, and gender, city and date pickers are changed through the dialogs they
 * open. scroll() and wheel() reach the picker in the dialog shown last, so each picker is tapped
 * open just before it is used. One test saves the profile and checks that the centre shows the new
 * values; the other checks that each failed check shows a toast and sends no request.
 */
package com.syletro.ttv.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.syletro.ttv.R;
import com.syletro.ttv.ui.member.MemberCenterAct;
import com.syletro.ttv.ui.member.PersonalEditAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** PersonalEditAct: the prefilled form, the pickers, the checks and saving the profile. */
public class PersonalEditTest extends MemberAppTest {

    @Test
    public void editAndSaveProfile() {
        MemberCenterAct centre = openMemberCentre(DEMO, "abc123");
        centre.mBinding.btnEdit.performClick();
        PersonalEditAct edit = this.<PersonalEditAct>follow(centre).get();
        // Name, phone, e-mail, gender, city, then the birthday as year/month/date.
        assertEquals("王小明 0912345678 demo@mail.example 男 臺北市 1985/06/15", form(edit));

        edit.mBinding.etName.setText("王大明");
        edit.mBinding.etPhone.setText("0911222333");
        edit.mBinding.llGender.performClick();
        // Picker values 2 and 5 turn out as 女 and 高雄市 in the form checked below.
        wheel().setValue(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        edit.mBinding.tvAddress.performClick();
        wheel().setValue(5);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        edit.mBinding.tvYears.performClick();
        scroll(1990);
        // 6 月 30 日改為 2 月：日期隨之改為該月最後一天
        edit.mBinding.tvDate.performClick();
        // Day 30 is picked first so that the switch to February has to clamp it: 1990 is not a
        // leap year, so it becomes 28.
        scroll(30);
        edit.mBinding.tvMonth.performClick();
        scroll(2);
        assertEquals("28", text(edit.mBinding.tvDate));
        edit.mBinding.tvMonth.performClick();
        scroll(3);
        edit.mBinding.tvDate.performClick();
        scroll(7);
        assertEquals("王大明 0911222333 demo@mail.example 女 高雄市 1990/03/07", form(edit));

        edit.mBinding.btnSave.performClick();
        settle();
        confirm(edit, "修改成功");
        assertTrue(edit.isFinishing());
        // RESULT_OK is what returnResult hands back so the centre reloads the profile.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        returnResult(centre, edit);
        assertEquals("王大明", text(centre.mBinding.tvName));
        assertEquals("手機：0911222333", text(centre.mBinding.tvPhone));
        assertEquals(R.mipmap.gender_women_img, shadowOf(centre.mBinding.ivGender.getDrawable()).getCreatedFromResId());
        assertEquals("1990年03月07日", text(centre.mBinding.tvBirthday));
        assertEquals("高雄市", text(centre.mBinding.tvAddress));
    }

    @Test
    public void checksStopTheSave() {
        MemberCenterAct centre = openMemberCentre("lin@mail.example", "xyz789");
        centre.mBinding.btnEdit.performClick();
        PersonalEditAct edit = this.<PersonalEditAct>follow(centre).get();
        // Counted up front so the end can show that no failed check reached the server.
        int requests = server.requestCount();
        // Name, phone, expected toast: empty name, sixteen characters against the limit of 15,
        // empty phone, a number not starting 09, and nine digits.
        String[][] cases = {
                {"", "0987654321", "請填寫姓名"},
                {"一二三四五六七八九十一二三四五六", "0987654321", "姓名長度不能超過15碼"},
                {"林美華", "", "請填寫手機號碼"},
                {"林美華", "0887654321", "手機號碼必須為09開頭!"},
                {"林美華", "098765432", "手機號碼格式錯誤,請重新確認!"}};
        for (String[] c : cases) {
            edit.mBinding.etName.setText(c[0]);
            edit.mBinding.etPhone.setText(c[1]);
            edit.mBinding.btnSave.performClick();
            assertEquals(c[2], toast());
        }
        edit.mBinding.etPhone.setText("0987654321");
        edit.mBinding.tvMonth.performClick();
        // The date wheels depend on each other: month needs a year, and day needs a month.
        assertEquals("請先選擇年份", toast());
        edit.mBinding.tvYears.performClick();
        scroll(2000);
        edit.mBinding.tvDate.performClick();
        assertEquals("請先選擇月份", toast());
        edit.mBinding.btnSave.performClick();
        assertEquals("請填寫完整的生日", toast());
        // Settled before counting, so that any request a save had queued would have been recorded.
        settle();
        assertEquals(requests, server.requestCount());
    }

    private static String form(PersonalEditAct edit) {
        return text(edit.mBinding.etName) + " " + text(edit.mBinding.etPhone) + " " + text(edit.mBinding.tvEmail) + " "
                + text(edit.mBinding.tvGender) + " " + text(edit.mBinding.tvAddress) + " " + text(edit.mBinding.tvYears)
                + "/" + text(edit.mBinding.tvMonth) + "/" + text(edit.mBinding.tvDate);
    }

    /** The text of the latest toast: the app's ToastUtils shows it in a view of its own. */
    private static String toast() {
        // The first TextView found depth-first in the toast's own view.
        return text(find(ShadowToast.getLatestToast().getView(), TextView.class, null));
    }

    /** The wheel of the picker shown. */
    private static NumberPicker wheel() {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, null);
    }

    /** Turns the date wheel to this value as a finger does, and taps 確認. */
    private void scroll(int value) {
        NumberPicker wheel = wheel();
        int old = wheel.getValue();
        wheel.setValue(value);
        // setValue does not notify the listener, so it is called by hand as a finger's turn would
        // trigger it.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
        // The confirm button is found by its label among the dialog's text views.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "確認").performClick();
        settle();
    }

    /**
     * Depth-first search that returns the first view of the type, with the given label unless
     * label is null, or null when nothing matches.
     */
    private static <V extends View> V find(View view, Class<V> type, String label) {
        if (type.isInstance(view) && (label == null || label.equals(text(view)))) {
            return type.cast(view);
        }
        // The search skips the inside of a NumberPicker, whose own text field would otherwise be
        // taken for a label or toast text.
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type, label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
