// Stand-in for the host messenger's layout-params helper: -1 fills, -2 wraps, other sizes and margins are dp.
package org.telegram.ui.Components;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.telegram.messenger.AndroidUtilities;

public class LayoutHelper {
    public static final int MATCH_PARENT = -1;
    public static final int WRAP_CONTENT = -2;

    private static int size(float size) {
        return size < 0 ? (int) size : AndroidUtilities.dp(size);
    }

    public static FrameLayout.LayoutParams createFrame(int width, float height) {
        return b(width, height);
    }

    public static FrameLayout.LayoutParams createFrame(int width, float height, int gravity, float left, float top, float right, float bottom) {
        return c(width, height, gravity, left, top, right, bottom);
    }

    public static FrameLayout.LayoutParams createFrame(int width, float height, int gravity) {
        return new FrameLayout.LayoutParams(size(width), size(height), gravity);
    }

    public static LinearLayout.LayoutParams m(int width, int height, int gravity) {
        LinearLayout.LayoutParams params = g(width, height);
        params.gravity = gravity;
        return params;
    }

    public static LinearLayout.LayoutParams l(int width, int height, float weight, int gravity, int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = n(width, height, gravity, left, top, right, bottom);
        params.weight = weight;
        return params;
    }

    public static FrameLayout.LayoutParams d(int width, int height, int gravity) {
        return new FrameLayout.LayoutParams(size(width), size(height), gravity);
    }

    public static FrameLayout.LayoutParams b(int width, float height) {
        return new FrameLayout.LayoutParams(size(width), size(height));
    }

    public static FrameLayout.LayoutParams c(int width, float height, int gravity, float left, float top, float right, float bottom) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size(width), size(height), gravity);
        params.setMargins(AndroidUtilities.dp(left), AndroidUtilities.dp(top), AndroidUtilities.dp(right), AndroidUtilities.dp(bottom));
        return params;
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height) {
        return g(width, height);
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, float weight, int gravity, int left, int top, int right, int bottom) {
        return l(width, height, weight, gravity, left, top, right, bottom);
    }

    public static LinearLayout.LayoutParams g(int width, int height) {
        return new LinearLayout.LayoutParams(size(width), size(height));
    }

    public static LinearLayout.LayoutParams i(int width, int height, float left, float top, float right, float bottom) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size(width), size(height));
        params.setMargins(AndroidUtilities.dp(left), AndroidUtilities.dp(top), AndroidUtilities.dp(right), AndroidUtilities.dp(bottom));
        return params;
    }

    public static LinearLayout.LayoutParams n(int width, int height, int gravity, int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = i(width, height, left, top, right, bottom);
        params.gravity = gravity;
        return params;
    }
}
