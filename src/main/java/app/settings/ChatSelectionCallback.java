/*
 * Refreshes the entry for target after a change: while listView shows searchAdapter it updates the
 * first matching search item, otherwise it hands target to listAdapter.updateSet.
 */
package app.settings;

import org.telegram.tgnet.e5_2;
import org.telegram.tgnet.x2_2;
import org.telegram.ui.Components.ib2;

class ChatSelectionCallback implements ib2 {
    final MessageListView host;
    final x2_2 target;

    ChatSelectionCallback(MessageListView messageListView, x2_2 target) {
        this.host = messageListView;
        this.target = target;
    }

    @Override
    public void a() {
        if (this.host.listView.getAdapter() == this.host.searchAdapter) {
            for (int a = 0; a < this.host.searchAdapter.items.size(); a++) {
                e5_2 set = (e5_2) this.host.searchAdapter.items.get(a);
                // A match needs set.a.i equal to target.a; without one the search list is left as
                // it is.
                if (set.a.i == this.target.a) {
                    this.host.searchAdapter.updateItem(set, null);
                    return;
                }
            }
            return;
        }
        this.host.listAdapter.updateSet(this.target);
    }

    @Override
    public void b() {
    }
}
