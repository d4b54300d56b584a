// Stand-in for the host messenger's theme description: which colour key paints which part of a view; kept, not applied.
package org.telegram.ui.ActionBar;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class ThemeDescription {
    public static final int q = 1;
    public static final int s = 1 << 1;
    public static final int t = 1 << 2;
    public static final int u = 1 << 3;
    public static final int v = 1 << 4;
    public static final int w = 1 << 5;
    public static final int x = 1 << 6;
    public static final int y = 1 << 7;
    public static final int C = 1 << 8;
    public static final int F = 1 << 9;
    public static final int G = 1 << 10;
    public static final int N = 1 << 11;
    public static final int U = 1 << 12;
    public static final int V = 1 << 13;
    public static final int H = 1 << 14;
    public static final int B = 1 << 15;
    public static final int I = 1 << 16;

    public interface ThemeDescriptionDelegate {
        default void didSetColor() {
        }

        default void onAnimationProgress(float progress) {
        }

        default void onAnimationEnd() {
        }
    }

    /** The delegate under the host's short names: b when the colours are set, a while they animate. */
    public interface a_2 extends ThemeDescriptionDelegate {
        void b();

        void a(float progress);

        @Override
        default void didSetColor() {
            b();
        }

        @Override
        default void onAnimationProgress(float progress) {
            a(progress);
        }
    }

    public final Object viewToInvalidate;
    public final int changeFlags;
    public final int key;

    public ThemeDescription(Object view, int flags, Class[] classes, Paint paint, Drawable[] drawables, Object delegate, int key) {
        this.viewToInvalidate = view;
        this.changeFlags = flags;
        this.key = key;
    }

    /** A layer of a lottie animation in the listed classes' fields. */
    public ThemeDescription(Object view, int flags, Class[] classes, String[] fields, String layerName, int key) {
        this(view, flags, classes, (Paint) null, null, null, key);
    }

    public ThemeDescription(Object view, int flags, Class[] classes, String[] fields, Paint[] paints, Drawable[] drawables, Object delegate, int key) {
        this(view, flags, classes, (Paint) null, drawables, delegate, key);
    }
}
