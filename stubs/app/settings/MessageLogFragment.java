// Stand-in for the host messenger's second screen of the chat-screen kind, a chat's message log: the messages oldest
// first in a plain list (MessageListAdapter laid out by SmoothLayoutManager), a spinner until they are in, a loading
// row at an end while more are to come; a long press opens the message's options in the plainer PopupWindowWrapper.
// The host opens it, so the tests present it.
package app.settings;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.MessageObject;
import org.telegram.ui.ActionBar.ActionBarPopupWindow;
import org.telegram.ui.Cells.i6_2;

public class MessageLogFragment extends ChatFragment {
    MessageListAdapter logAdapter;

    public MessageLogFragment(long dialogId) {
        super(dialogId);
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        progressView = new i6_2(context);
        contentView.addView(progressView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView empty = new TextView(context);
        empty.setText("No messages here yet");
        empty.setVisibility(View.GONE);
        contentView.addView(emptyView = empty, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        chatListView.setLayoutManager(layoutManager = new SmoothLayoutManager(this, context));
        chatListView.setAdapter(logAdapter = new MessageListAdapter(this, context));
        chatListView.setOnItemLongClickListener((view, position) -> {
            showMessagePopup(view, messages.get(messages.size() - 1 - (position - logAdapter.messagesStart)));
            return true;
        });
        logAdapter.n();
        return fragmentView;
    }

    /** The messages given are all there are: no loading row is left at either end. */
    @Override
    public void reloadMessages() {
        super.reloadMessages();
        endReached[0] = endReached[1] = forwardEndReached[0] = forwardEndReached[1] = true;
        if (logAdapter != null) {
            logAdapter.n();
        }
    }

    @Override
    int rowOf(MessageObject messageObject) {
        return logAdapter.messagesStart + messages.size() - 1 - messages.indexOf(messageObject);
    }

    @Override
    ActionBarPopupWindow newPopupWindow(View content, MessageObject messageObject) {
        return new PopupWindowWrapper(this, content, -2, -2);
    }
}
