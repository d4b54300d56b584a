package cells;

import android.content.Context;
import android.widget.Switch;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Cells.e4_2;

/**
 * A side-menu row with a switch at its end; the row takes the tap, the switch only shows the state.
 */
public class DrawerSwitchCell extends e4_2 {
    private final Switch switchView;

    public DrawerSwitchCell(Context context) {
        super(context);
        switchView = new Switch(context);
        switchView.setClickable(false);
        switchView.setFocusable(false);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = AndroidUtilities.dp(16);
        addView(switchView, params);
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }
}
