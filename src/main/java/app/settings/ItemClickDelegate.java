/*
 * Adapts RecyclerListView's extended click listener for a ChatActivity2. Plain clicks and their
 * touch coordinates go to ChatActivity2.handleItemClick together with the stored fragment, while b
 * and c pass their arguments, along with this delegate, to gs1.
 */
package app.settings;

import android.view.View;

import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.gs1;

public final class ItemClickDelegate implements RecyclerListView.OnItemClickListenerExtended {

    public final ChatActivity2 fragment;

    public ItemClickDelegate(ChatActivity2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(View view, int position, float x, float y) {
        ChatActivity2.handleItemClick(fragment, view, position, x, y);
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
