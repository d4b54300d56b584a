/*
 * Handles RecyclerListView e_2 callbacks for ChatActivity. The a callback forwards the touched
 * view and coordinates to the host's X9. The b and c callbacks hand everything to static helpers
 * on gs1.
 */
package app.settings;

import android.view.View;

import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.gs1;

class ItemTouchHandler implements RecyclerListView.e_2 {

    final ChatActivity host;

    ItemTouchHandler(ChatActivity activity) {
        host = activity;
    }

    @Override
    public void a(View view, int position, float x, float y) {
        // While host.t is true the touch is dropped, so Y0 keeps its value and X9 is not called.
        if (host.t) return;

        host.Y0 = true;
        host.X9(view, true, false, x, y);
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
