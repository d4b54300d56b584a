/*
 * Robolectric tests of the launcher's side drawer: row labels, switch rows that flip app settings,
 * account rows that can be hidden, reordered account rows, and the icon set chosen by the drawer
 * event type. Rows are found by their adapter id through rowWithId rather than by position,
 * because positions shift when account rows are shown. launch, layOut, rowWithId and text are
 * static and package-visible so other UI tests can open the drawer the same way.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC$User;

import app.adconfig.AppSettings;
import cells.DrawerSwitchCell;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /**
     * Constructs AppSettings before each test, ahead of any launcher that reads it.
     */
    @Before
    public void freshSettings() {
        new AppSettings();
    }

    /**
     * Clears the user on account slot 1 so that the second account added by some tests is not
     * still signed in for the next test.
     */
    @After
    public void signOutSecondAccount() {
        UserConfig.getInstance(1).setCurrentUser(null);
    }

    static LaunchActivity launch() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().visible().get();
        layOut(activity);
        return activity;
    }

    /**
     * Idles so the adapter is filled, then lays the drawer out 6000 px tall so that every row gets
     * a view and findViewByPosition can return any of them.
     */
    static void layOut(LaunchActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View list = activity.sideMenu;
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 6000);
    }

    /**
     * Scans adapter positions for the row id; if the id is not present, the test fails with the
     * missing id in the message.
     */
    static View rowWithId(LaunchActivity activity, int id) {
        for (int position = 0; position < activity.drawerLayoutAdapter.getItemCount(); position++) {
            if (activity.drawerLayoutAdapter.getId(position) == id) {
                return activity.sideMenu.getLayoutManager().findViewByPosition(position);
            }
        }
        throw new AssertionError("no row " + id);
    }

    /**
     * Label text is the second child of a row; the first child is the icon, as
     * drawerEventChoosesTheIconSet reads it.
     */
    static String text(View row) {
        return ((TextView) ((android.view.ViewGroup) row).getChildAt(1)).getText().toString();
    }

    /**
     * Setting a user on account slot 1 makes the drawer show a second account.
     */
    private static void addSecondAccount() {
        TLRPC$User user = new TLRPC$User();
        user.id = 2;
        user.first_name = "Second";
        user.phone = "15550000000";
        UserConfig.getInstance(1).setCurrentUser(user);
    }

    @Test
    public void launcherListsTheDrawerRows() {
        LaunchActivity activity = launch();
        assertEquals("Telvirix Settings", text(rowWithId(activity, 24)));
        assertEquals("Profile Name Maker", text(rowWithId(activity, 22)));
        assertEquals("Calendar", text(rowWithId(activity, 36)));
        assertEquals("Off", text(rowWithId(activity, 29)));
        // With only one account signed in, account rows are not shown.
        assertFalse(activity.drawerLayoutAdapter.isAccountsShown());
    }

    @Test
    public void switchRowsFlipTheirSettings() {
        LaunchActivity activity = launch();
        // The click flips the setting, and the layOut after it rebinds the row so its switch state
        // can be checked.
        rowWithId(activity, 26).performClick();
        layOut(activity);
        assertTrue(AppSettings.isAnsweringMachine());
        assertTrue(((DrawerSwitchCell) rowWithId(activity, 26)).isChecked());

        // Two clicks return the connection switch to off, in both the setting and the switch.
        rowWithId(activity, 29).performClick();
        rowWithId(activity, 29).performClick();
        layOut(activity);
        assertFalse(AppSettings.isConnectionOff());
        assertFalse(((DrawerSwitchCell) rowWithId(activity, 29)).isChecked());
    }

    @Test
    public void hidingAccountsRemovesTheirRowsAndIsRemembered() {
        addSecondAccount();
        LaunchActivity activity = launch();
        assertTrue(activity.drawerLayoutAdapter.isAccountsShown());
        int shownCount = activity.drawerLayoutAdapter.getItemCount();

        // Clicking position 0 hides the account rows; with two accounts this removes four rows.
        activity.sideMenu.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(shownCount - 4, activity.drawerLayoutAdapter.getItemCount());
        // A fresh launch still has the accounts hidden, so the choice was stored and not only held
        // in the adapter.
        assertFalse(launch().drawerLayoutAdapter.isAccountsShown());
    }

    @Test
    public void swappedAccountsKeepTheirNewOrder() {
        addSecondAccount();
        LaunchActivity activity = launch();
        // Swapping positions 2 and 3 and launching again shows "Second" at position 2, so the new
        // order was stored.
        activity.drawerLayoutAdapter.swapAccounts(2, 3);
        assertEquals("Second", text(launch().sideMenu.getLayoutManager().findViewByPosition(2)));
    }

    @Test
    public void drawerEventChoosesTheIconSet() {
        // The contacts row, id 6, uses the _hw drawable for event type 2 and the plain drawable
        // for type 12; each launch reads the type anew.
        AppSettings.setDrawerEventType(2);
        View contacts = rowWithId(launch(), 6);
        assertEquals(R.drawable.msg_contacts_hw, shadowOf(((ImageView) ((android.view.ViewGroup) contacts).getChildAt(0)).getDrawable()).getCreatedFromResId());
        AppSettings.setDrawerEventType(12);
        contacts = rowWithId(launch(), 6);
        assertEquals(R.drawable.msg_contacts, shadowOf(((ImageView) ((android.view.ViewGroup) contacts).getChildAt(0)).getDrawable()).getCreatedFromResId());
    }
}
