package app.settings;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Once the screen is laid out, starts its list below the action bar drawn over it.
 */
class PreDrawListener2 implements ViewTreeObserver.OnPreDrawListener {
    private final ChatStatisticsFragment owner;

    PreDrawListener2(ChatStatisticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreDraw() {
        owner.q.getViewTreeObserver().removeOnPreDrawListener(this);
        ((ViewGroup) owner.q).getChildAt(0).setPadding(0, owner.s.getMeasuredHeight(), 0, 0);
        return true;
    }
}
