/*
 * A Robolectric test that builds the activity named by a system property, then alternates
 * main-looper idling with real sleeps so work on other threads can post its results back. It then
 * prints the text of each non-empty TextView reachable through visible views and renders the decor
 * view into a PNG under target.
 */
package start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import stubs.StandIns;

/**
 * Opens the screen, lets it load from the stand-ins, prints its visible texts and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-television-mdpi")
public class StartScreen {

    @Test
    public void run() throws Exception {
        StandIns.start();
        // Setting start.activity to a simple class name such as Foo loads Foo from the activity
        // package below. A missing class or one that is not an Activity fails the test.
        String name = System.getProperty("start.activity", "HomeActivity");
        Class<? extends Activity> type = Class.forName("com.zennovio.android.tv.ui.activity." + name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // Forty rounds of idling plus a 100 ms sleep give background work about four seconds. Each
        // idle runs whatever that work posted to the main looper meanwhile.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " ==");
        print(root);
        // 1280 by 720 pixels match w1280dp-h720dp at mdpi, where one dp is one pixel, so the
        // measured layout fits the bitmap exactly.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to " + file.getAbsolutePath());
    }

    /**
     * A view that is not VISIBLE cuts off its whole subtree, so texts under an INVISIBLE or GONE
     * parent are never printed. Output follows child order, depth first.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
