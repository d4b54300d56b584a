package uc;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * An ad banner row for the given unit and size. This build has no ad service, so no banner ever
 * loads and the row stays collapsed.
 */
public class ListBannerView extends FrameLayout {
    public ListBannerView(Context context, String adUnitId, String adSize) {
        super(context);
        setVisibility(GONE);
    }
}
