/*
 * Robolectric tests of ContactsSettingsFragment. The sync row toggles the mutual contact setting,
 * and the delete row asks for confirmation before clearing the account's contacts. Rows are
 * reached through the position fields the fragment exposes, so the tests follow its row order.
 */
package app.settings;

import static app.settings.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.Cells.ub_2;
import org.telegram.ui.Components.UndoView;

import app.adconfig.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class ContactsSettingsFragmentTest {

    private ContactsSettingsFragment fragment;

    /**
     * Looks up the row view at an adapter position inside whichever list Screens finds in the
     * fragment's view.
     */
    private View rowAt(int position) {
        return row(Screens.findList(fragment.fragmentView), position);
    }

    @Test
    public void mutualContactsSwitchFlipsAndShowsIt() {
        fragment = Screens.open(new ContactsSettingsFragment());
        rowAt(fragment.syncRow).performClick();
        // One click turns the setting off. The row is fetched again so the drawn switch is checked
        // against the stored value.
        assertFalse(AppSettings.isMutualContact());
        assertFalse(((ub_2) rowAt(fragment.syncRow)).isChecked());
    }

    /**
     * Puts two contact ids in the account's list so the reset has something to remove. Clicking
     * the delete row only opens the confirmation dialog.
     */
    private ContactsController openWithContactsAndAskToReset() {
        fragment = Screens.open(new ContactsSettingsFragment());
        ContactsController contacts = ContactsController.getInstance(UserConfig.selectedAccount);
        contacts.contacts.clear();
        contacts.contacts.add(7L);
        contacts.contacts.add(9L);
        rowAt(fragment.deleteRow).performClick();
        return contacts;
    }

    @Test
    public void confirmedResetDeletesAllContactsAndShowsTheUndoNotice() {
        ContactsController contacts = openWithContactsAndAskToReset();
        // The confirmation is the latest dialog Robolectric saw shown.
        AlertDialog confirmation = (AlertDialog) ShadowDialog.getLatestDialog();
        confirmation.K0(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs pending work so the deletion and the undo notice have taken effect before checking.
        Screens.idle();
        assertTrue(contacts.contacts.isEmpty());
        // Child 1 of the fragment's root is the undo notice.
        UndoView undo = (UndoView) ((android.view.ViewGroup) fragment.fragmentView).getChildAt(1);
        assertEquals(View.VISIBLE, undo.getVisibility());
        assertEquals("Contacts Removed", undo.getInfoText().toString());
    }

    @Test
    public void cancelledResetKeepsTheContacts() {
        ContactsController contacts = openWithContactsAndAskToReset();
        AlertDialog confirmation = (AlertDialog) ShadowDialog.getLatestDialog();
        confirmation.K0(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        // The negative button dismisses the dialog and leaves both contacts in place.
        assertEquals(2, contacts.contacts.size());
        assertFalse(confirmation.isShowing());
    }
}
