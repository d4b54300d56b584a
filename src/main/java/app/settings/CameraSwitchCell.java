/*
 * Lays out three options side by side; an option's index is its camera type: 0 default, 1 CameraX,
 * 2 system camera. The colours are set once, when the cell is built, from
 * AppSettings.getCameraType: the chosen option is white on blue and the others are blue on white.
 * A tap stores the new type and calls updateRows(true) on the adapter's owner. The marks change
 * only when the rows create this cell again.
 */
package app.settings;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

import app.adconfig.AppSettings;

/**
 * The camera type chooser: the default camera, CameraX or the system camera app. The chosen one
 * is marked; a tap saves it and shows the rows of that type.
 */
class CameraSwitchCell extends LinearLayout {

    CameraSwitchCell(CameraSettingsAdapter adapter, Context context) {
        super(context);
        setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(8), AndroidUtilities.dp(12), AndroidUtilities.dp(8));
        String[] names = {LocaleController.getString("DefaultCamera", R.string.DefaultCamera),
                LocaleController.getString("CameraX", R.string.CameraX),
                LocaleController.getString("SystemCamera", R.string.SystemCamera)};
        for (int type = 0; type < names.length; type++) {
            TextView option = new TextView(context);
            option.setText(names[type]);
            option.setGravity(Gravity.CENTER);
            option.setPadding(0, AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10));
            boolean chosen = type == AppSettings.getCameraType();
            option.setTextColor(chosen ? 0xffffffff : 0xff3a8cd0);
            option.setBackgroundColor(chosen ? 0xff3a8cd0 : 0xffffffff);
            final int cameraType = type;
            option.setOnClickListener(v -> {
                AppSettings.setCameraType(cameraType);
                adapter.owner.updateRows(true);
            });
            // A width of 0 with weight 1 splits the row into equal thirds.
            addView(option, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
