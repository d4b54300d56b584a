/*
 * Keeps a slider and a preview square in step with the stored AvatarRoundRadius. C copies the
 * stored value into the slider and redraws the preview. A drag by the user saves the new value and
 * redraws. On each draw the preview works out its corner from the stored setting, not from the
 * slider.
 */
package vc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import org.telegram.messenger.AndroidUtilities;

import app.adconfig.AppSettings;

/**
 * The avatar corner setting: a slider from square (0) to round (50) and an avatar preview with
 * the chosen corners. A move of the slider saves AvatarRoundRadius.
 */
public class ChatPrefs extends LinearLayout {
    /**
     * This is the slider's maximum; at this value the corner radius is half the preview's width,
     * which draws a circle.
     */
    private static final int MAX_RADIUS = 50;
    private final SeekBar seekBar;
    private final View preview;

    public ChatPrefs(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(12), AndroidUtilities.dp(21), AndroidUtilities.dp(12));
        seekBar = new SeekBar(context);
        seekBar.setMax(MAX_RADIUS);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only drags by the user are saved. setProgress in C also fires this callback with
                // fromUser false, so loading the saved value never writes it back.
                if (fromUser) {
                    AppSettings.setAvatarRoundRadius(progress);
                    preview.invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        preview = new View(context) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            private final RectF rect = new RectF();

            @Override
            protected void onDraw(Canvas canvas) {
                paint.setColor(0xff5fa8e3);
                rect.set(0, 0, getWidth(), getHeight());
                // Maps 0..50 onto 0..half the width. For example, a preview 144px wide at a
                // setting of 25 gives 144 * 25 / 100 = 36px.
                float radius = getWidth() * AppSettings.getAvatarRoundRadius() / (2f * MAX_RADIUS);
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
        };
        addView(preview, new LayoutParams(AndroidUtilities.dp(48), AndroidUtilities.dp(48)));
        // This call must come after preview is assigned, since C invalidates it.
        C(false);
    }

    /** Shows the saved radius again. */
    public void C(boolean animated) {
        // Rounds the stored radius to the nearest whole step, because the slider only takes
        // integers.
        seekBar.setProgress(Math.round(AppSettings.getAvatarRoundRadius()));
        preview.invalidate();
    }
}
