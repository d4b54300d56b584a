package app.settings;

import android.content.Context;

/**
 * The donation screen's content: the animation, the title and the tier list of DonateView.
 */
class DonateTitleView extends DonateView {
    DonateTitleView(DonateSheet sheet, Context context) {
        super(sheet, context);
    }
}
