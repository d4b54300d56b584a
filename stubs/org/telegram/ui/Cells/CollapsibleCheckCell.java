// Stand-in for the host messenger's switch row that folds out more rows: a text, a count with an arrow, and a switch with its own action.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.Switch;

public class CollapsibleCheckCell extends LinearLayout {
    private final TextView textView;
    private final TextView collapseView;
    private final Switch checkBox;

    public CollapsibleCheckCell(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(AndroidUtilities.dp(50));
        setPadding(AndroidUtilities.dp(21), 0, AndroidUtilities.dp(21), 0);
        textView = new TextView(context);
        textView.setTextSize(16);
        textView.setTextColor(0xff222222);
        addView(textView);
        collapseView = new TextView(context);
        collapseView.setTextColor(0xff8a8a8a);
        collapseView.setPadding(AndroidUtilities.dp(8), 0, 0, 0);
        addView(collapseView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        checkBox = new Switch(context);
        addView(checkBox);
    }

    public void setTextAndCheck(CharSequence text, boolean checked, boolean multiline, boolean divider) {
        textView.setText(text);
        checkBox.setChecked(checked);
    }

    /** Shows the count with an arrow (down while folded); a tap on the switch runs onCheckClick instead of folding. */
    public void setCollapseArrow(String text, boolean collapsed, Runnable onCheckClick) {
        collapseView.setText(text + (collapsed ? " \u25BE" : " \u25B4"));
        checkBox.setOnClickListener(v -> onCheckClick.run());
    }

    public Switch getCheckBox() {
        return checkBox;
    }
}
