// Stand-in for the host messenger's chat screen under the add-on's name for it: the chat screen with its input panel
// at the bottom. The attach button asks the gallery delegate; floating views keep above the input by the
// bottom-offset delegate.
package app.settings;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.BottomOffsetDelegate;
import org.telegram.ui.Components.ChatActivityEnterView;
import org.telegram.ui.Components.SizeNotifierFrameLayout;
import org.telegram.ui.xr2;

public class ChatActivity extends org.telegram.ui.ChatActivity {
    ChatActivityEnterView chatInputView;
    SizeNotifierFrameLayout sizeNotifierLayout;
    /** Extra height of a panel opened over the input, and how far the bottom panel is moved. */
    float expandedPanelHeight;
    float bottomPanelOffset;
    xr2 galleryDelegate;
    BottomOffsetDelegate bottomOffsetDelegate;

    public ChatActivity(long dialogId) {
        super(dialogId);
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        sizeNotifierLayout = new SizeNotifierFrameLayout(context);
        sizeNotifierLayout.addView(contentView, new FrameLayout.LayoutParams(-1, -1));
        chatInputView = new ChatActivityEnterView(context);
        sizeNotifierLayout.addView(chatInputView, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        sizeNotifierLayout.addView(chatInputView.emojiPanel, new FrameLayout.LayoutParams(-1, AndroidUtilities.dp(250), Gravity.BOTTOM));
        chatInputView.emojiButton.setOnClickListener(v -> {
            chatInputView.toggleEmojiPanel();
            expandedPanelHeight = chatInputView.getEmojiPadding();
            chatInputView.setTranslationY(-chatInputView.getEmojiPadding());
            updateBottomOffset();
        });
        galleryDelegate = new MediaPickerCallback(this);
        chatInputView.attachButton.setOnClickListener(v -> galleryDelegate.a());
        bottomOffsetDelegate = new KeyboardPanelHeightProvider(this);
        chatInputView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> updateBottomOffset());
        fragmentView = sizeNotifierLayout;
        return fragmentView;
    }

    /** Keeps the mentions button above the input panel and the keyboard. */
    void updateBottomOffset() {
        mentionContainer.setTranslationY(-bottomOffsetDelegate.getBottomOffset(sizeNotifierLayout.getKeyboardHeight()));
    }
}
