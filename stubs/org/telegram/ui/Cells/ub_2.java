// Stand-in for the host messenger's text-and-switch row.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class ub_2 extends LinearLayout {
    protected final LinearLayout texts;
    protected final TextView textView;
    protected final TextView valueTextView;
    private final Switch switchView;

    public ub_2(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(AndroidUtilities.dp(50));
        setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(8), AndroidUtilities.dp(21), AndroidUtilities.dp(8));
        texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        textView = new TextView(context);
        textView.setTextSize(16);
        textView.setTextColor(0xff222222);
        texts.addView(textView);
        valueTextView = new TextView(context);
        valueTextView.setTextSize(13);
        valueTextView.setTextColor(0xff8a8a8a);
        valueTextView.setVisibility(GONE);
        texts.addView(valueTextView);
        switchView = new Switch(context);
        switchView.setClickable(false);
        switchView.setFocusable(false);
        addView(switchView);
    }

    /**
     * divider is ignored here, so no separator is drawn, unlike the host's row, which draws one
     * when it is true.
     */
    public void j(CharSequence text, boolean checked, boolean divider) {
        textView.setText(text);
        setChecked(checked);
    }

    public TextView getTextView() {
        return textView;
    }

    public TextView getValueTextView() {
        return valueTextView;
    }

    /**
     * multiline has no effect in this stub; the host's row uses it to let the value wrap.
     */
    public void k(CharSequence text, CharSequence value, boolean checked, boolean multiline, boolean divider) {
        j(text, checked, divider);
        valueTextView.setText(value);
        valueTextView.setVisibility(VISIBLE);
    }

    /** Enables or greys out the row; animators is where the host collects its fade, none here. */
    public void i(boolean enabled, java.util.ArrayList<android.animation.Animator> animators) {
        setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }

    public void c(boolean enabled, java.util.ArrayList<android.animation.Animator> animators) {
        i(enabled, animators);
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }
}
