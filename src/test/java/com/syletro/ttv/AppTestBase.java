package com.syletro.ttv;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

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
}
