package app.settings;

import org.telegram.ui.ListItemData;

/**
 * A premium feature shown in the promo list.
 */
class PremiumFeature extends ListItemData {
    PremiumFeature(String title, String description, int iconResId) {
        this.title = title;
        this.description = description;
        this.iconResId = iconResId;
    }
}
