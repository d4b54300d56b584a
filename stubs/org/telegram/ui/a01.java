// Stand-in for the host messenger's chats list under its short name, in its picking mode: the chats of the account,
// one row each; a tap hands the chat to the delegate.
package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.MessagesStorage;
import org.telegram.tgnet.TLRPC$Dialog;
import org.telegram.ui.ActionBar.BaseFragment;

public class a01 extends BaseFragment {
    /** Told of the chats picked, with a comment when one was typed. */
    public interface DialogsActivityDelegate {
        boolean didSelectDialogs(a01 fragment, ArrayList<MessagesStorage.TopicKey> dids, CharSequence message, boolean notify, t74 topicsFragment);
    }

    private DialogsActivityDelegate delegate;

    public a01(Bundle args) {
        super(args);
    }

    /** What the chats are searched for, as a hashtag tapped elsewhere. */
    public String searchString;

    public void Og(String query) {
        searchString = query;
    }

    public void Cg(DialogsActivityDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(org.telegram.messenger.R.drawable.ic_ab_back);
        actionBar.setActionBarMenuOnItemClick(new org.telegram.ui.ActionBar.ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                finishFragment();
            }
        });
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (TLRPC$Dialog dialog : MessagesController.getInstance(currentAccount).allDialogs) {
            TextView row = new TextView(context);
            row.setText(String.valueOf(dialog.id));
            row.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16));
            row.setOnClickListener(v -> {
                ArrayList<MessagesStorage.TopicKey> dids = new ArrayList<>();
                dids.add(MessagesStorage.TopicKey.of(dialog.id, 0));
                delegate.didSelectDialogs(this, dids, null, true, null);
            });
            list.addView(row);
        }
        fragmentView = list;
        return list;
    }
}
