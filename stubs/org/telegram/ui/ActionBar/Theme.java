// Stand-in for the host messenger's theme: a fixed light palette keyed by colour ids, and no seasonal event.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.SparseIntArray;

public class Theme {
    private static int keys = 1;
    private static final SparseIntArray colors = new SparseIntArray();

    private static int key(int color) {
        colors.put(keys, color);
        return keys++;
    }

    private static final int WHITE = 0xffffffff;
    private static final int GRAY_BACKGROUND = 0xfff0f0f0;
    private static final int BLACK_TEXT = 0xff222222;
    private static final int GRAY_TEXT = 0xff8a8a8a;
    private static final int BLUE = 0xff3a8cd0;
    private static final int BAR = 0xff527da3;
    private static final int DIVIDER = 0xffd9d9d9;

    // Backgrounds
    public static final int D5 = key(WHITE);
    public static final int keyBackgroundWhite = D5;
    public static final int key_windowBackgroundWhite = D5;
    public static final int z6 = key(GRAY_BACKGROUND);
    public static final int key_windowBackgroundGray = z6;
    public static final int B7 = key(BAR);
    public static final int key_actionBarDefault = B7;
    public static final int P7 = B7;
    public static final int I5 = key(0x0f000000);
    // Texts
    public static final int f6 = key(BLACK_TEXT);
    public static final int key_windowBackgroundWhiteBlackText = f6;
    public static final int Y5 = key(GRAY_TEXT);
    public static final int key_windowBackgroundWhiteGrayText = Y5;
    public static final int a6 = key(GRAY_TEXT);
    public static final int k6 = key(BLUE);
    public static final int C6 = key(DIVIDER);
    public static final int A6 = key(0xffa8a8a8);
    public static final int key_windowBackgroundWhiteGrayIcon = A6;
    // Action bar
    public static final int D7 = key(WHITE);
    public static final int X7 = key(WHITE);
    public static final int C7 = key(0x33ffffff);
    public static final int d8 = key(WHITE);
    public static final int b8 = key(0xbfffffff);
    public static final int c8 = key(WHITE);
    public static final int F6 = key(0xff8a8a8a);
    public static final int g5 = key(BLUE);
    public static final int h6 = key(0xff8a8a8a);
    public static final int N6 = key(BLUE);
    public static final int F5 = key(WHITE);
    public static final int G5 = key(0xfff5f5f5);
    public static final int n6 = key(0xffd0d0d0);
    public static final int o6 = key(BLUE);
    public static final int p6 = key(GRAY_TEXT);
    public static final int q6 = key(BLUE);
    public static final int keyBackgroundGray = z6;
    public static final int keyBackgroundGrayShadow = key(0xff000000);
    public static final int S7 = D7;
    public static final int Q7 = C7;
    public static final int yg = key(0xffa8a8a8);
    public static final int zg = key(BLUE);
    public static final int l6 = key(0xffc8c8c8);
    public static final int m6 = key(0xff7db6e8);
    /** The chat's bottom action button. */
    public static final int Md = key(BLUE);
    public static final int key_checkboxRoundBorder = key(0xff8a8a8a);
    public static final int key_checkboxRoundChecked = key(BLUE);
    public static final int key_checkboxRoundCheck = key(WHITE);
    public static final int key_switchTrack = key(0xffc8c8c8);
    public static final int key_switchTrackChecked = key(0xff7db6e8);
    public static final int B6 = key(GRAY_TEXT);
    public static final int X5 = key(GRAY_TEXT);
    public static final int h7 = key(DIVIDER);
    public static final int L5 = key(0xff8a8a8a);
    public static final int T5 = key(BLUE);
    public static final int U5 = key(BLUE);
    public static final int H5 = key(BLUE);
    public static final android.graphics.drawable.Drawable[] t0 = new android.graphics.drawable.Drawable[0];
    public static final int tg = key(0xff8a8a8a);
    public static final int W8 = key(0xff5fa8e3);
    public static final int V8 = key(0xff5fa8e3);
    public static final int Z5 = key(GRAY_TEXT);
    public static final int O5 = key(BLUE);
    public static final int u8 = key(BLACK_TEXT);
    public static final int w8 = key(BLUE);
    public static final android.graphics.drawable.Drawable e1 = new android.graphics.drawable.ColorDrawable(0xff5fa8e3);
    public static final android.graphics.drawable.Drawable b1 = new android.graphics.drawable.ColorDrawable(0xff5fa8e3);
    public static final int P5 = key(BLUE);
    public static final int E6 = key(GRAY_TEXT);
    public static final int D6 = key(0xff8a8a8a);
    public static final int p8 = key(BAR);
    public static final int ug = key(0xff8a8a8a);
    public static final int vg = key(WHITE);
    public static final int wg = key(BLUE);
    public static final int g6 = key(0xffa8a8a8);
    public static final int J5 = key(DIVIDER);
    public static final int K5 = key(BLUE);
    public static final int e6 = key(GRAY_TEXT);
    public static final int i6 = key(BLUE);
    public static final int j6 = key(0x333a8cd0);
    // Donation sheet gradient and text
    public static final int ji = key(0xff6b5fe8), ki = key(0xff7a6cf0), li = key(0xff8f7ef5), mi = key(0xffa690f7), ni = key(0xffc09ff9);
    public static final int oi = key(0xff5a8fe0), pi = key(0xff6fa2ea), qi = key(0xff86b5f0), ri = key(0xffa2c8f5);
    public static final int si = key(WHITE), ti = key(WHITE), ui = key(0xccffffff), vi = key(0x99ffffff), wi = key(WHITE);
    public static final int J4 = key(WHITE);
    // Undo bar
    public static final int jh = key(0xf0333333);
    public static final int kh = key(0xff8ac5ff);
    public static final int lh = key(WHITE);

