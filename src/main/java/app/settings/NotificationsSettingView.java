/*
 * Selection view whose notification-type changes are saved to AppSettings and then applied by
 * calling updateNotifications through the adapter's host.
 */
package app.settings;

import android.content.Context;

import vc.SelectionView;

import app.adconfig.AppSettings;

class NotificationsSettingView extends SelectionView {
    final SettingsAdapter owner;

    NotificationsSettingView(SettingsAdapter settingsAdapter, Context context) {
        super(context);
        this.owner = settingsAdapter;
    }

    @Override
    protected void onNotificationsChanged(int type) {
        super.onNotificationsChanged(type);
        AppSettings.setNotificationType(type);
        this.owner.host.v1().updateNotifications();
    }
}
