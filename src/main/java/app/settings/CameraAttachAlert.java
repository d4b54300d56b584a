/*
 * Extends the chat attach alert so that dismissing it also tidies up the owning chat screen. If
 * the chat's attach alert is still showing, the window is asked to go back to adjust-resize before
 * the normal dismissal runs.
 */
package app.settings;

import android.content.Context;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.ChatAttachAlert;

class CameraAttachAlert extends ChatAttachAlert {
    final ChatActivity fragment;

    CameraAttachAlert(ChatActivity chatActivity, Context context, BaseFragment baseFragment, boolean forceDarkTheme, boolean showingFromDialog, boolean needCamera, Theme.d_2 resourcesDelegate) {
        super(context, baseFragment, forceDarkTheme, showingFromDialog, needCamera, resourcesDelegate);
        this.fragment = chatActivity;
    }

    @Override
    public void dismissInternal() {
        if (this.fragment.attachAlert != null && this.fragment.attachAlert.isShowing()) {
            AndroidUtilities.requestAdjustResize(this.fragment.getParentActivity(), this.fragment.classGuid);
        }
        super.dismissInternal();
        // Cleared only after the superclass dismissal has run, so the chat still counts the alert
        // as shown during it.
        this.fragment.setAlertShown(false);
    }
}
