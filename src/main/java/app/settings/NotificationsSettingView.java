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
    protected void onNotificationsChanged(int i) {
        // Base handling runs first. The choice is then saved and the host's notifications are
        // refreshed.
        super.onNotificationsChanged(i);
        AppSettings.setNotificationType(i);
        this.owner.host.v1().updateNotifications();
    }
}
