/*
 * Calls the privacy settings fragment's Z0 when the action bar reports item id -1; other item ids
 * do nothing.
 */
package app.settings;

import org.telegram.ui.ActionBar.ActionBar;

class PrivacySettingsActionBarListener extends ActionBar.ActionBarMenuOnItemClick {
    final PrivacySettingsFragment host;

    PrivacySettingsActionBarListener(PrivacySettingsFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void b(int id) {
        if (id == -1) host.Z0();
    }
}
