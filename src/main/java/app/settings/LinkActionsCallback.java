/*
 * Handles link taps from link cells in a media list. Links count as disabled while the owner's
 * action bar is in action mode. A short tap opens the link through the owner. A long press shows a
 * dialog titled with the link that offers Open or Copy. A long click on a web page preview opens
 * that page.
 */
package app.settings;

import android.content.DialogInterface;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.R;
import org.telegram.tgnet.WebPage;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.Cells.LinkCellDelegate;

class LinkActionsCallback implements LinkCellDelegate {

        final MediaListFragment owner;

        LinkActionsCallback(MediaListFragment owner) {
            this.owner = owner;
        }

        @Override
        public boolean isLinkEnabled() {
            return !owner.actionBar.isActionModeShowed();
        }
        @Override
        public void onLinkClicked(final String link, boolean longPress) {
            if (longPress) {
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.getParentActivity());
                builder.setTitle(link);

                // The order of the items fixes the which index used in onOptionClicked: 0 is Open
                // and 1 is Copy.
                builder.setItems(new CharSequence[]{LocaleController.getString("Open", R.string.Open), LocaleController.getString("Copy", R.string.Copy)}, (dialog, which) -> onOptionClicked(link, dialog, which));

                owner.showDialog(builder.create());
            } else {
                owner.openLink(link);
            }
        }

        private void onOptionClicked(String link, DialogInterface dialog, int which) {
            if (which == 0) {
                owner.openLink(link);
            } else if (which == 1) {
                // Copy drops the scheme. "mailto:" is 7 characters, so "mailto:a@b" copies "a@b".
                // "tel:" is 4 characters, so "tel:+123" copies "+123". Any other link is copied as
                // it is.
                if (link.startsWith("mailto:")) {
                    link = link.substring(7);
                } else if (link.startsWith("tel:")) {
                    link = link.substring(4);
                }
                AndroidUtilities.addToClipboard(link);
            }
        }

        @Override
        public void onLinkLongClicked(WebPage span, MessageObject messageObject) {
            owner.openWebPage(span, messageObject);
        }

    }
