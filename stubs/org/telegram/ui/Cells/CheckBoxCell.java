// Stand-in for the host messenger's check-box row under its readable name.
package org.telegram.ui.Cells;

import android.content.Context;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

public class CheckBoxCell extends n2_2 {
    private final CheckBoxRound checkBoxRound = new CheckBoxRound();

    /** The round mark's look; the platform check box keeps its own. */
    public static class CheckBoxRound {
        public void setDrawBackgroundAsArc(int type) {
        }

        public void setColor(int borderKey, int checkedKey, int checkKey) {
        }
    }

    public CheckBoxCell(Context context, int type, int padding, Theme.ResourcesProvider resourcesProvider) {
        super(context);
        setPadding(AndroidUtilities.dp(padding), 0, AndroidUtilities.dp(padding), 0);
    }

    public CheckBoxRound getCheckBoxRound() {
        return checkBoxRound;
    }

    public void setText(CharSequence text, String value, boolean checked, boolean divider, boolean animated) {
        textView.setText(text);
        g(checked, animated);
    }

    /** Indents the row by steps of 24dp. */
    public void setPad(int pad) {
        setPadding(AndroidUtilities.dp(21 + 24 * pad), 0, getPaddingRight(), 0);
    }
}
