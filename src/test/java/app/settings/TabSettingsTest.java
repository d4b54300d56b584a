/*
 * Robolectric tests of the tab settings screens. They cover switches on SettingsFragment that flip
 * AppSettings flags, a row that opens FilterSettingsFragment or c91 depending on the default-tabs
 * flag, per-tab visibility switches, and drag reordering whose positions are saved when the
 * fragment closes. The asserts read AppSettings directly, which shows the UI wrote the stored
 * setting. They also re-read the list rows, which shows the cells redrew.
 */
package app.settings;

import static app.settings.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.Cells.b7_2;
import org.telegram.ui.c91;

import app.adconfig.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class TabSettingsTest {

    @Test
    public void switchesFlipTheirSettingsAndTheTabSwitchesTellTheChatList() {
        SettingsFragment fragment = Screens.open(new SettingsFragment());
        ArrayList<Integer> posted = new ArrayList<>();
        // Records every dialogFiltersUpdated post; the observer is removed at the end of the test.
        NotificationCenter.NotificationCenterDelegate observer = (id, account, args) -> posted.add(id);
        NotificationCenter.getInstance(UserConfig.selectedAccount).addObserver(observer, NotificationCenter.dialogFiltersUpdated);

        assertFlips(fragment, fragment.rowDefaultTabs, AppSettings::isDefaultTabs);
        assertFlips(fragment, fragment.rowIconTabs, AppSettings::isIconTabs);
        // Default tabs and icon tabs each post one update.
        assertEquals(2, posted.size());
        assertFlips(fragment, fragment.rowTabsOnForward, AppSettings::isShowTabsOnForward);
        // Tabs on forward posts none, so the count stays at 2.
        assertEquals(2, posted.size());
        NotificationCenter.getInstance(UserConfig.selectedAccount).removeObserver(observer, NotificationCenter.dialogFiltersUpdated);
    }

    /**
     * Works from either starting value: it reads the setting, clicks the row, and expects the
     * opposite value both in AppSettings and in the redrawn switch cell.
     */
    private static void assertFlips(SettingsFragment fragment, int position, BooleanSupplier setting) {
        boolean before = setting.getAsBoolean();
        row(Screens.findList(fragment.fragmentView), position).performClick();
        assertEquals(!before, setting.getAsBoolean());
        assertEquals(!before, ((b7_2) row(Screens.findList(fragment.fragmentView), position)).isChecked());
    }

    @Test
    public void lastRowOpensTheTabListOrTheHostFoldersWithoutDefaultTabs() {
        SettingsFragment fragment = Screens.open(new SettingsFragment());
        row(Screens.findList(fragment.fragmentView), fragment.rowFilters).performClick();
        assertTrue(Screens.activity.actionBarLayout.getLastFragment() instanceof FilterSettingsFragment);

        // With default tabs off, the same row must open c91 instead.
        AppSettings.setDefaultTabs(false);
        Screens.activity.actionBarLayout.getLastFragment().finishFragment();
        row(Screens.findList(fragment.fragmentView), fragment.rowFilters).performClick();
        assertTrue(Screens.activity.actionBarLayout.getLastFragment() instanceof c91);
    }

    @Test
    public void tabSwitchShowsOrHidesTheTab() {
        FilterSettingsFragment fragment = Screens.open(new FilterSettingsFragment());
        // firstFilterRow + 2 is the Groups tab. Child 2 of its cell is clicked twice to check both
        // directions.
        ChatFilterCell groups = (ChatFilterCell) row(fragment.list, fragment.firstFilterRow + 2);
        assertEquals("Filter Groups", ((android.widget.TextView) groups.getChildAt(1)).getText().toString());
        groups.getChildAt(2).performClick();
        assertFalse(AppSettings.isShowTabGroups());
        groups.getChildAt(2).performClick();
        assertTrue(AppSettings.isShowTabGroups());
    }

    @Test
    public void draggedOrderIsSavedOnCloseAndShownOnReopen() {
        FilterSettingsFragment fragment = Screens.open(new FilterSettingsFragment());
        RecyclerView list = fragment.list;
        int first = fragment.firstFilterRow;
        RecyclerView.ViewHolder from = list.getChildViewHolder(row(list, first));
        RecyclerView.ViewHolder to = list.getChildViewHolder(row(list, first + 2));
        // Moves the first tab row two places down. The saved positions expect Contact and Groups
        // to move up one place each and All Chats to land at 2.
        assertTrue(new DraftSwipeCallback(fragment).onMove(list, from, to));
        // Closing the fragment is what writes the new order to AppSettings.
        fragment.finishFragment();

        assertEquals(0, AppSettings.getShowTabContactPosition());
        assertEquals(1, AppSettings.getShowTabGroupsPosition());
        assertEquals(2, AppSettings.getShowTabAllChatPosition());
        assertEquals(3, AppSettings.getShowTabChannelsPosition());

        // A new fragment reads the saved positions, so its rows show the new order, followed by
        // Bots and Secret Chats.
        FilterSettingsFragment reopened = new FilterSettingsFragment();
        Screens.activity.presentFragment(reopened);
        StringBuilder order = new StringBuilder();
        for (int position = reopened.firstFilterRow; position < reopened.filterEndRow; position++) {
            order.append(((android.widget.TextView) ((ViewGroup) row(reopened.list, position)).getChildAt(1)).getText()).append('|');
        }
        assertEquals("Filter Contact|Filter Groups|Filter All Chats|Filter Channels|Filter Bots|Filter Secret Chats|", order.toString());
    }
}
