// Stand-in for the host messenger's UI helpers.
package org.telegram.messenger;

public class AndroidUtilities {
    public static float density = 1;

    public static int dp(float value) {
        density = ApplicationLoader.applicationContext.getResources().getDisplayMetrics().density;
        return value == 0 ? 0 : (int) Math.ceil(density * value);
    }
}
