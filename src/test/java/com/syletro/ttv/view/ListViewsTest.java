/*
 * Robolectric tests, on a fixed 411x891 dp xhdpi screen, of list, pager and picker views as
 * screens use them. They cover TheatreAct paging through a network failure and retry and through a
 * refused refresh, the news tab strip colors, MTextView under a line limit, DateUtils.compareDate,
 * and the winning-record date picker. find walks the view tree collecting shown views of a type,
 * and texts joins their text, so assertions match content without knowing each row's layout. row
 * scrolls and then runs frames() so the holder is bound before it is read.
 */
package com.syletro.ttv.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syletro.ttv.AppTestBase;
import com.syletro.ttv.R;
import com.syletro.ttv.bean.UserInfo;
import com.syletro.ttv.https.RetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.indicator.VPagerTitleView;
import com.syletro.ttv.manager.UserManager;
import com.syletro.ttv.ui.TheatreAct;
import com.syletro.ttv.ui.red_white.WinningRecordAct;
import com.syletro.ttv.ui.type_news.NewsAct;
import com.syletro.ttv.utils.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.srain.cube.views.ptr.PtrFrameLayout;
import stubserver.StandInServer;

/**
 * The app's list, pager and picker views as its screens use them: paging with LoadAndRefresh, a list with a
 * header routing a tap, the news tab strip, the winning-record date range.
 */
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class ListViewsTest extends AppTestBase {

    /** Runs the main looper with the clock moving, so layout passes and scrolls happen, then settles. */
    private void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        settle();
    }

    /**
     * A pre-order walk. isShown() also requires every ancestor to be visible, so views inside GONE
     * parts, such as unused footer states, are skipped. Results go into the list passed in, which
     * is also returned.
     */
    private static <V extends View> List<V> find(View view, Class<V> type, List<V> found) {
        if (type.isInstance(view) && view.isShown()) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private static String texts(View view) {
        // Each text is followed by '|', so a contains check cannot match across the end of one
        // text and the start of the next.
        StringBuilder text = new StringBuilder();
        for (TextView textView : find(view, TextView.class, new ArrayList<>())) {
            text.append(textView.getText()).append('|');
        }
        return text.toString();
    }

    private View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        frames();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theatrePagesOnAndRetriesAfterAFailure() {
        // Location 1 puts the ad header at the top of the list, counted as its first item.
        server.setAdLocation("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheatreAct.class)
                .putExtra("type", TheatreAct.TYPE_DRAMA).putExtra("title", "戲劇");
        Activity act = Robolectric.buildActivity(TheatreAct.class, intent).setup().get();
        settle();
        RecyclerView rv = act.findViewById(R.id.rv);
        // ad header + first page of 5 + load-more footer
        assertEquals(7, rv.getAdapter().getItemCount());

        // The active network is kept so it can be restored for the retry.
        ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, bringing the footer into view must show its failure state and
        // add no rows.
        shadowOf(cm).setActiveNetworkInfo(null);
        View footer = row(rv, 6);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.view_fail).getVisibility());
        assertEquals(7, rv.getAdapter().getItemCount());

        shadowOf(cm).setActiveNetworkInfo(network);
        // Tapping the failed footer asks for the page again, and frames() gives the reply time to
        // show.
        footer.performClick();
        frames();
        // the second page has the last 2 of 7 dramas: the list ends
        assertEquals(9, rv.getAdapter().getItemCount());
        footer = row(rv, 8);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.view_end).getVisibility());
        // Once the list ends, the footer shows its end state and no longer the loading one.
        assertEquals(View.GONE, footer.findViewById(R.id.view_loading).getVisibility());
        assertTrue(texts(row(rv, 7)).contains("鐵道少年"));
    }

    @Test
    public void theatreRefreshRefusedKeepsPagingFromTheListShown() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheatreAct.class)
                .putExtra("type", TheatreAct.TYPE_DRAMA).putExtra("title", "戲劇");
        Activity act = Robolectric.buildActivity(TheatreAct.class, intent).setup().get();
        settle();
        RecyclerView rv = act.findViewById(R.id.rv);
        PtrFrameLayout frame = act.findViewById(R.id.ptr_fl);
        // the server is gone: the refresh is refused, ends, and leaves the first page with its footer
        server.shutdown();
        pull(frame);
        assertFalse(frame.isRefreshing());
        assertEquals(7, rv.getAdapter().getItemCount());

        // A fresh server replaces the shut-down one, and ttv.server is set to its URL before the
        // next page is asked for.
        server = new StandInServer();
        server.start();
        System.setProperty("ttv.server", server.url());
        // Getting the last 2 dramas here, rather than the first page again, shows the refused
        // refresh left paging where it was.
        row(rv, 6);
        // the page after the one shown: the last 2 of 7 dramas
        assertEquals(9, rv.getAdapter().getItemCount());
        assertTrue(texts(row(rv, 7)).contains("鐵道少年"));
    }

    @Test
    public void newsTabStripMarksTheSelectedTab() {
        Activity act = Robolectric.buildActivity(NewsAct.class).setup().get();
        settle();
        List<VPagerTitleView> titles = find(act.findViewById(R.id.magic_indicator), VPagerTitleView.class,
                new ArrayList<>());
        assertEquals("即時", titles.get(0).getText().toString());
        // 0xFF252427 is the color the selected tab must have; the later loop expects 0xFF7F7F7F on
        // every other tab.
        assertEquals(0xFF252427, titles.get(0).getCurrentTextColor());

        titles.get(2).performClick();
        ViewPager pager = act.findViewById(R.id.view_pager);
        // Robolectric does not draw, so the pager's scroll is stepped by hand: 60 frames of 16 ms,
        // about one second, each followed by computeScroll.
        for (int frame = 0; frame < 60; frame++) {
            // the frames of the pager's scroll to the tapped page
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
        settle();
        assertEquals(2, pager.getCurrentItem());
        for (int i = 0; i < titles.size(); i++) {
            // The message names the tab whose color is wrong.
            assertEquals(titles.get(i).getText().toString(), i == 2 ? 0xFF252427 : 0xFF7F7F7F,
                    titles.get(i).getCurrentTextColor());
        }
    }

    @Test
    public void shortTextInALineLimitedTextViewIsShownWhole() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        MTextView text = new MTextView(act);
        // The text is set after the first layout pass with maxLines 2, and a text this short must
        // come back unchanged.
        text.setMaxLines(2);
        act.setContentView(text);
        frames();
        text.setText("山城往事");
        assertEquals("山城往事", text.getText().toString());
    }

    @Test
    public void noonIsLaterThanTheMorningOfTheSameDay() {
        // compareDate(a, b) is false when a is later than b and true when a is earlier, here by
        // hours within one day.
        assertFalse(DateUtils.compareDate("2024-04-01 12:30", "2024-04-01 09:00"));
        assertTrue(DateUtils.compareDate("2024-04-01 09:00", "2024-04-01 12:30"));
    }

    /** Sets a picker column as a turn of the wheel ends: the value, then its change listener. */
    private static void turn(NumberPicker picker, int value) {
        // setValueInternal is NumberPicker's hidden method, called by reflection. Passing true
        // makes it call the value-change listener, as a finished wheel turn does.
        ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    @Test
    public void winningRecordsOfAPickedDateRange() {
        Map<String, String> login = new HashMap<>();
        login.put("account", "demo@mail.example");
        login.put("password", "abc123");
        // Logs in through the app's client so UserManager holds a user before the screen opens. A
        // failed login is ignored here and shows up in later assertions, and settle() lets the
        // callback run first.
        RetrofitManager.getInstance().Post("Account/login_new", login, new ACallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                UserManager.getInstance().updateUserInfo(userInfo);
            }

            @Override
            public void onApiFail(Throwable throwable) {
            }
        });
        settle();
        Activity act = Robolectric.buildActivity(WinningRecordAct.class).setup().get();
        settle();
        act.findViewById(R.id.rl_date).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The six wheels come in tree order: start year, month and day, then end year, month and
        // day, matching the order of range.
        List<NumberPicker> wheels = find(picker.getWindow().getDecorView(), NumberPicker.class, new ArrayList<>());
        int[] range = {2024, 4, 1, 2024, 4, 30};
        for (int i = 0; i < range.length; i++) {
            turn(wheels.get(i), range[i]);
        }
        // The confirm button is found by its text 確認 and clicked.
        for (TextView button : find(picker.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if ("確認".contentEquals(button.getText())) {
                button.performClick();
            }
        }
        assertEquals("2024.04.01-2024.04.30", ((TextView) act.findViewById(R.id.tv_date)).getText().toString());

        act.findViewById(R.id.btn_search).performClick();
        settle();
        frames();
        // Only the list's shown TextViews are joined. Each assertion uses that text as its
        // message, so a failure prints what was listed.
        String rows = texts(act.findViewById(R.id.rv));
        assertTrue(rows, rows.contains("字字珠璣 便利商店禮券") && rows.contains("水果盤 紅白球10顆"));
        assertTrue(rows, !rows.contains("快問快答"));
    }
}
