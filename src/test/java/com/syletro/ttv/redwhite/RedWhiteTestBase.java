package com.syletro.ttv.redwhite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syletro.ttv.AppTestBase;
import com.syletro.ttv.R;
import com.syletro.ttv.ui.LoginAct;
import com.syletro.ttv.ui.MainActivity;
import com.syletro.ttv.ui.red_white.RedWhiteTvAct;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Shared steps of the red/white tests: home's 紅白 entry, logging in through LoginAct, reading views. */
abstract class RedWhiteTestBase extends AppTestBase {

    /** Taps 紅白 on the home screen; the intent it starts. */
    Intent homeEntry() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        home.findViewById(R.id.iv_red_white).performClick();
        return started(home, RedWhiteTvAct.class);
    }

    /** The screen home's 紅白 opens (its requests not yet settled). */
    ActivityController<RedWhiteTvAct> openFromHome() {
        return Robolectric.buildActivity(RedWhiteTvAct.class, homeEntry()).setup();
    }

    /** Red/white page of a user logged in through the login screen that its vote button opened. */
    ActivityController<RedWhiteTvAct> loggedIn(String email, String password) {
        ActivityController<RedWhiteTvAct> page = openFromHome();
        settle();
        page.get().findViewById(R.id.btn_vote).performClick();
        logIn(page.get(), email, password);
        page.pause().resume();
        settle();
        return page;
    }

    /** Fills in and sends the login screen that `from` has just started; the login screen closes. */
    void logIn(Activity from, String email, String password) {
        LoginAct login = Robolectric.buildActivity(LoginAct.class, started(from, LoginAct.class)).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_psw)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        settle();
        assertTrue(login.isFinishing());
    }

    /** The intent of the screen `from` started last, checked to open `type`. */
    static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The view of the dialog fragment of this type added last. */
    static View dialog(FragmentActivity activity, Class<? extends Fragment> type) {
        View view = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                view = f.getView();
            }
        }
        return view;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Lays the list out and taps its row. */
    static void tapRow(RecyclerView rv, int position) {
        layout(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Text of a view in the list's row. */
    static String rowText(RecyclerView rv, int position, int id) {
        layout(rv);
        return text(rv.findViewHolderForAdapterPosition(position).itemView, id);
    }

    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
    }
}
