/*
 * Returns a new centred grey TextView whose text is the localized empty-list message for the given
 * type. Both the key and the resource id are looked up by that type.
 */
package vc;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

/**
 * Builds the empty view of a chat's shared-media list of one type (0 media, 1 files, 2 voice, 3 links, 4 music).
 */
public class ViewFactory {
    /**
     * KEYS and TEXTS must keep the same length and order, since create indexes both with type. A
     * type outside 0..4 throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] KEYS = {"NoSharedMedia", "NoSharedFiles", "NoSharedVoice", "NoSharedLinks", "NoSharedAudio"};
    private static final int[] TEXTS = {R.string.NoSharedMedia, R.string.NoSharedFiles, R.string.NoSharedVoice, R.string.NoSharedLinks, R.string.NoSharedAudio};

    public static View create(Context context, int type, long dialogId) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xff8a8a8a);
        view.setPadding(AndroidUtilities.dp(24), AndroidUtilities.dp(24), AndroidUtilities.dp(24), AndroidUtilities.dp(24));
        view.setText(LocaleController.getString(KEYS[type], TEXTS[type]));
        return view;
    }
}
