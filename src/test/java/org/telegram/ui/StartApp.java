/*
 * Robolectric program that starts the launcher at a 400 by 800 dp window with native graphics and
 * saves its first screen as an image. It measures and lays out the window's decor view at the
 * display size, prints every visible non-empty text, and draws the view into a bitmap saved as a
 * PNG. It then lays the side menu out twenty screens tall and prints its texts again, so drawer
 * rows that lie below the first screen are listed too.
 */
package org.telegram.ui;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the launcher on Robolectric, prints the texts on screen and writes target/start.png.
 * Run with: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class StartApp {

    /**
     * Idling before layout lets the tasks posted during setup fill the views.
     */
    @Test
    public void start() throws Exception {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        // Drawing needs measured and laid-out views, so the decor view is sized to the display
        // metrics exactly.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist; a Maven build creates
        // that directory.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
        System.out.println("-- all drawer rows --");
        // Twenty screen heights give every drawer row room to be laid out, so the texts of rows
        // beyond the first screen are printed too.
        activity.sideMenu.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20 * height, View.MeasureSpec.EXACTLY));
        activity.sideMenu.layout(0, 0, width, 20 * height);
        printTexts(activity.sideMenu);
    }

    /**
     * Walks the tree depth first and skips any view that is not VISIBLE together with its
     * children; every TextView subclass with non-empty text is printed, one per line.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
