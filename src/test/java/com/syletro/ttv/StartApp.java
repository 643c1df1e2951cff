/*
 * A single test that launches the app from its manifest launch intent, lets the screen's requests
 * finish, and reports what appears. It prints the application and launcher class names, the
 * server's request count and the texts of the shown TextViews. It writes a PNG of the window,
 * prints the row count of a RecyclerView with id rv if there is one, and prints the texts of the
 * popup that a tap on ll_details opens.
 */
package com.syletro.ttv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the app under Robolectric as Android does from the manifest (the
 * application, then the launcher activity) against the stand-in server, runs the main looper until the screen's
 * requests are answered, prints the texts of the visible views and writes target/screen.png.
 * Run with: mvn test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // The class comes from the resolved intent, so the test follows whichever activity the
        // manifest marks as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("launcher: " + launcher.getName());
        // setup() runs create, start, postCreate, resume and visible, so the window has its views
        // before settle() runs the looper.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        settle();
        View root = activity.getWindow().getDecorView();
        System.out.println("server requests answered: " + server.requestCount());
        System.out.println("visible texts:");
        printTexts(root);
        // Measured and laid out again at its current size before drawing, so views changed by the
        // answered requests are placed before the bitmap is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target does not exist,
        // FileOutputStream throws FileNotFoundException.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        View list = activity.findViewById(R.id.rv);
        if (list instanceof RecyclerView) {
            System.out.println("list rows (header included): " + ((RecyclerView) list).getAdapter().getItemCount());
        }
        View details = activity.findViewById(R.id.ll_details);
        if (details != null) {
            details.performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null) {
                View content = popup.getContentView();
                // Width is capped at the window's, and a height spec of 0 is UNSPECIFIED, so the
                // popup content is sized to all its rows before its texts are printed.
                content.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.AT_MOST), 0);
                content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
                System.out.println("featured popup (精彩推薦):");
                printTexts(content);
            }
        }
    }

    private static void printTexts(View view) {
        // A hidden view hides its whole subtree, so the walk stops there; isShown also checks the
        // ancestors.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
