/*
 * Calls the statistics fragment's onBackPressedWithAd when the action bar reports item id -1;
 * every other id is ignored.
 */
package app.settings;

import org.telegram.ui.ActionBar.ActionBar;

class ActionBarDismissListener extends ActionBar.ActionBarMenuOnItemClick {
    final ChatStatisticsFragment host;

    ActionBarDismissListener(ChatStatisticsFragment chatStatisticsFragment) {
        this.host = chatStatisticsFragment;
    }

    @Override
    public void b(int id) {
        if (id == -1) host.onBackPressedWithAd();
    }
}
