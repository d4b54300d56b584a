package app.settings;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

/**
 * The gap between the note and the tab list, as tall as a section shadow.
 */
class DividerView extends View {
    DividerView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), AndroidUtilities.dp(12));
    }
}
