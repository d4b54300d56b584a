/*
 * Action bar click handler that finishes its fragment for item id -1 and ignores every other id.
 */
package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBarLayout;

class NegativeButtonListener extends ActionBarLayout.ActionBarMenuOnItemClick {
    final ActionBarFragment activity;

    NegativeButtonListener(ActionBarFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int id) {
        if (id == -1) {
            activity.finishFragment();
        }
    }

}
