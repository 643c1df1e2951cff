package com.syletro.ttv.accounts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.syletro.ttv.AppTestBase;
import com.syletro.ttv.R;
import com.syletro.ttv.ui.LoginAct;
import com.syletro.ttv.ui.MainActivity;
import com.syletro.ttv.utils.ActivityStackUtil;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared steps of the account tests: the home screen, the screen a tap opens, typing, the latest toast and the
 * pickers' dialogs.
 */
abstract class AccountsTestBase extends AppTestBase {
    protected ActivityController<MainActivity> home;

    @Before
    public void forgetOldScreens() {
        // ActivityStackUtil is a process-wide singleton: drop the screens of earlier tests.
        if (ActivityStackUtil.getInstance().activityStack != null) {
            ActivityStackUtil.getInstance().activityStack.clear();
        }
    }

    /** Launcher → 登入: the home screen stays below, paused; returns the login screen. */
    protected Activity homeToLogin() {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertEquals("登入", text(home.get(), R.id.tv_login_status));
        home.get().findViewById(R.id.rl_login).performClick();
        home.pause();
        return next(home.get(), LoginAct.class);
    }

    /** Starts the screen that the last tap on from opened, after checking its class. */
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return activity;
    }

    protected void logIn(Activity login, String email, String password) {
        type(login, R.id.et_email, email);
        type(login, R.id.et_psw, password);
        tap(login, R.id.btn_login);
    }

    /**
     * Taps the view and lets the requests run (until the screen's loading dialog, if the tap showed one, is gone);
     * toast() then tells only a toast of this tap.
     */
    protected void tap(Activity activity, int id) {
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        long end = System.currentTimeMillis() + 15000;
        while (loading instanceof ProgressDialog && loading.isShowing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        settle();
    }

    static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast (ToastUtils shows it in its own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView view = find(toast.getView(), TextView.class);
        return view.getText().toString();
    }

    /** Confirms the picker dialog shown last, on row (-1: as it opened): its 完成, else its 確認. */
    static void pick(int row) {
        View root = dialog();
        if (row >= 0) {
            find(root, NumberPicker.class).setValue(row);
        }
        View finish = root.findViewById(R.id.tv_finish);
        if (finish == null) {
            finish = withText(root, "確認");
        }
        finish.performClick();
    }

    /** The views of the dialog shown last. */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
