// Stand-in for the host messenger's chat screen under the name its message popup pieces give it: a long press on a
// message opens its options popup (copy), which a back key, a touch outside or a choice closes.
// app.settings.ChatActivity is this screen.
package app.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.ui.ActionBar.ActionBarPopupWindow;
import org.telegram.ui.Components.pb0;

public abstract class ChatFragment extends org.telegram.ui.ChatActivity {
    ActionBarPopupWindow popupWindow;
    pb0 popupLayout;

    ChatFragment(long dialogId) {
        super(dialogId);
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        chatListView.setOnItemLongClickListener((view, position) -> {
            showMessagePopup(view, messages.get(position));
            return true;
        });
        return fragmentView;
    }

    void showMessagePopup(View cell, MessageObject messageObject) {
        Context context = cell.getContext();
        popupLayout = new BackAwareLayout(this, context);
        TextView copy = new TextView(context);
        copy.setText(org.telegram.messenger.LocaleController.getString("Copy", org.telegram.messenger.R.string.Copy));
        copy.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
        copy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("message", messageObject.messageText));
            dismissPopup();
        });
        popupLayout.addView(copy);
        popupLayout.setOnTouchListener(new PopupDismissListener(this, new Rect()));
        popupWindow = new PopupWindowWrapper(this, popupLayout, -2, -2);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(cell);
    }

    void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    void closePopup() {
        dismissPopup();
    }
}
