package com.syletro.ttv.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.syletro.ttv.AppTestBase;
import com.syletro.ttv.R;
import com.syletro.ttv.ui.LoginAct;
import com.syletro.ttv.ui.MainActivity;
import com.syletro.ttv.ui.member.MemberCenterAct;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Shared steps of the member-centre tests: log in from the launcher through LoginAct, follow screens, dialogs. */
public abstract class MemberAppTest extends AppTestBase {
    protected static final String DEMO = "demo@mail.example";
    protected ActivityController<MainActivity> home;
    /** The intent of the screen follow() opened last. */
    protected Intent lastIntent;

    /** Launcher → 登入 → LoginAct with this account → back home, then 會員 → the member centre. */
    protected MemberCenterAct openMemberCentre(String email, String password) {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertEquals("登入", text(home.get().mBinding.tvLoginStatus));
        home.get().mBinding.rlLogin.performClick();
        home.pause().stop();
        LoginAct login = this.<LoginAct>follow(home.get()).get();
        login.mBinding.etEmail.setText(email);
        login.mBinding.etPsw.setText(password);
        login.mBinding.btnLogin.performClick();
        settle();
        assertTrue(login.isFinishing());
        home.restart().resume();
        settle();
        assertEquals("會員", text(home.get().mBinding.tvLoginStatus));
        home.get().mBinding.rlLogin.performClick();
        home.pause().stop();
        return this.<MemberCenterAct>follow(home.get()).get();
    }

    /** Creates and shows the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> ActivityController<T> follow(Activity from) {
        lastIntent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(lastIntent.getComponent().getClassName());
            ActivityController<T> next = Robolectric.buildActivity(type, lastIntent).setup();
            settle();
            return next;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    protected void returnResult(Activity to, Activity from) {
        shadowOf(to).receiveResult(lastIntent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    protected static String startedClass(Activity from) {
        return shadowOf(from).peekNextStartedActivity().getComponent().getClassName();
    }

    /** The HintDialogFragment shown under tag "1": checks its title and taps 確定. */
    protected void confirm(FragmentActivity activity, String title) {
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("1")).getView();
        assertEquals(title, text(dialog.findViewById(R.id.tv_dialog_title)));
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        settle();
    }

    /** A finger's tap on the view, then its animation's time. */
    protected void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
