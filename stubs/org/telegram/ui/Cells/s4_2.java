// Stand-in for the host messenger's empty spacer row of a given height.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;

public class s4_2 extends View {
    private final int height;

    public s4_2(Context context, int height) {
        super(context);
        this.height = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
