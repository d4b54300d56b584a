/*
 * Robolectric tests open ChatListSettingsFragment and click rows found by the fragment's row-index
 * fields through Screens.findList and Screens.row. Each test checks what AppSettings stores and
 * what the redrawn row or dialog shows.
 */
package app.settings;

import static app.settings.Screens.row;
import static app.settings.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.j8_2;

import app.adconfig.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class ChatListSettingsFragmentTest {

    @Test
    public void unlimitedPinSwitchFlips() {
        ChatListSettingsFragment fragment = Screens.open(new ChatListSettingsFragment());
        // The check expects true after one click, so the setting must be off when the test runs.
        row(Screens.findList(fragment.fragmentView), fragment.toggleRow).performClick();
        assertTrue(AppSettings.isUnlimitedPin());
        assertTrue(((TextCheckCell) row(Screens.findList(fragment.fragmentView), fragment.toggleRow)).isChecked());
    }

    @Test
    public void floatingButtonDialogSavesTheChosenStyle() {
        ChatListSettingsFragment fragment = Screens.open(new ChatListSettingsFragment());
        row(Screens.findList(fragment.fragmentView), fragment.floatingButtonRow).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // The options sit in the first child of the second child of the dialog's root content
        // view.
        ViewGroup options = (ViewGroup) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
        // Clicking index 2 stores floating button type 2, checks that option and unchecks index 1.
        options.getChildAt(2).performClick();
        assertEquals(2, AppSettings.getFloatingButtonType());
        assertTrue(((j8_2) options.getChildAt(2)).isChecked());
        assertFalse(((j8_2) options.getChildAt(1)).isChecked());
        // Clicking index 4 closes the dialog, and the row's text then includes "Sliding".
        options.getChildAt(4).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(texts(row(Screens.findList(fragment.fragmentView), fragment.floatingButtonRow)).contains("Sliding"));
    }
}
