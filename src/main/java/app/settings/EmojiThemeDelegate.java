package app.settings;

import org.telegram.ui.ActionBar.ThemeDescription;

/**
 * Repaints the emoji pack list when the theme's colours change.
 */
class EmojiThemeDelegate implements ThemeDescription.ThemeDescriptionDelegate {
    private final EmojiSetSheet owner;

    EmojiThemeDelegate(EmojiSetSheet owner) {
        this.owner = owner;
    }

    @Override
    public void didSetColor() {
        EmojiSetSheet.applyThemeCallback(owner);
    }
}
