/*
 * A LinearLayoutManager that reports no support for predictive item animations, so RecyclerView
 * skips the pre-layout pass those animations need; the fragment argument is not stored.
 */
package app.settings;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NonScrollingLinearLayoutManager extends LinearLayoutManager {
    NonScrollingLinearLayoutManager(ChatSettingsFragment fragment, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
