// Stand-in for the host messenger's animated icon of the input panel (emoji, keyboard, stickers): a plain icon.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.ImageView;

public class ChatActivityEnterViewAnimatedIconView extends ImageView {
    public ChatActivityEnterViewAnimatedIconView(Context context) {
        super(context);
    }
}
