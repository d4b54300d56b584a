/*
 * Builds one equal-width icon for each notification type from 0 to 8, each image taken from
 * AppSettings.getNotificationIcon, and starts with the stored type highlighted. A tap calls
 * onNotificationsChanged, which here only moves the highlight; a subclass can override it to act
 * on the choice.
 */
package vc;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.telegram.messenger.AndroidUtilities;

import app.adconfig.AppSettings;

/**
 * A row of the notification icons to choose from; the chosen one is shown fully, the others faded.
 */
public class SelectionView extends LinearLayout {
    private static final int TYPE_COUNT = 9;
    private int selectedType;

    public SelectionView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12));
        for (int type = 0; type < TYPE_COUNT; type++) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(AppSettings.getNotificationIcon(type));
            // Copied into a final local, so each listener keeps its own type rather than the loop
            // variable.
            final int chosen = type;
            icon.setOnClickListener(v -> onNotificationsChanged(chosen));
            addView(icon, new LayoutParams(0, AndroidUtilities.dp(40), 1));
        }
        showSelected(AppSettings.getNotificationType());
    }

    protected void onNotificationsChanged(int type) {
        showSelected(type);
    }

    private void showSelected(int type) {
        selectedType = type;
        // Relies on each child's index equalling its type, because the constructor adds only the
        // icons, in type order. A type outside 0..8 leaves every icon faded.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == selectedType ? 1f : 0.35f);
        }
    }
}
