/*
 * Handles a dialog click for any button. It copies the underlying message records out of the
 * fragment's list, resets the fragment's state, removes those records and reloads the queue for
 * the current account, both asynchronously. It then refreshes the adapter. If the list is empty at
 * that point, it hides the progress view and shows the empty layout.
 */
package app.settings;

import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;

import org.telegram.messenger.MessageObject;

class DeleteMessagesListener implements DialogInterface.OnClickListener {
    final ClearOptionsListener owner;

    DeleteMessagesListener(ClearOptionsListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The records are collected before resetState runs.
        ArrayList msgs = new ArrayList<>();
        for (int a = 0; a < owner.fragment.messages.size(); a++) {
            msgs.add(((MessageObject) owner.fragment.messages.get(a)).messageOwner);
        }
        owner.fragment.resetState();
        owner.fragment.removeCompletedAsync(msgs);
        owner.fragment.loadQueueAsync(owner.fragment.currentAccount);
        if (owner.fragment.adapter != null) {
            owner.fragment.adapter.n();
        }
        // This is checked after the reset and reload calls have returned.
        if (owner.fragment.messages.isEmpty()) {
            owner.fragment.progressLayout.setVisibility(View.INVISIBLE);
            owner.fragment.listView.setEmptyView(owner.fragment.emptyLayout);
        }
    }
}
