// Stand-in for the host messenger's fragment stack: shows the top fragment's action bar and view; finishing one shows the one below.
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class ActionBarLayout extends FrameLayout {
    /** The back-button callback under the host's other form: onBackButtonClick gets the item id. */
    /** The action bar's item callback, under the name some screens give it. */
    public static class ActionBarMenuOnItemClick extends ActionBar.ActionBarMenuOnItemClick {
    }

    public static class MenuClickListener extends ActionBar.ActionBarMenuOnItemClick {
        @Override
        public void onItemClick(int id) {
            onBackButtonClick(id);
        }

        public void onBackButtonClick(int id) {
        }
    }

    private final Activity parentActivity;
    public final ArrayList<BaseFragment> fragmentsStack = new ArrayList<>();

    public ActionBarLayout(Activity activity) {
        super(activity);
        parentActivity = activity;
    }

    private final android.graphics.Paint headerShadowPaint = new android.graphics.Paint();

    /** Draws the shadow line under a bar whose bottom is at y, inside a screen's own frame. */
    public void S(android.graphics.Canvas canvas, int y) {
        headerShadowPaint.setColor(0x22000000);
        canvas.drawRect(0, y, canvas.getWidth(), y + org.telegram.messenger.AndroidUtilities.dp(1), headerShadowPaint);
    }

    public Activity getParentActivity() {
        return parentActivity;
    }

    public ArrayList<BaseFragment> getFragmentStack() {
        return fragmentsStack;
    }

    public BaseFragment getLastFragment() {
        return fragmentsStack.isEmpty() ? null : fragmentsStack.get(fragmentsStack.size() - 1);
    }

    /** Gives the fragment a new action bar and view, under each of their names, in its container. */
    private void buildViews(BaseFragment fragment) {
        LinearLayout container = (LinearLayout) fragment.containerView;
        container.removeAllViews();
        fragment.actionBar = fragment.s = new ActionBar(parentActivity);
        View view = fragment.createView(parentActivity);
        fragment.fragmentView = fragment.q = view;
        if (fragment.actionBar.getParent() == null) {
            container.addView(fragment.actionBar, 0, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    public boolean presentFragment(BaseFragment fragment) {
        fragment.parentLayout = fragment.r = this;
        if (!fragment.onFragmentCreate()) {
            return false;
        }
        BaseFragment previous = getLastFragment();
        LinearLayout container = new LinearLayout(parentActivity);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(0xffffffff);
        fragment.containerView = container;
        buildViews(fragment);
        fragmentsStack.add(fragment);
        if (previous != null) {
            previous.onPause();
            removeView(previous.containerView);
        }
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fragment.onTransitionAnimationStart(true, false);
        fragment.onResume();
        android.animation.AnimatorSet custom = fragment.onCustomTransitionAnimation(true, () -> fragment.onTransitionAnimationEnd(true, false));
        if (custom != null) {
            custom.start();
        } else {
            fragment.onTransitionAnimationEnd(true, false);
        }
        return true;
    }

    /** Recreates the views of every screen in the stack, so they show the current settings. */
    public void rebuildAllFragmentViews(boolean last, boolean showLastAfter) {
        for (BaseFragment fragment : fragmentsStack) {
            buildViews(fragment);
        }
    }

    public void t(boolean last, boolean showLastAfter) {
        rebuildAllFragmentViews(last, showLastAfter);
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
