package com.syletro.ttv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.time.Duration;
import java.util.logging.Level;
import java.util.logging.Logger;

import in.srain.cube.views.ptr.PtrFrameLayout;
import okhttp3.mockwebserver.MockWebServer;

import stubserver.StandInServer;

/**
 * Base of the app's tests: the manifest's content providers created as Android creates them at start (Robolectric
 * creates only the application), the stand-in server of stubs/server on a loopback port, the ttv.server setting
 * pointing the app's HTTP clients at it, and the main looper run until the requests in flight are answered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Held so that its level stays: the log manager keeps loggers only weakly. */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    protected StandInServer server;

    @Before
    public void startApp() throws Exception {
        for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(BuildConfig.APPLICATION_ID, PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class),
                    provider.authority);
        }
        SERVER_LOG.setLevel(Level.WARNING);
        server = new StandInServer();
        server.start();
        System.setProperty("ttv.server", server.url());
    }

    @After
    public void stopServer() throws IOException {
        // Firebase keeps its apps in static state, which would carry one test's application into the next
        FirebaseApp.clearInstancesForTest();
        System.clearProperty("ttv.server");
        server.shutdown();
    }

    /** Runs the main looper until no request has come for a while, at most 15 s. */
    protected void settle() {
        long end = System.currentTimeMillis() + 15000;
        int seen = -1;
        long quietSince = 0;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int count = server.requestCount();
            long now = System.currentTimeMillis();
            if (count != seen) {
                seen = count;
                quietSince = now;
            } else if (now - quietSince > 400) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The screen goes to the background before its dialog ad (location 3) answers, then comes back: the answer that
     * came while it was stopped threw nothing, and the dialog shows.
     */
    protected void assertDialogAdShowsOnReturn(ActivityController<? extends FragmentActivity> screen) {
        server.setAdLocation("3");
        screen.create().start().resume().pause().stop();
        settle();
        screen.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("fm")).getDialog().isShowing());
    }

    /**
     * Once the frame is at rest, a finger pulls the list down and lets go; then the refresh is waited for in the same
     * way. The frame takes no pull while an earlier refresh still shows: it keeps that one for its loading minimum,
     * counted in real time, and so for a stretch of the test clock that varies from run to run.
     */
    protected static void pull(PtrFrameLayout frame) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        awaitRest(frame, looper);
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 50; y <= 450; y += 20) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 450, 0));
        awaitRest(frame, looper);
    }

    /**
     * Moves the clock 5 ms a step, as the header's animations need, until the frame is not refreshing (its request
     * answered) and the header is back, at most 15 s.
     */
    private static void awaitRest(PtrFrameLayout frame, ShadowLooper looper) {
        for (long end = System.currentTimeMillis() + 15000; (frame.isRefreshing() || !looper.isIdle())
                && System.currentTimeMillis() < end; ) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(5));
            for (int i = 0; i < 20 && !looper.getNextScheduledTaskTime().isZero()
                    && looper.getNextScheduledTaskTime().toMillis() <= SystemClock.uptimeMillis(); i++) {
                looper.runOneTask();
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Scrolls to the row and lays the list out at once, without running the main looper, and returns the row. */
    protected static View laidOutRow(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