    // Shared text paints of the host's chat and list drawing.
    public static final TextPaint c2 = new TextPaint(), m2 = new TextPaint(), C2 = new TextPaint(), t2 = new TextPaint(),
            D2 = new TextPaint(), E2 = new TextPaint(), M2 = new TextPaint(), O1 = new TextPaint(), I2 = new TextPaint(),
            P1 = new TextPaint(), Q1 = new TextPaint(), R1 = new TextPaint(), h2 = new TextPaint(), j2 = new TextPaint(),
            k2 = new TextPaint(), l2 = new TextPaint(), K0 = new TextPaint(), O0 = new TextPaint(), P0 = new TextPaint(),
            F0 = new TextPaint(), G0 = new TextPaint(), I0 = new TextPaint(), L0 = new TextPaint(), M0 = new TextPaint(),
            N0 = new TextPaint(), g2 = new TextPaint(), o2 = new TextPaint(), q2 = new TextPaint(), r2 = new TextPaint(),
            p2 = new TextPaint(), y2 = new TextPaint(), A2 = new TextPaint(), B2 = new TextPaint(), u2 = new TextPaint(),
            F2 = new TextPaint(), H2 = new TextPaint(), w2 = new TextPaint(), d2 = new TextPaint(), L2 = new TextPaint();
    public static final TextPaint[] D0 = {new TextPaint(), new TextPaint()}, E0 = {new TextPaint(), new TextPaint()},
            H0 = {new TextPaint(), new TextPaint()};

    public static final Paint dividerPaint = new Paint();
    public static final Paint m0 = dividerPaint;
    /** The chat's bottom panel: its shadow strip and its fill. */
    public static final android.graphics.drawable.GradientDrawable O2 = new android.graphics.drawable.GradientDrawable(
            android.graphics.drawable.GradientDrawable.Orientation.BOTTOM_TOP, new int[]{0x22000000, 0x00000000});
    public static final Paint Y1 = new Paint();

    static {
        dividerPaint.setColor(DIVIDER);
        O2.setSize(0, 6);
        Y1.setColor(WHITE);
    }

    /** Colours for a screen with its own palette; none here, so the theme's are used. */
    /** The colours a sheet is drawn with, under the host's short name. */
    public interface d_2 extends ResourcesProvider {
        /** The screen's own colour for the key; null when it uses the theme's. */
        default Integer h(int key) {
            return null;
        }
    }

    public interface ResourcesProvider {
    }

    public static int getColor(int key) {
        return colors.get(key, BLACK_TEXT);
    }

    /**
     * The provider and the animation flag are ignored in this stub, so a screen's own palette
     * never applies, unlike the host's theme, which asks the provider first.
     */
    public static int getColor(int key, ResourcesProvider resourcesProvider, boolean ignoreAnimation) {
        return getColor(key);
    }

    /** A rounded fill of the colour, darker while pressed when a pressed colour is given. */
    public static android.graphics.drawable.Drawable N0(int color, int radius, int pressedColor) {
        android.graphics.drawable.GradientDrawable drawable = new android.graphics.drawable.GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static int E1(int key) {
        return getColor(key);
    }

    /**
     * colorKey is ignored in this stub, so the drawable keeps its own colours, unlike the host's
     * theme, which tints it with the colour of that key.
     */
    public static android.graphics.drawable.Drawable getThemedDrawable(Context context, int resource, int colorKey) {
        return context.getDrawable(resource);
    }

    public static android.graphics.drawable.Drawable x2(Context context, int resource, int colorKey) {
        return getThemedDrawable(context, resource, colorKey);
    }

    /** The pressed-state background of a list row. */
    public static android.graphics.drawable.Drawable h2(boolean rounded) {
        android.graphics.drawable.StateListDrawable drawable = new android.graphics.drawable.StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, new android.graphics.drawable.ColorDrawable(0x0f000000));
        return drawable;
    }

    /** The current theme's name. */
    public static String Q1() {
        return "Day";
    }

    /** Re-applies the shared paints after a change; they are used as they are here. */
    public static void e0() {
    }

    /** Reloads the tick drawables after a tick-style change; this stand-in draws none. */
    public static void t3(Context context) {
    }

    /** Prepares shared paints and drawables; this stand-in has none. */
    public static void P0(Context context) {
    }

    /** The seasonal event of the current theme; -1, none. */
    public static int U1() {
        return -1;
    }
}
