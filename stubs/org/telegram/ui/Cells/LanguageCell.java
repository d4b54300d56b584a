// Stand-in for the host messenger's language row: the name, its second name below, and a check mark when chosen.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.TextView;

public class LanguageCell extends ub_2 {
    private final TextView subtitleView;
    private boolean checked;

    public LanguageCell(Context context) {
        super(context);
        subtitleView = new TextView(context);
        subtitleView.setTextSize(13);
        subtitleView.setTextColor(0xff8a8a8a);
        texts.addView(subtitleView);
        getChildAt(1).setVisibility(GONE);
    }

    public void setLanguage(String name, String subtitle, boolean checked, boolean official, boolean divider) {
        textView.setText(name);
        subtitleView.setText(subtitle);
        this.checked = checked;
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, checked ? org.telegram.messenger.R.drawable.checkbig : 0, 0);
    }

    public boolean isChecked() {
        return checked;
    }
}
