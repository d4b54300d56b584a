/*
 * Checks the privacy settings screen. A master check box in the expand row sets four options
 * together, clicking the expand row itself shows or hides those four rows, and a separate row
 * hides the phone number. The options are read back through AppSettings, and rows are found by the
 * positions the fragment assigns, which change as rows are shown or hidden. allOptions condenses
 * the four options into one check that holds only when all four equal the given value.
 */
package app.settings;

import static app.settings.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.Cells.CheckBoxCell;
import org.telegram.ui.Cells.CollapsibleCheckCell;
import org.telegram.ui.Cells.TextCheckCell;

import app.adconfig.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsFragmentTest {

    private PrivacySettingsFragment fragment;

    private View rowAt(int position) {
        return row(Screens.findList(fragment.fragmentView), position);
    }

    /**
     * A mixed state gives false for both true and false.
     */
    private static boolean allOptions(boolean on) {
        return AppSettings.isSendDeliver() == on && AppSettings.isSendType() == on && AppSettings.isStealthStatus() == on && AppSettings.isStealthStory() == on;
    }

    @Test
    public void masterSwitchTurnsAllOptionsOnThenOff() {
        fragment = Screens.open(new PrivacySettingsFragment());
        ArrayList<Integer> posted = new ArrayList<>();
        // The observer records the id of each mainUserInfoChanged post; turning everything on is
        // expected to post exactly once.
        NotificationCenter.NotificationCenterDelegate observer = (id, account, args) -> posted.add(id);
        NotificationCenter.getInstance(UserConfig.selectedAccount).addObserver(observer, NotificationCenter.mainUserInfoChanged);

        ((CollapsibleCheckCell) rowAt(fragment.expandRow)).getCheckBox().performClick();
        assertTrue(allOptions(true));
        assertTrue(AppSettings.isStealthMode());
        assertEquals(1, posted.size());
        assertTrue(((CollapsibleCheckCell) rowAt(fragment.expandRow)).getCheckBox().isChecked());

        ((CollapsibleCheckCell) rowAt(fragment.expandRow)).getCheckBox().performClick();
        assertTrue(allOptions(false));
        assertFalse(AppSettings.isStealthMode());
        // Removing the observer stops it from collecting posts once the test is over.
        NotificationCenter.getInstance(UserConfig.selectedAccount).removeObserver(observer, NotificationCenter.mainUserInfoChanged);
    }

    @Test
    public void masterSwitchShowingOnTurnsAMixedStateOff() {
        // A fresh AppSettings, then one option on: with that mixed state the master box is
        // expected to show checked, and a click turns all four off.
        new AppSettings();
        AppSettings.setSendType(true);
        fragment = Screens.open(new PrivacySettingsFragment());
        CollapsibleCheckCell master = (CollapsibleCheckCell) rowAt(fragment.expandRow);
        assertTrue(master.getCheckBox().isChecked());
        master.getCheckBox().performClick();
        assertTrue(allOptions(false));
        assertFalse(((CollapsibleCheckCell) rowAt(fragment.expandRow)).getCheckBox().isChecked());
    }

    @Test
    public void expandRowShowsAndHidesTheOptionsOnlyWithGhostEnabled() {
        fragment = Screens.open(new PrivacySettingsFragment());
        // Collapsed, there are four rows. Expanded, four option rows are added for eight, and
        // storiesRow drops back to -1 when they are hidden again.
        assertEquals(4, fragment.rowCount);
        rowAt(fragment.expandRow).performClick();
        assertEquals(8, fragment.rowCount);
        assertTrue(rowAt(fragment.storiesRow) instanceof CheckBoxCell);
        rowAt(fragment.expandRow).performClick();
        assertEquals(4, fragment.rowCount);
        assertEquals(-1, fragment.storiesRow);

        AppSettings.setGhostEnabled(false);
        // This presents the fragment on the running activity instead of calling Screens.open,
        // which would build a new AppSettings and discard the disabled flag. With that flag off
        // there is no expand row, which leaves three rows.
        fragment = new PrivacySettingsFragment();
        Screens.activity.presentFragment(fragment);
        assertEquals(-1, fragment.expandRow);
        assertEquals(3, fragment.rowCount);
    }

    @Test
    public void eachOptionFlipsOnItsOwn() {
        fragment = Screens.open(new PrivacySettingsFragment());
        rowAt(fragment.expandRow).performClick();
        // These positions are read only after expanding, because they are assigned then.
        int[] rows = {fragment.storiesRow, fragment.seenRow, fragment.typingRow, fragment.lastRow};
        for (int position : rows) {
            rowAt(position).performClick();
            assertTrue(((CheckBoxCell) rowAt(position)).isChecked());
        }
        assertTrue(allOptions(true));
        // seenRow controls isSendType, and the other three options stay on.
        rowAt(fragment.seenRow).performClick();
        assertFalse(AppSettings.isSendType());
        assertTrue(AppSettings.isSendDeliver() && AppSettings.isStealthStatus() && AppSettings.isStealthStory());
    }

    @Test
    public void hidePhoneFlipsAndRebuildsTheScreen() {
        fragment = Screens.open(new PrivacySettingsFragment());
        View before = fragment.fragmentView;
        rowAt(fragment.toggleRow).performClick();
        assertTrue(AppSettings.isHidePhone());
        // The hide-phone toggle builds a new fragment view, so the row is found again in that new
        // view.
        assertNotSame(before, fragment.fragmentView);
        assertTrue(((TextCheckCell) rowAt(fragment.toggleRow)).isChecked());
    }
}
