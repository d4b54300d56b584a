/*
 * Draws a 6 dp rounded highlight behind actionView using the card background paint held by
 * owner.parent.parent, then lets the layout draw its children over it.
 */
package app.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import app.views.ActionViewLayout;

import org.telegram.messenger.AndroidUtilities;

class SelectionHighlightView extends ActionViewLayout {

    final TierAdapter owner;

    SelectionHighlightView(final TierAdapter owner, final Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        // 0 is View.VISIBLE, so an invisible or gone action view gets no highlight.
        if (this.actionView.getVisibility() == 0) {
            final RectF rectTmp = AndroidUtilities.rectTmp;
            rectTmp.set(this.actionView.getLeft(), this.actionView.getTop(), this.actionView.getRight(), this.actionView.getBottom());
            // The gradient spans this view's width and the shared content height, shifted up by
            // positionState.offsetY.
            this.owner.parent.parent.cardBackground.gradientMatrix(0, 0, this.getMeasuredWidth(), this.owner.parent.parent.contentHeight, 0.0f, -positionState.offsetY);
            canvas.drawRoundRect(rectTmp, (float) AndroidUtilities.dp(6.0f), (float) AndroidUtilities.dp(6.0f), this.owner.parent.parent.cardBackground.paint);
        }
        // Called after the highlight so the children are painted on top of it.
        super.dispatchDraw(canvas);
    }
}
