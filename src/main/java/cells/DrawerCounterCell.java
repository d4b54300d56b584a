/*
 * Adds a green counter label at the end of the inherited row, 16 dp from the right edge.
 * setCounter both sets the text and shows or hides the label.
 */
package cells;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Cells.e4_2;

/**
 * A side-menu row with a counter at its end; an empty counter is hidden.
 */
public class DrawerCounterCell extends e4_2 {
    private final TextView counterView;

    public DrawerCounterCell(Context context) {
        super(context);
        counterView = new TextView(context);
        counterView.setTextColor(0xffffffff);
        counterView.setBackgroundColor(0xff4fae4e);
        counterView.setPadding(AndroidUtilities.dp(6), 0, AndroidUtilities.dp(6), 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = AndroidUtilities.dp(16);
        addView(counterView, params);
    }

    public void setCounter(String counterText) {
        counterView.setText(counterText);
        // TextUtils.isEmpty is true for null and for "", so both give GONE and the label takes no
        // space. "0" is not empty and is shown.
        counterView.setVisibility(TextUtils.isEmpty(counterText) ? GONE : VISIBLE);
    }
}
