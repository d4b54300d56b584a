/*
 * A button view whose colors all come from owner.E1(Theme.Md) and are reapplied in d(). The
 * compact flag adds rounded corners and limits the label's width while editing.
 */
package app.settings;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.wo;

class ActionButtonView extends wo {

    final boolean compact;
    final ChatActivity owner;

    ActionButtonView(ChatActivity owner, Context context, boolean compact) {
        super(context);
        this.owner = owner;
        this.compact = compact;
    }

    @Override
    public void d() {
        int radius = 0;
        if (compact) radius = AndroidUtilities.dp(14.0f);
        // Masking with 0x19ffffff keeps the RGB and ANDs the alpha byte with 0x19. For example,
        // 0xFF3390EC becomes 0x193390EC, a faint tint of the same color.
        setBackground(Theme.N0(owner.E1(Theme.Md) & 0x19ffffff, radius, 0));
        getImageView().setColorFilter(new PorterDuffColorFilter(owner.E1(Theme.Md), PorterDuff.Mode.MULTIPLY));
        getTextView().setTextColor(owner.E1(Theme.Md));
    }

    @Override
    public void setEditButton(boolean isEdit) {
        super.setEditButton(isEdit);
        if (compact) {
            // 8 + 108 gives a 116 dp limit in edit mode. Leaving edit mode lifts the limit again
            // with Integer.MAX_VALUE.
            getTextView().setMaxWidth(isEdit ? AndroidUtilities.dp(8 + 108) : Integer.MAX_VALUE);
        }
    }
}
