/*
 * Bridges the list's extended click interface to the camera settings screen. A plain tap goes to
 * CameraSettingsFragment.dispatchItemClick, along with the fragment, the context, the tapped view,
 * its position and the touch point. The other two callbacks are handed to gs1 together with this
 * listener.
 */
package app.settings;

import android.content.Context;
import android.view.View;

import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.gs1;

/**
 * Passes taps on the camera settings list to the screen.
 */
class CameraSettingsItemClickListener implements RecyclerListView.OnItemClickListenerExtended {
    private final CameraSettingsFragment fragment;
    private final Context context;

    CameraSettingsItemClickListener(CameraSettingsFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void a(View view, int position, float x, float y) {
        CameraSettingsFragment.dispatchItemClick(fragment, context, view, position, x, y);
    }

    @Override
    public boolean b(View view, int position) {
        return gs1.a(this, view, position);
    }

    @Override
    public void c(View view, int position, float x, float y) {
        gs1.b(this, view, position, x, y);
    }
}
