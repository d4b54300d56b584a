/*
 * Robolectric tests of the settings list opened from drawer row 24: the screen each row opens, an
 * extra camera row when a camera exists, search with recent results, and the empty view. The
 * fragment view's children are read by index: 0 is the main list, 1 is the search results and 2 is
 * the empty view. Search runs off the main thread after a debounce, so type() and waitFor() switch
 * between real sleeps and looper time until the expected row count appears. Recent results are
 * stored in the global main settings under settingsSearchRecent1, which the tests read directly.
 */
package org.telvirix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.messenger.MessagesController;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenuItem;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.LaunchActivity;

import app.adconfig.AppSettings;
import app.settings.AnsweringMachineActivity;
import app.settings.AppearanceSettingsActivity;
import app.settings.CameraSettingsFragment;
import app.settings.ChatListSettingsFragment;
import app.settings.ChatSettingsFragment;
import app.settings.ContactsSettingsFragment;
import app.settings.DraftsFragment;
import app.settings.DrawerSettingsFragment;
import app.settings.GeneralSettingsFragment;
import app.settings.PrivacySettingsFragment;
import app.settings.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Both fields are set by openFromTheDrawer, which each test calls first.
     */
    private LaunchActivity activity;
    private SettingsActivity settings;

    /**
     * Moves the main looper clock forward by the given time and runs the tasks that become due.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A 20000 px tall layout lets every row get a view; unlike the chat test helper it does not
     * idle first.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private RecyclerView list(int index) {
        return (RecyclerView) ((ViewGroup) settings.fragmentView).getChildAt(index);
    }

    /**
     * Joins the texts of all TextViews depth first, with '|' after each; a title, a subtitle and
     * an empty third text give "Show Shamsi Date|Filter Chats||".
     */
    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Starts the launcher and opens the settings from its side menu. */
    private void openFromTheDrawer() {
        new AppSettings();
        activity = Robolectric.buildActivity(LaunchActivity.class).setup().visible().get();
        int position = 0;
        // Finds the drawer position of the row with id 24 before the list is laid out.
        while (activity.drawerLayoutAdapter.getId(position) != 24) {
            position++;
        }
        shadowOf(Looper.getMainLooper()).idle();
        row(activity.sideMenu, position).performClick();
        settings = (SettingsActivity) activity.actionBarLayout.getLastFragment();
    }

    /**
     * Finishes the opened screen right away so the settings list is on top again for the next
     * openRow; the returned fragment is only checked for its type.
     */
    private BaseFragment openRow(int position) {
        row(list(0), position).performClick();
        BaseFragment opened = activity.actionBarLayout.getLastFragment();
        opened.finishFragment();
        return opened;
    }

    @Test
    public void drawerRowOpensTheListAndEachRowItsScreen() {
        openFromTheDrawer();
        View window = activity.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 720, 1600);
        // The action bar ends at the standard action bar height and row 1 starts below it, so the
        // list is not covered.
        assertEquals(ActionBar.getCurrentActionBarHeight(), settings.actionBar.getBottom());
        assertTrue(list(0).getLayoutManager().findViewByPosition(1).getBottom() > settings.actionBar.getBottom());
        // Without a camera there are 11 rows, and row 0 is the "SETTINGS" header.
        assertEquals(11, list(0).getAdapter().getItemCount());
        assertEquals("SETTINGS|", text(row(list(0), 0)));
        assertTrue(openRow(1) instanceof GeneralSettingsFragment);
        assertTrue(openRow(2) instanceof ChatListSettingsFragment);
        assertTrue(openRow(3) instanceof AppearanceSettingsActivity);
        assertTrue(openRow(4) instanceof SettingsFragment);
        assertTrue(openRow(5) instanceof ChatSettingsFragment);
        assertTrue(openRow(6) instanceof PrivacySettingsFragment);
        assertTrue(openRow(7) instanceof AnsweringMachineActivity);
        assertTrue(openRow(8) instanceof ContactsSettingsFragment);
        assertTrue(openRow(9) instanceof DrawerSettingsFragment);
        assertTrue(openRow(10) instanceof DraftsFragment);
        // Once every opened screen has been finished, the fragment stack holds one fragment.
        assertEquals(2, activity.actionBarLayout.fragmentsStack.size() + 1);
    }

    @Test
    public void cameraRowShowsOnlyWithACamera() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // The camera is registered with CameraManager before the settings open; the list then has
        // 12 rows and row 7 opens the camera screen.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", characteristics);
        openFromTheDrawer();
        assertEquals(12, list(0).getAdapter().getItemCount());
        assertTrue(openRow(7) instanceof CameraSettingsFragment);
    }

    private ActionBarMenuItem openSearch() {
        // Menu item id 3 is the search item; the 300 ms idle lets the search field open before
        // typing.
        ActionBarMenuItem search = (ActionBarMenuItem) settings.actionBar.createMenu().findViewById(3);
        search.performClick();
        idle(300);
        return search;
    }

    /** Runs the main thread while the search queue works, until done holds (at most five seconds). */
    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of a 20 ms sleep and 10 ms of looper time give the background search
        // real time and run its posted results; the last assertTrue turns a timeout into a
        // failure.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Types the query and lets the search queue's debounced run report its rows. */
    private void type(ActionBarMenuItem search, String query, int rows) throws InterruptedException {
        search.getSearchField().setText(query);
        // The 400 ms moves the clock past the search debounce; waitFor then ends only once the
        // result count equals rows exactly.
        idle(400);
        waitFor(() -> list(1).getAdapter().getItemCount() == rows);
    }

    @Test
    public void searchFindsByWordStartAndTransliterationAndKeepsTheOpenedResultOnce() throws InterruptedException {
        openFromTheDrawer();
        ActionBarMenuItem search = openSearch();
        RecyclerView results = list(1);
        // "shamsi" matches at a word start and "hamsi" inside a word finds nothing, while the
        // Cyrillic "дате" finds the same date row through transliteration.
        type(search, "shamsi", 1);
        assertEquals("Show Shamsi Date|Filter Chats||", text(row(results, 0)));
        type(search, "hamsi", 0);
        type(search, "дате", 1);

        row(results, 0).performClick();
        assertTrue(activity.actionBarLayout.getLastFragment() instanceof AppearanceSettingsActivity);
        activity.actionBarLayout.getLastFragment().finishFragment();
        // Opening the same result a second time leaves one entry in the stored recent set, so a
        // repeated result is kept once.
        type(search, "shamsi", 1);
        row(results, 0).performClick();
        activity.actionBarLayout.getLastFragment().finishFragment();
        assertEquals(1, MessagesController.getGlobalMainSettings().getStringSet("settingsSearchRecent1", null).size());

        // An empty query lists the recents: a "Settings Recent" header at row 0 and the opened
        // result at row 1.
        type(search, "", 2);
        assertEquals("Settings Recent|", text(row(results, 0)));
        assertEquals("Show Shamsi Date|Filter Chats||", text(row(results, 1)));
    }

    @Test
    public void longPressOnRecentOffersToClearIt() throws InterruptedException {
        openFromTheDrawer();
        ActionBarMenuItem search = openSearch();
        type(search, "drawer", 1);
        row(list(1), 0).performClick();
        activity.actionBarLayout.getLastFragment().finishFragment();
        type(search, "", 2);
        // A long press on the recent entry brings up a dialog; confirming it empties the results
        // and removes the stored set.
        row(list(1), 1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).K0(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(0, list(1).getAdapter().getItemCount());
        assertNull(MessagesController.getGlobalMainSettings().getStringSet("settingsSearchRecent1", null));
    }

    @Test
    public void unmatchedQueryShowsTheEmptyView() throws InterruptedException {
        openFromTheDrawer();
        ActionBarMenuItem search = openSearch();
        // With no query and no recents the empty view is visible from the start.
        View emptyView = ((ViewGroup) settings.fragmentView).getChildAt(2);
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        search.getSearchField().setText("zzzz");
        idle(400);
        // After an unmatched query the empty view shows the no-results text and no longer shows
        // the no-recent text.
        waitFor(() -> text(emptyView).contains("Settings No Results"));
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        assertFalse(text(emptyView).contains("Settings No Recent"));
    }
}
