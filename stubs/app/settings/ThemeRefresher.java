// Stand-in for the host messenger's rebuild after a theme-affecting change: every open screen is built again.
package app.settings;

import org.telegram.ui.LaunchActivity;

class ThemeRefresher {
    static void refresh(boolean last, boolean showLastAfter) {
        if (LaunchActivity.instance != null) {
            LaunchActivity.instance.actionBarLayout.rebuildAllFragmentViews(last, showLastAfter);
        }
    }
}
