// Stand-in for the host messenger's progress line under its short name: E sets how full it is, from 0 to 1.
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class fd1 extends View {
    private final Paint paint = new Paint();
    private float progress;

    public fd1(Context context) {
        super(context);
        paint.setColor(0xff3a8cd0);
    }

    public void E(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgress(float progress) {
        E(progress);
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
    }
}
