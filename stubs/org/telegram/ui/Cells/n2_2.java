// Stand-in for the host messenger's check-box row: a round check mark and a text; g sets the check.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class n2_2 extends LinearLayout {
    protected final CheckBox checkBox;
    protected final TextView textView;

    public n2_2(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(AndroidUtilities.dp(50));
        checkBox = new CheckBox(context);
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        addView(checkBox);
        textView = new TextView(context);
        textView.setTextSize(16);
        textView.setTextColor(0xff222222);
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * animated is ignored: the mark changes at once, where the host animates it when animated is
     * true.
     */
    public void g(boolean checked, boolean animated) {
        checkBox.setChecked(checked);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }
}
