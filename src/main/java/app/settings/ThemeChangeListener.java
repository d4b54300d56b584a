/*
 * b() passes owner to ChatActivity.onThemeChanged; a(float) hands this listener and the amount to
 * r8_2.a.
 */
package app.settings;

import org.telegram.ui.ActionBar.r8_2;
import org.telegram.ui.ActionBar.ThemeDescription;

public final class ThemeChangeListener implements ThemeDescription.a_2 {
    public final ChatActivity owner;

    public ThemeChangeListener(ChatActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void b() {
        ChatActivity.onThemeChanged(owner);
    }

    @Override
    public void a(float amount) {
        r8_2.a(this, amount);
    }
}
