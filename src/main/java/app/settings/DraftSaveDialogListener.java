/*
 * Handles the draft editor's action-bar clicks. On button 1 it checks that both text fields are
 * filled. It then queues a database write of the draft on the storage queue, followed by a
 * notification that is handed to the UI thread, and closes the screen. owner.N decides whether the
 * write inserts a new row or replaces the row whose id is owner.K. The storage queue runs tasks in
 * the order they were posted, so the notification is queued behind the write.
 */
package app.settings;

import org.telegram.SQLite.SQLitePreparedStatement;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.NotificationCenter;

class DraftSaveDialogListener extends org.telegram.ui.ActionBar.o_2.a_2 {
    final DraftChatFragment owner;

    DraftSaveDialogListener(DraftChatFragment owner) {
        this.owner = owner;
    }

    private void insertDraft() {
        try {
            // Runs on the storage queue thread. The id column is left out of the insert, so its
            // value comes from the table itself. Any exception is only logged, so the draft is
            // lost, while the update notification posted after this task still fires.
            SQLitePreparedStatement state = owner.s1().getDatabase().executeFast("INSERT INTO drafts (title, text) VALUES(?, ?)");
            state.requery();
            state.bindString(1, owner.H.getText().toString());
            state.bindString(2, owner.I.getText().toString());
            state.step();
            state.dispose();
        }catch(Exception e){
            FileLog.e(e);
        }
    }

    private void replaceDraft() {
        try {
            // The id is bound to owner.K, so when id is the table's key, this overwrites the
            // existing draft's row instead of adding a second one.
            SQLitePreparedStatement state = owner.s1().getDatabase().executeFast("REPLACE INTO drafts (id, title, text) VALUES(?, ?, ?)");
            state.requery();
            state.bindInteger(1, owner.K);
            state.bindString(2, owner.H.getText().toString());
            state.bindString(3, owner.I.getText().toString());
            state.step();
            state.dispose();
        }catch(Exception e){
            FileLog.e(e);
        }
    }

    // -1 closes the screen; 1 saves the draft (when both fields are filled) and then closes it
    @Override
    public void b(int which) {
        if (which != -1) {
            if (which == 1) {
                // The title field is checked before the text field. An empty field is passed to
                // p3, and the return skips both the save and the final Z0 call, so the screen
                // stays open.
                if (owner.H.length() == 0) {
                    owner.p3(owner.H);
                    return;
                } else if (owner.I.length() == 0) {
                    owner.p3(owner.I);
                    return;
                }else{
                    if (!owner.N) {
                        owner.s1().getStorageQueue().postRunnable(() -> insertDraft());
                    } else {
                        owner.s1().getStorageQueue().postRunnable(() -> replaceDraft());
                    }
                    // Queued after the write, then posted on the main thread, so the list reloads with it.
                    owner.s1().getStorageQueue().postRunnable(() -> AndroidUtilities.runOnUIThread(() -> owner.u1().postNotificationName(NotificationCenter.newDraftReceivedUpdate)));
                }
            } else {
                return;
            }
        }
        // Reached for -1 and right after a save is queued. Z0 does not wait for the queued write
        // to finish.
        owner.Z0();
    }
}
