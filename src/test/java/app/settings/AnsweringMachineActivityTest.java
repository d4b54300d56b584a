/*
 * Drives AnsweringMachineActivity through Robolectric. The switch row must toggle
 * AppSettings.isAnsweringMachine and its own mark, and the new state must show in the drawer after
 * going back. The message row opens a dialog, and the text typed there must be saved and shown in
 * the row.
 */
package app.settings;

import static app.settings.Screens.row;
import static app.settings.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.ui.Cells.ub_2;

import app.adconfig.AppSettings;
import cells.DrawerSwitchCell;

@RunWith(RobolectricTestRunner.class)
public class AnsweringMachineActivityTest {

    private AnsweringMachineActivity fragment;

    private View rowAt(int position) {
        return row(Screens.findList(fragment.fragmentView), position);
    }

    @Test
    public void switchTurnsTheAnsweringMachineOnAndTheDrawerShowsIt() {
        fragment = Screens.open(new AnsweringMachineActivity());
        // A click on the row itself must turn the setting on and check the row's switch.
        rowAt(fragment.toggleRow).performClick();
        assertTrue(AppSettings.isAnsweringMachine());
        assertTrue(((ub_2) rowAt(fragment.toggleRow)).isChecked());

        // Going back closes the screen, after which drawer row 26 must show the setting as on.
        Screens.activity.onBackPressed();
        assertTrue(((DrawerSwitchCell) Screens.drawerRow(26)).isChecked());
        // A new instance is pushed because the old one was closed. The second click turns the
        // setting off again, so the test ends with it off.
        Screens.activity.presentFragment(fragment = new AnsweringMachineActivity());
        rowAt(fragment.toggleRow).performClick();
        assertFalse(AppSettings.isAnsweringMachine());
    }

    private static void typeReplyAndPressOk(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Child 0 of the content frame is the dialog's own layout. Its children are taken by
        // position: child 1 is the text field, and the first child of child 2 is pressed as OK.
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        EditText field = (EditText) content.getChildAt(1);
        field.setText(text);
        ((ViewGroup) content.getChildAt(2)).getChildAt(0).performClick();
        // Pressing OK must close the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void replyTextIsTheOneTypedAndShownInTheRow() {
        fragment = Screens.open(new AnsweringMachineActivity());
        rowAt(fragment.messageRow).performClick();
        typeReplyAndPressOk("Back at five");
        assertEquals("Back at five", AppSettings.getAnswerMessage());
        assertTrue(texts(rowAt(fragment.messageRow)).contains("Back at five"));
    }
}
