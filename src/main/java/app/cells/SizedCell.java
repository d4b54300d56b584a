/*
 * Builds one tappable row per drawer event type, each labelled from the string table with its icon
 * at the left. The four arrays are parallel: index i of each describes the same option. Rows are
 * added in that order, so child i of the layout is option i. A tap calls o, which stores the type
 * through AppSettings and repaints the marks. showSelected colours the row whose type matches blue
 * and flags it selected, and leaves every other row dark.
 */
package app.cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

import app.adconfig.AppSettings;

/**
 * The drawer's icon set: the theme's own (-1), New Year (0), Valentine (1), Halloween (2), Nowruz
 * (10), Lunar New Year (11) or none (12). Each shows a sample icon; the chosen one is marked, and a
 * tap saves it as DrawerEventType.
 */
public class SizedCell extends LinearLayout {
    /**
     * The saved values are not contiguous, so rows are matched to a type by value rather than by
     * using the type as an index.
     */
    private static final int[] TYPES = {-1, 0, 1, 2, 10, 11, 12};
    /**
     * Same length and order as TYPES; the last option reuses the theme's settings icon.
     */
    private static final int[] ICONS = {R.drawable.msg_settings, R.drawable.msg_settings_ny, R.drawable.msg_settings_14,
            R.drawable.msg_settings_hw, R.drawable.menu_settings_nw, R.drawable.menu_settings_ln, R.drawable.msg_settings};
    private static final String[] NAMES = {"DrawerEventTheme", "DrawerEventNewYear", "DrawerEventValentine", "DrawerEventHalloween",
            "DrawerEventNowruz", "DrawerEventLunarNewYear", "DrawerEventNone"};
    private static final int[] NAME_RESOURCES = {R.string.DrawerEventTheme, R.string.DrawerEventNewYear, R.string.DrawerEventValentine,
            R.string.DrawerEventHalloween, R.string.DrawerEventNowruz, R.string.DrawerEventLunarNewYear, R.string.DrawerEventNone};

    public SizedCell(Context context, int selectedType) {
        super(context);
        setOrientation(VERTICAL);
        setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(8), AndroidUtilities.dp(21), AndroidUtilities.dp(8));
        for (int i = 0; i < TYPES.length; i++) {
            TextView option = new TextView(context);
            option.setText(LocaleController.getString(NAMES[i], NAME_RESOURCES[i]));
            option.setTextSize(16);
            option.setGravity(Gravity.CENTER_VERTICAL);
            option.setCompoundDrawablesWithIntrinsicBounds(ICONS[i], 0, 0, 0);
            option.setCompoundDrawablePadding(AndroidUtilities.dp(16));
            option.setPadding(0, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));
            // Copied to a final local so each listener keeps its own option's type.
            final int type = TYPES[i];
            option.setOnClickListener(v -> o(type));
            addView(option);
        }
        // Marks the saved choice at construction, before any tap.
        showSelected(selectedType);
    }

    /** Saves the chosen type and marks it. */
    protected void o(int type) {
        AppSettings.setDrawerEventType(type);
        showSelected(type);
    }

    /**
     * Depends on the options being the only children, in TYPES order. A type not in TYPES, such as
     * 5, leaves every row unmarked.
     */
    private void showSelected(int type) {
        for (int i = 0; i < TYPES.length; i++) {
            TextView option = (TextView) getChildAt(i);
            option.setTextColor(TYPES[i] == type ? 0xff3a8cd0 : 0xff222222);
            option.setSelected(TYPES[i] == type);
        }
    }
}
