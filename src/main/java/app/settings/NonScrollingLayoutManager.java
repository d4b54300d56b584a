package app.settings;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout whose supportsPredictiveItemAnimations() always returns false, where
 * ChatLayoutManager returns true.
 */
class NonScrollingLayoutManager extends LinearLayoutManager {
    NonScrollingLayoutManager(DownloadsActivity downloadsActivity, Context context) {
        super(context);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
