/*
 * On dismiss, clears the owner's popupWindow and popupLayout only while the owner still points at
 * this window, so dismissing a replaced popup leaves the newer one's references in place.
 */
package app.settings;

import android.view.View;

import org.telegram.ui.ActionBar.ActionBarPopupWindow;

class PopupWindowWrapper extends ActionBarPopupWindow {
    final ChatFragment owner;

    PopupWindowWrapper(ChatFragment owner, View contentView, int width, int height) {
        super(contentView, width, height);
        this.owner = owner;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (this.owner.popupWindow != this) {
            return;
        }
        this.owner.popupWindow = null;
        this.owner.popupLayout = null;
    }
}
