// Stand-in for the host messenger's screen base: a view under an action bar, stacked by ActionBarLayout.
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class BaseFragment {
    /** fragmentView, actionBar and parentLayout, each under both of the names the screens use. */
    public View fragmentView;
    public View q;
    public ActionBar actionBar;
    public ActionBar s;
    public ActionBarLayout parentLayout;
    public ActionBarLayout r;
    protected Bundle arguments;
    View containerView;

    public BaseFragment() {
    }

    public BaseFragment(Bundle args) {
        arguments = args;
    }

    public View createView(Context context) {
        return U0(context);
    }

    public View U0(Context context) {
        return null;
    }

    public boolean onFragmentCreate() {
        return true;
    }

    public void onFragmentDestroy() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onTransitionAnimationEnd(boolean isOpen, boolean backward) {
    }

    public Activity getParentActivity() {
        return parentLayout != null ? parentLayout.getParentActivity() : null;
    }

    public boolean presentFragment(BaseFragment fragment) {
        return parentLayout != null && parentLayout.presentFragment(fragment);
    }

    public boolean v2(BaseFragment fragment) {
        return presentFragment(fragment);
    }

    public void finishFragment() {
        if (parentLayout != null) {
            parentLayout.removeFragment(this);
        }
    }

    public void Z0() {
        finishFragment();
    }
}
