package feature;

import android.content.Context;

import org.telegram.ui.ItemView;
import org.telegram.ui.ListItemData;

/**
 * A premium feature row: its icon, title and description, divided from the next one.
 */
public class PremiumFeatureCell extends ItemView {
    public PremiumFeatureCell(Context context) {
        super(context);
    }

    public void setData(ListItemData feature, boolean divider) {
        bind(feature, divider);
    }
}
