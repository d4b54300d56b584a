package app.settings;

import android.view.View;

import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.gs1;

/**
 * Forwards taps to ChatActivity2.handleItemClick with the stored fragment. The other two callbacks
 * go to gs1 with this delegate.
 */
public final class ItemClickDelegate implements RecyclerListView.OnItemClickListenerExtended {

    public final ChatActivity2 fragment;

    public ItemClickDelegate(ChatActivity2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(View view, int i, float f, float f2) {
        ChatActivity2.handleItemClick(fragment, view, i, f, f2);
    }

    @Override
    public boolean b(View view, int i) {
        return gs1.a(this, view, i);
    }

    @Override
    public void c(View view, int i, float f, float f2) {
        gs1.b(this, view, i, f, f2);
    }

}
