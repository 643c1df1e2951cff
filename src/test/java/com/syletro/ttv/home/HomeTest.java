/*
 * Robolectric tests of MainActivity as the home screen, started from the package's launch intent.
 * The tests check the application class, Firebase setup, the activity list, a header tab, the
 * featured popup and the dialog ad. Each test launches a fresh activity and settles it before
 * reading views, and row forces a layout of the list so that the wanted view holder exists.
 */
package com.syletro.ttv.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.syletro.ttv.AppTestBase;
import com.syletro.ttv.BuildConfig;
import com.syletro.ttv.R;
import com.syletro.ttv.app.TVApplication;
import com.syletro.ttv.ui.MainActivity;
import com.syletro.ttv.ui.TheatreAct;
import com.syletro.ttv.ui.WebViewAct;
import com.syletro.ttv.view.AdDialogFm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The home screen, launched as Android launches the app, against the stand-in server. */
public class HomeTest extends AppTestBase {

    private MainActivity launch() {
        // Resolving the launch intent through the package manager checks that the manifest names
        // MainActivity as the launcher activity.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static View row(MainActivity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        // measure(0, 0) is an UNSPECIFIED spec of size 0; the 1080 by 20000 layout is tall enough
        // to create holders, and findViewHolderForAdapterPosition gives null for any position not
        // laid out.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void appComesUpFromTheManifest() {
        MainActivity activity = launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof TVApplication);
        // Exactly one FirebaseApp means the app was initialised once at start.
        assertEquals(1, FirebaseApp.getApps(activity).size());
        assertEquals("登入", ((TextView) activity.findViewById(R.id.tv_login_status)).getText().toString());
    }

    @Test
    public void activityListOpensItemsInAppOrBrowser() {
        MainActivity activity = launch();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The list has one head row plus three activities, so positions 1 and 2 are the first two
        // activities.
        assertEquals(1 + 3, rv.getAdapter().getItemCount());

        row(activity, 1).performClick();
        Intent inApp = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewAct.class.getName(), inApp.getComponent().getClassName());
        assertEquals("活動詳情", inApp.getStringExtra("title"));
        // The first activity opens in the app, in WebViewAct titled 活動詳情, while the second opens
        // the browser through ACTION_VIEW with its URL as data.
        assertEquals("http://promo.example/activity/1", inApp.getStringExtra("url"));

        row(activity, 2).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://promo.example/activity/2"), browser.getData());
    }

    @Test
    public void headerTabOpensItsSection() {
        MainActivity activity = launch();
        activity.findViewById(R.id.cl_tab_variety).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TheatreAct.class.getName(), intent.getComponent().getClassName());
        // The -1 default makes a missing type extra fail the check for 1.
        assertEquals(1, intent.getIntExtra("type", -1));
        assertEquals("綜藝", intent.getStringExtra("title"));
    }

    @Test
    public void featuredPopupListsTheFeaturedItems() {
        MainActivity activity = launch();
        activity.findViewById(R.id.ll_details).performClick();
        // getLatestPopupWindow gives the last popup shown anywhere in the app, and the details tap
        // is expected to have shown this one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        RecyclerView rv = popup.getContentView().findViewById(R.id.rv);
        // The popup's list is laid out by hand at 1080 by 2000, so its holders exist.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        assertEquals(3, rv.getAdapter().getItemCount());
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("節目表", ((TextView) first.findViewById(R.id.tv_theme)).getText().toString());
        first.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewAct.class.getName(), intent.getComponent().getClassName());
        assertEquals("節目表詳情", intent.getStringExtra("title"));
    }

    @Test
    public void dialogAdShowsAdDialogFm() {
        server.setAdLocation("3");
        FragmentActivity activity = launch();
        // With location 3, home adds an AdDialogFm under the tag fm during launch, with no tap.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("fm") instanceof AdDialogFm);
    }

    @Test
    public void dialogAdAnsweringInTheBackgroundShowsOnReturn() {
        // buildActivity only creates the controller, so no lifecycle step has run yet when it is
        // handed to the helper.
        assertDialogAdShowsOnReturn(Robolectric.buildActivity(MainActivity.class));
    }
}
