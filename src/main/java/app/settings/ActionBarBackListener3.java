/*
 * Callback that passes only item id -1 on to the owning ChatActivity2's Z0 and ignores every other
 * id.
 */
package app.settings;

import org.telegram.ui.ActionBar.o_2;

class ActionBarBackListener3 extends o_2.a_2 {
    final ChatActivity2 owner;

    ActionBarBackListener3(ChatActivity2 chatActivity2) {
        this.owner = chatActivity2;
    }

    @Override
    public void b(int id) {
        if (id == -1) {
            owner.Z0();
        }
    }
}
