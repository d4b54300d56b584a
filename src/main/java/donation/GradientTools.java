package donation;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import org.telegram.ui.ActionBar.Theme;

/**
 * A paint with a linear gradient of up to four theme colours (-1 for none), laid along the line
 * (x1, y1)-(x2, y2) given in fractions of the area it fills; with exactly unset the line runs
 * corner to corner.
 */
public class GradientTools {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean exactly;
    public float x1 = 0, y1 = 0, x2 = 1, y2 = 1;
    public float cx, cy;
    private final int[] colorKeys;

    public GradientTools(int colorKey1, int colorKey2, int colorKey3, int colorKey4) {
        colorKeys = new int[]{colorKey1, colorKey2, colorKey3, colorKey4};
    }

    /** Fits the gradient to the area (left, top)-(right, bottom), moved by (dx, dy). */
    public void gradientMatrix(int left, int top, int right, int bottom, float dx, float dy) {
        int count = 0;
        for (int key : colorKeys) {
            if (key != -1) {
                count++;
            }
        }
        int[] colors = new int[Math.max(count, 2)];
        int i = 0;
        for (int key : colorKeys) {
            if (key != -1) {
                colors[i++] = Theme.getColor(key);
            }
        }
        if (count == 1) {
            colors[1] = colors[0];
        }
        float width = right - left;
        float height = bottom - top;
        float startX = exactly ? x1 : 0, startY = exactly ? y1 : 0, endX = exactly ? x2 : 1, endY = exactly ? y2 : 1;
        paint.setShader(new LinearGradient(left + startX * width + dx, top + startY * height + dy, left + endX * width + dx, top + endY * height + dy, colors, null, Shader.TileMode.CLAMP));
    }
}
