// Stand-in for the host messenger's chat screen under the name its request-list popup gives it.
// app.settings.ChatActivity is this screen.
package app.settings;

public abstract class PopupOwner extends PhotoPicker {
    PopupOwner(long dialogId) {
        super(dialogId);
    }
}
