// Stand-in for the host messenger's alerts under their short name: u2 asks whether to delete the selected messages,
// and deletes them on Delete.
package org.telegram.ui.Components;

import android.util.SparseArray;

import java.util.ArrayList;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.tgnet.n5_2;
import org.telegram.tgnet.t1_2;
import org.telegram.tgnet.x0_2;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

public class r6_2 {
    /**
     * Only the two arrays of selected messages are read; selectedMessage, scheduled, encryptedChat
     * and hideDim are ignored, and no delete-for-everyone choice is offered as in the host's
     * alert.
     */
    public static void u2(BaseFragment fragment, n5_2 user, x0_2 chat, t1_2 encryptedChat, Object chatInfo, long mergeDialogId, MessageObject selectedMessage,
            SparseArray<MessageObject>[] selectedMessages, MessageObject.GroupedMessages selectedGroup, boolean scheduled, int loadParticipant,
            Runnable onDelete, Runnable hideDim, Theme.ResourcesProvider resourcesProvider) {
        long dialogId = user != null ? user.id : chat != null ? -chat.id : 0;
        int count = selectedMessages[0].size() + selectedMessages[1].size();
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getParentActivity());
        builder.setTitle(LocaleController.formatString("DeleteMessagesCount", R.string.DeleteMessagesCount, count));
        builder.setPositiveButton(LocaleController.getString("Delete", R.string.Delete), (dialog, which) -> {
            for (int a = 0; a < 2; a++) {
                ArrayList<Integer> ids = new ArrayList<>();
                for (int b = 0; b < selectedMessages[a].size(); b++) {
                    ids.add(selectedMessages[a].keyAt(b));
                }
                if (!ids.isEmpty()) {
                    MessagesController.getInstance(fragment.currentAccount).deleteMessages(ids, a == 0 ? dialogId : mergeDialogId);
                }
                selectedMessages[a].clear();
            }
            if (onDelete != null) {
                onDelete.run();
            }
        });
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
        fragment.showDialog(builder.create());
    }
}
