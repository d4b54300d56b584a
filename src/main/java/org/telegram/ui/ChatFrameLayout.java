/*
 * A FrameLayout that invalidates the chat's content view on every setTranslationY, so that view
 * redraws at each step of a vertical move.
 */
package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;

class ChatFrameLayout extends FrameLayout {
    final ChatActivity chat;

    ChatFrameLayout(ChatActivity chat, Context context) {
        super(context);
        this.chat = chat;
    }

    @Override
    public void setTranslationY(float translationY) {
        super.setTranslationY(translationY);
        chat.contentView.invalidate();
    }

}
