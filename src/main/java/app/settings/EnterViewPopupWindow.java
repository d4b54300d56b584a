/*
 * Popup window that, once dismissed, releases the owner's popup references and restores its list,
 * dim and cursor state.
 */
package app.settings;

import android.view.View;

import org.telegram.ui.ActionBar.ActionBarPopupWindow;

class EnterViewPopupWindow extends ActionBarPopupWindow {
    final ChatActivity owner;

    EnterViewPopupWindow(ChatActivity chatActivity, View view, int width, int height) {
        super(view, width, height);
        this.owner = chatActivity;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Only the owner's current popup resets owner state, so dismissing an older popup leaves a
        // newer one intact.
        if (this.owner.popupWindow == this) {
            this.owner.popupWindow = null;
            this.owner.popupText = null;
            this.owner.popupLayout = null;
            this.owner.chatLayoutManager.y3(true);
            // A false flag skips undimming for this one dismissal and is then set back to true.
            if (this.owner.dimOnPopupDismiss) {
                this.owner.dimBehindView(false);
            } else {
                this.owner.dimOnPopupDismiss = true;
            }
            if (this.owner.chatActivityEnterView != null) {
                this.owner.chatActivityEnterView.getEditField().setAllowDrawCursor(true);
            }
        }
    }
}
