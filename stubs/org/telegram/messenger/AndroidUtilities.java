// Stand-in for the host messenger's UI helpers.
package org.telegram.messenger;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class AndroidUtilities {
    public static float density = 1;
    public static Point displaySize = new Point();

    public static String capitalize(String text) {
        return text.isEmpty() ? text : text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    public static void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int dp(float value) {
        density = ApplicationLoader.applicationContext.getResources().getDisplayMetrics().density;
        displaySize.set(ApplicationLoader.applicationContext.getResources().getDisplayMetrics().widthPixels, ApplicationLoader.applicationContext.getResources().getDisplayMetrics().heightPixels);
        return value == 0 ? 0 : (int) Math.ceil(density * value);
    }
}
