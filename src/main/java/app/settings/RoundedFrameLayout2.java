/*
 * Paints a rounded background behind contentView before drawing the children. The host's gradient
 * matrix is reset, scaled vertically by gradientHeight / 100 and shifted up by data.yOffset, then
 * set on the shader, and an 8dp-corner rect is filled with gradientPaint.
 */
package app.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import ed.FeatureCardView;

import org.telegram.messenger.AndroidUtilities;

class RoundedFrameLayout2 extends FeatureCardView {
    final PremiumPromoAdapter owner;

    RoundedFrameLayout2(PremiumPromoAdapter owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        RectF rect = AndroidUtilities.rectTmp;
        rect.set(this.contentView.getLeft(), this.contentView.getTop(), this.contentView.getRight(), this.contentView.getBottom());
        this.owner.host.gradientMatrix.reset();
        ChatListHost host = this.owner.host;
        // Example: a gradientHeight of 300 stretches the gradient three times vertically from the
        // top edge.
        host.gradientMatrix.postScale(1.0F, host.gradientHeight / 100.0F, 0.0F, 0.0F);
        this.owner.host.gradientMatrix.postTranslate(0.0F, -data.yOffset);
        this.owner.host.gradientShader.setLocalMatrix(this.owner.host.gradientMatrix);
        canvas.drawRoundRect(rect, AndroidUtilities.dp(8), AndroidUtilities.dp(8), this.owner.host.gradientPaint);
        super.dispatchDraw(canvas);
    }
}
