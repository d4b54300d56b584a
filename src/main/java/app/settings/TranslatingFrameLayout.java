/*
 * A FrameLayout that invalidates the host's contentView every time its own vertical translation is
 * set, so that view redraws after each move.
 */
package app.settings;

import android.content.Context;
import android.widget.FrameLayout;

class TranslatingFrameLayout extends FrameLayout {
    final ChatActivity host;


    TranslatingFrameLayout(ChatActivity chatActivity, Context context) {
        super(context);
        this.host = chatActivity;
    }

    @Override
    public void setTranslationY(float translationY) {
        super.setTranslationY(translationY);
        this.host.contentView.invalidate();
    }
}
