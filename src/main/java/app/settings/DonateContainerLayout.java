package app.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

/**
 * The donation screen's root: paints the sheet's gradient over its whole height, then its content.
 */
class DonateContainerLayout extends FrameLayout {
    private final DonateSheet sheet;

    DonateContainerLayout(DonateSheet sheet, Context context) {
        super(context);
        this.sheet = sheet;
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        sheet.gradientMatrix.setScale(1f, getHeight() / 100f);
        sheet.gradientShader.setLocalMatrix(sheet.gradientMatrix);
        canvas.drawRect(0, 0, getWidth(), getHeight(), sheet.paint);
    }
}
