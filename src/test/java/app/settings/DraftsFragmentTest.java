/*
 * Robolectric tests of DraftsFragment, which lists rows of the drafts table and opens
 * DraftChatFragment to write or edit one. Drafts are inserted into the account's database before
 * the list is presented, and draft rows run from draftsStartRow up to draftsEndRow. Tapping a
 * draft opens a menu whose items copy, edit and delete it. Saving in the editor goes through
 * storage, so tests drain it before reading the list again.
 */
package app.settings;

import static app.settings.Screens.row;
import static app.settings.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.SQLite.SQLitePreparedStatement;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.UserConfig;

@RunWith(RobolectricTestRunner.class)
public class DraftsFragmentTest {

    private DraftsFragment fragment;

    /**
     * Inserts one draft directly into the drafts table with a single step, then disposes the
     * statement.
     */
    private static void storeDraft(String title, String text) {
        SQLitePreparedStatement state = MessagesStorage.getInstance(UserConfig.selectedAccount).getDatabase().executeFast("INSERT INTO drafts (title, text) VALUES(?, ?)");
        state.bindString(1, title);
        state.bindString(2, text);
        state.step();
        state.dispose();
    }

    /**
     * Joins the texts of the draft rows from draftsStartRow up to but not including draftsEndRow,
     * so two drafts read as title|text|title|text|.
     */
    private String draftTexts() {
        StringBuilder out = new StringBuilder();
        for (int position = fragment.draftsStartRow; position < fragment.draftsEndRow; position++) {
            out.append(texts(row(Screens.findList(fragment.fragmentView), position)));
        }
        return out.toString();
    }

    private DraftsFragment openWithDrafts(String... titleTextPairs) {
        // A throwaway fragment is opened and finished first, so the activity is up with an empty
        // stack before drafts are stored and the list is presented.
        Screens.open(new org.telegram.ui.ActionBar.BaseFragment() {
        }).finishFragment();
        // Arguments are read two at a time as title then text, so an odd count throws.
        for (int i = 0; i < titleTextPairs.length; i += 2) {
            storeDraft(titleTextPairs[i], titleTextPairs[i + 1]);
        }
        fragment = new DraftsFragment();
        Screens.activity.presentFragment(fragment);
        // Idling lets the presented fragment finish loading before tests read its rows.
        Screens.idle();
        return fragment;
    }

    /**
     * Taps the draft's row, then picks item action of the menu that opens. The tests use 0 to
     * copy, 1 to edit and 2 to delete.
     */
    private void chooseAction(int draft, int action) {
        row(Screens.findList(fragment.fragmentView), fragment.draftsStartRow + draft).performClick();
        // The menu items are children of the first child of the dialog's content view.
        Dialog menu = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(action).performClick();
    }

    /**
     * Fills the editor on top with a title and text and presses menu item 1 to save. It then
     * drains storage so the write lands before the list is read.
     */
    private static void saveEditor(String title, String text) throws InterruptedException {
        DraftChatFragment editor = (DraftChatFragment) Screens.activity.actionBarLayout.getLastFragment();
        editor.H.setText(title);
        editor.I.setText(text);
        editor.actionBar.createMenu().findViewById(1).performClick();
        Screens.drainStorage();
    }

    @Test
    public void listShowsTheStoredDrafts() {
        openWithDrafts("Groceries", "milk, eggs", "Reply", "see you at 5");
        assertEquals("Groceries|milk, eggs|Reply|see you at 5|", draftTexts());
    }

    @Test
    public void newDraftIsSavedAndListed() throws InterruptedException {
        openWithDrafts();
        // With no drafts, the start row is -1.
        assertEquals(-1, fragment.draftsStartRow);
        row(Screens.findList(fragment.fragmentView), fragment.newDraftRow).performClick();
        DraftChatFragment editor = (DraftChatFragment) Screens.activity.actionBarLayout.getLastFragment();
        assertEquals("", editor.H.getText().toString());
        saveEditor("Note", "call back");
        // Saving closes the editor and returns to the list, which now shows the new draft.
        assertEquals(fragment, Screens.activity.actionBarLayout.getLastFragment());
        assertEquals("Note|call back|", draftTexts());
    }

    @Test
    public void editedDraftShowsTheEditedTextOnce() throws InterruptedException {
        openWithDrafts("Note", "call back");
        chooseAction(0, 1);
        DraftChatFragment editor = (DraftChatFragment) Screens.activity.actionBarLayout.getLastFragment();
        assertEquals("call back", editor.I.getText().toString());
        saveEditor("Note", "call back tomorrow");
        // The edit replaces the draft instead of adding a second one, so only the edited text is
        // listed.
        assertEquals("Note|call back tomorrow|", draftTexts());
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        openWithDrafts("Note", "call back");
        chooseAction(0, 0);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the draft's text, not its title, on the clipboard.
        assertEquals("call back", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void deleteRemovesTheDraft() {
        openWithDrafts("Note", "call back", "Other", "keep me");
        chooseAction(0, 2);
        // Idling lets the deletion reach the list. The other draft stays.
        Screens.idle();
        assertEquals("Other|keep me|", draftTexts());
    }
}
