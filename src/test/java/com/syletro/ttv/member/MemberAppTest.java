package com.syletro.ttv.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.syletro.ttv.AppTestBase;
import com.syletro.ttv.R;
import com.syletro.ttv.manager.UserManager;
import com.syletro.ttv.ui.LoginAct;
import com.syletro.ttv.ui.MainActivity;
import com.syletro.ttv.ui.member.MemberCenterAct;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Shared steps of the member-centre tests: the launcher, logging in through LoginAct as a user does, following
 * the screens the app starts, and reading dialogs and toasts.
 */
public abstract class MemberAppTest extends AppTestBase {
    protected static final String DEMO = "demo@mail.example";
    protected ActivityController<MainActivity> home;
    /** The intent of the screen follow() opened last, to hand a result back with. */
    protected Intent lastIntent;

    @Before
    public void loggedOut() {
        UserManager.getInstance().delUserInfo();
    }

    /** Starts the launcher, logs in through LoginAct (home's 登入) and comes back home. */
    protected void logIn(String email, String password) {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertEquals("登入", text(home.get().mBinding.tvLoginStatus));
        home.get().mBinding.rlLogin.performClick();
        ActivityController<LoginAct> login = follow(home.get());
        home.pause().stop();
        login.get().mBinding.etEmail.setText(email);
        login.get().mBinding.etPsw.setText(password);
        login.get().mBinding.btnLogin.performClick();
        settle();
        assertEquals(true, login.get().isFinishing());
        login.pause().stop().destroy();
        home.restart().resume();
        settle();
    }

    /** Logs in and opens the member centre from home (會員). */
    protected ActivityController<MemberCenterAct> openMemberCentre(String email, String password) {
        logIn(email, password);
        assertEquals("會員", text(home.get().mBinding.tvLoginStatus));
        home.get().mBinding.rlLogin.performClick();
        ActivityController<MemberCenterAct> centre = follow(home.get());
        home.pause().stop();
        return centre;
    }

    /** Creates and shows the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> ActivityController<T> follow(Activity from) {
        Class<T> type = (Class<T>) startedClass(from);
        lastIntent = shadowOf(from).getNextStartedActivity();
        return start(type, lastIntent);
    }

    protected <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> next = Robolectric.buildActivity(type, intent).setup();
        settle();
        return next;
    }

    protected static Class<?> startedClass(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen that started a screen for a result gets it back, as when that screen finishes. */
    protected void returnResult(Activity to, Activity from) {
        shadowOf(to).receiveResult(lastIntent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    /** Lets the main looper's clock run on (animations, delayed posts). */
    protected void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The HintDialogFragment shown under tag "1": checks its title and taps 確定. */
    protected void confirm(FragmentActivity activity, String title) {
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("1")).getView();
        assertEquals(title, text((TextView) dialog.findViewById(R.id.tv_dialog_title)));
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        settle();
    }

    /** A finger's tap: down and up on the view's middle. */
    protected void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(1000);
        settle();
    }

    /** Text of the latest toast (the app's ToastUtils may put it in a view of its own). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty() || toast.getView() == null) {
            return text;
        }
        return findText(toast.getView());
    }

    private static String findText(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return text((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = findText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    protected static String text(TextView view) {
        return view.getText().toString();
    }

    protected static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
