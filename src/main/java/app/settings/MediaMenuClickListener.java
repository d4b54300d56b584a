/*
 * Turns a choice in a dialog into an action: which indexes the actions list, and codes 1 to 4 run
 * the primary action, pass userInfo.h.e to PhotoViewer, push a new ActionMenuHost for the user, or
 * add the entry's value to store and rebuild the rows.
 */
package app.settings;

import android.content.DialogInterface;
import android.os.Bundle;

import java.util.ArrayList;

import org.telegram.ui.PhotoViewer;

class MediaMenuClickListener implements DialogInterface.OnClickListener {
    final ActionMenuHost fragment;
    final ArrayList actions;


    MediaMenuClickListener(ActionMenuHost actionMenuHost, ArrayList arrayList) {
        this.fragment = actionMenuHost;
        this.actions = arrayList;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int action = (Integer) this.actions.get(which);
        if (action == 1) {
            this.fragment.handlePrimaryAction();
        } else if (action == 2) {
            PhotoViewer.l9().Xc(this.fragment.getParentActivity());
            // photoViewerClosed is cleared before fc is called with this fragment.
            this.fragment.photoViewerClosed = false;
            PhotoViewer.l9().fc(this.fragment.userInfo.h.e, this.fragment);
        } else if (action == 3) {
            Bundle args = new Bundle();
            args.putLong("user_id", this.fragment.userEntry.getUserId());
            this.fragment.v2(new ActionMenuHost(args));
        } else if (action == 4) {
            this.fragment.store.add(this.fragment.userEntry.getValue());
            this.fragment.updateRows();
        }
        // The dialog is dismissed for every choice, including codes outside 1 to 4.
        dialog.dismiss();
    }
}
