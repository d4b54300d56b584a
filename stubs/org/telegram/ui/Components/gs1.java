// Stand-in for the host messenger's default answers of the extended item-click listener: no long press, no double tap.
package org.telegram.ui.Components;

import android.view.View;

public class gs1 {
    public static boolean a(RecyclerListView.OnItemClickListenerExtended listener, View view, int position) {
        return false;
    }

    public static void b(RecyclerListView.OnItemClickListenerExtended listener, View view, int position, float x, float y) {
    }
}
