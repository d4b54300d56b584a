/*
 * Builds a dv1 dialog for a MessageListView and hands the string passed to k to that view's
 * inputHandler through h0.
 */
package app.settings;

import android.content.Context;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.dv1;

class TextInputDialog extends dv1 {
    final MessageListView owner;

    TextInputDialog(MessageListView ms, Context context, boolean editText, Theme.d_2 resourcesProvider) {
        super(context, editText, resourcesProvider);
        owner = ms;
    }

    @Override
    public void k(String text) {
        owner.inputHandler.h0(text);
    }
}
