// Stand-in for the host messenger's fragment stack: shows the top fragment's action bar and view; finishing one shows the one below.
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class ActionBarLayout extends FrameLayout {
    private final Activity parentActivity;
    public final ArrayList<BaseFragment> fragmentsStack = new ArrayList<>();

    public ActionBarLayout(Activity activity) {
        super(activity);
        parentActivity = activity;
    }

    public Activity getParentActivity() {
        return parentActivity;
    }

    public BaseFragment getLastFragment() {
        return fragmentsStack.isEmpty() ? null : fragmentsStack.get(fragmentsStack.size() - 1);
    }

    public boolean presentFragment(BaseFragment fragment) {
        fragment.parentLayout = fragment.r = this;
        if (!fragment.onFragmentCreate()) {
            return false;
        }
        BaseFragment previous = getLastFragment();
        fragment.actionBar = fragment.s = new ActionBar(parentActivity);
        View view = fragment.createView(parentActivity);
        fragment.fragmentView = fragment.q = view;
        LinearLayout container = new LinearLayout(parentActivity);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(0xffffffff);
        container.addView(fragment.actionBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (view != null) {
            if (view.getParent() != null) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        fragment.containerView = container;
        fragmentsStack.add(fragment);
        if (previous != null) {
            previous.onPause();
            removeView(previous.containerView);
        }
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fragment.onResume();
        fragment.onTransitionAnimationEnd(true, false);
        return true;
    }

    public void removeFragment(BaseFragment fragment) {
        if (!fragmentsStack.remove(fragment)) {
            return;
        }
        fragment.onPause();
        removeView(fragment.containerView);
        fragment.onFragmentDestroy();
        BaseFragment last = getLastFragment();
        if (last != null && last.containerView.getParent() == null) {
            addView(last.containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            last.onResume();
        }
    }
}
