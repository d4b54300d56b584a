package app.settings;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NonScrollingLinearLayoutManager extends LinearLayoutManager {
    NonScrollingLinearLayoutManager(ChatSettingsFragment fragment, Context context, int i, boolean z) {
        super(context, i, z);
    }

    /**
     * With predictive animations off, RecyclerView skips its pre-layout pass for item changes.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
