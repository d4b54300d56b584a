// Stand-in for the host messenger's row of shared photos and videos: up to six thumbnails side by side; g is the
// message in a slot (null past the last), e its image view. With a delegate, a photo tapped or held goes to it.
package org.telegram.ui.Cells;

import android.content.Context;

import java.util.List;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.ui.Components.td_2;

public class ma_2 extends MediaCell {
    private final MessageObject[] messages = new MessageObject[6];
    private final td_2[] images = new td_2[6];

    public ma_2(Context context, int columns) {
        super(context);
        for (int a = 0; a < columns; a++) {
            images[a] = new td_2(context);
            LayoutParams params = new LayoutParams(0, AndroidUtilities.dp(100), 1);
            params.setMargins(AndroidUtilities.dp(1), AndroidUtilities.dp(1), AndroidUtilities.dp(1), AndroidUtilities.dp(1));
            addView(images[a], params);
        }
    }

    /** Shows the messages in the slots, each slot after the last one left empty. */
    public void setItems(List<MessageObject> items, OnClickListener onClick) {
        for (int a = 0; a < getChildCount(); a++) {
            messages[a] = a < items.size() ? items.get(a) : null;
            images[a].setVisibility(messages[a] != null ? VISIBLE : INVISIBLE);
            images[a].setTag(messages[a]);
            final int slot = a;
            if (delegate != null) {
                images[a].setOnClickListener(v -> delegate.onCellClick(this, firstIndex + slot, messages[slot], slot));
                images[a].setOnLongClickListener(v -> delegate.onCellLongClick(this, firstIndex + slot, messages[slot], slot));
            } else {
                images[a].setOnClickListener(onClick);
            }
        }
    }

    public MessageObject g(int a) {
        return messages[a];
    }

    public td_2 e(int a) {
        return images[a];
    }
}
