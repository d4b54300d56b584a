/*
 * A RecyclerListView that paints a rounded background behind its own content and reports every
 * size change to the DonateView host through measureTiers.
 */
package app.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.RecyclerListView;

class RoundedFrameLayout extends RecyclerListView {
    final DonateView host;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    RoundedFrameLayout(DonateView host, Context context, DonateSheet token) {
        super(context);
        this.host = host;
        // The fill color is read once here, so a later theme change does not update it.
        paint.setColor(Theme.E1(Theme.J4));
    }

    @Override
    public void draw(Canvas canvas) {
        RectF rect = AndroidUtilities.rectTmp;
        rect.set(0, 0, getWidth(), getHeight());
        // The 12dp rounded rectangle covers the full view bounds and is drawn before super.draw,
        // so the list content lands on top of it.
        canvas.drawRoundRect(rect, AndroidUtilities.dp(12), AndroidUtilities.dp(12), paint);
        super.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        host.measureTiers(w, h);
    }
}
