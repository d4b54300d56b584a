package donate;

import android.content.Context;

import donation.HeaderView;

/**
 * A tier row in the donation list, which can be marked as the chosen tier.
 */
public class TierView extends HeaderView {
    public TierView(Context context) {
        super(context);
    }

    public Tier getTier() {
        return tier;
    }

    public void setChecked(boolean checked, boolean animated) {
        radioButton.setChecked(checked);
    }

    public boolean isChecked() {
        return radioButton.isChecked();
    }
}
