/*
 * Loops a filled circle that grows and fades, in the theme's action bar colour. One ValueAnimator
 * runs from 0 to 1 in 1500 ms. Its update listener writes each value into the drawable's progress
 * and invalidates the view, and onDraw then sizes the drawable to the view and draws it. The
 * paused flag gates playAnimation and drives pause and resume. Without an exact height, the view
 * is half as tall as it is wide.
 */
package animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.telegram.ui.ActionBar.Theme;

/**
 * A looping animation over the screen's header: a circle that swells and fades in the theme's
 * accent colour. The raw animation named by setAnimation has no player in this build, so the
 * circle stands for it.
 */
public class AnimationView extends View {
    public final PulseDrawable drawable = new PulseDrawable();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private int animationResource;
    private boolean paused;

    /** The circle, in the accent colour read by updateColors. */
    public static class PulseDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float progress;

        public PulseDrawable() {
            updateColors();
        }

        /**
         * Reads the colour only when called, so call it again after a theme change or the circle
         * keeps the old colour.
         */
        public void updateColors() {
            paint.setColor(Theme.getColor(Theme.key_actionBarDefault));
        }

        @Override
        public void draw(Canvas canvas) {
            // The radius is half the shorter side, scaled from 0.6 to 1.0: in 200 by 100 bounds it
            // grows from 30 at progress 0 to 50 at progress 1.
            float radius = Math.min(getBounds().width(), getBounds().height()) / 2f * (0.6f + 0.4f * progress);
            // Alpha falls from 255 at progress 0 to 127 at progress 1.
            paint.setAlpha((int) (255 * (1f - 0.5f * progress)));
            canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), radius, paint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    public AnimationView(Context context) {
        super(context);
        animator.setDuration(1500);
        animator.addUpdateListener(a -> {
            drawable.progress = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    public void setAnimation(int rawResource) {
        animationResource = rawResource;
    }

    /** -1 repeats without end. */
    public void setRepeatCount(int count) {
        animator.setRepeatCount(count < 0 ? ValueAnimator.INFINITE : count);
    }

    public void playAnimation() {
        // While paused, play does nothing, so an animator that was never started stays idle after
        // setPaused(false).
        if (!paused) {
            animator.start();
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        if (paused) {
            animator.pause();
        } else if (animator.isPaused()) {
            animator.resume();
        }
    }

    public boolean isPlaying() {
        // A paused animator still reports isRunning, hence the second check.
        return animator.isRunning() && !animator.isPaused();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // A width of 400 with a non-exact height measures 400 by 200.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : size / 2;
        setMeasuredDimension(size, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
