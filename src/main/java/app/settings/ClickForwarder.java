/*
 * Click listener that stores a ChatActivity, index, preferences, mode and flag when built and, on
 * each click, passes them with the clicked view to ChatActivity.handleOptionClick.
 */
package app.settings;

import android.content.SharedPreferences;
import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public final ChatActivity host;
    public final int index;
    public final SharedPreferences prefs;
    public final int mode;
    public final boolean enabled;

    public ClickForwarder(ChatActivity host, int index, SharedPreferences prefs, int mode, boolean enabled) {
        this.host = host;
        this.index = index;
        this.prefs = prefs;
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final void onClick(View view) {
        ChatActivity.handleOptionClick(host, index, prefs, mode, enabled, view);
    }
}
