/*
 * Checks the general settings screen by clicking its rows and reading the results back from
 * AppSettings and from the re-laid-out list. Row positions come from the fragment's own row
 * fields, so the tests follow the fragment's layout. Covered are the animation choice dialog, the
 * boolean toggles, the two translation language pickers and their search, the row that opens an
 * rk3 screen and the notification icon picker. The list field is looked up again after steps that
 * may rebuild the view, so later rows are not read from a stale list.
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

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.ui.ActionBar.ActionBarMenuItem;
import org.telegram.ui.Cells.ub_2;
import org.telegram.ui.rk3;

import app.adconfig.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class GeneralSettingsFragmentTest {

    private GeneralSettingsFragment fragment;
    /**
     * Set by openScreen and looked up again wherever an earlier step may have replaced the list.
     */
    private RecyclerView list;

    private void openScreen() {
        fragment = Screens.open(new GeneralSettingsFragment());
        list = Screens.findList(fragment.fragmentView);
    }

    @Test
    public void animationTypeDialogSavesTheChoice() {
        openScreen();
        row(list, fragment.animationTypeRow).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content view wraps one container. Its child at index 1, the second option,
        // stores animation type 1.
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        content.getChildAt(1).performClick();
        assertEquals(1, AppSettings.getAnimationType());
        assertFalse(dialog.isShowing());
        list = Screens.findList(fragment.fragmentView);
        // The list is read again, so the row shows the label for the saved type.
        assertTrue(texts(row(list, fragment.animationTypeRow)).contains("Telegram X"));
    }

    @Test
    public void togglesFlipTheirSettingsAndShowIt() {
        openScreen();
        assertToggles(fragment.persianDateRow, AppSettings::isDatePersian);
        assertToggles(fragment.disableProxyRow, AppSettings::isDisableRefreshProxy);
        // The list is read again before the later toggles so that their rows come from the current
        // list.
        list = Screens.findList(fragment.fragmentView);
        assertToggles(fragment.speedUpRow, AppSettings::isSpeedUp);
        assertToggles(fragment.notificationForegroundRow, AppSettings::isNotificationForeground);
        assertToggles(fragment.autoTranslateRow, AppSettings::isAutoTranslate);
    }

    /**
     * Reads the setting, clicks the row, then asserts that the stored value flipped. It also
     * checks that the row, found again after a fresh layout, is an ub_2 whose isChecked matches
     * the new value.
     */
    private void assertToggles(int position, BooleanSupplier setting) {
        boolean before = setting.getAsBoolean();
        View row = row(list, position);
        row.performClick();
        assertEquals(!before, setting.getAsBoolean());
        assertEquals(!before, ((ub_2) row(Screens.findList(fragment.fragmentView), position)).isChecked());
    }

    @Test
    public void translationRowsPickTheirLanguage() {
        openScreen();
        row(list, fragment.translationLanguageRow).performClick();
        // The message-language row opens the picker with translateText false, and the
        // send-language row opens it with translateText true.
        ChatActivity2 picker = (ChatActivity2) Screens.activity.actionBarLayout.getLastFragment();
        assertFalse(picker.translateText);
        search(picker, "fren");
        // The query "fren" leaves two items, and the French entry sits at row 1.
        assertEquals(2, picker.itemCount);
        row(Screens.findList(picker.fragmentView), 1).performClick();
        assertEquals("fr", AppSettings.getTranslationMessageTarget());
        // Choosing a language pops the picker and returns to the settings screen.
        assertEquals(fragment, Screens.activity.actionBarLayout.getLastFragment());
        assertTrue(texts(row(list, fragment.translationLanguageRow)).contains("French"));

        row(list, fragment.translationSendLanguageRow).performClick();
        picker = (ChatActivity2) Screens.activity.actionBarLayout.getLastFragment();
        assertTrue(picker.translateText);
        row(Screens.findList(picker.fragmentView), 1).performClick();
        // With no search, row 1 maps to languageCodes index 0. The message target still reads
        // "fr", which shows that the two targets are stored separately.
        assertEquals(picker.languageCodes.get(0), AppSettings.getTranslationTextTarget());
        assertEquals("fr", AppSettings.getTranslationMessageTarget());
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyViewAndClosingRestoresTheList() {
        openScreen();
        row(list, fragment.translationSendLanguageRow).performClick();
        ChatActivity2 picker = (ChatActivity2) Screens.activity.actionBarLayout.getLastFragment();
        int all = picker.itemCount;
        ActionBarMenuItem item = search(picker, "zzzz");
        // With no match, a single item remains and the empty view shows. Closing the field brings
        // back the full count and hides the empty view.
        assertEquals(1, picker.itemCount);
        assertEquals(View.VISIBLE, picker.searchEmptyView.getVisibility());
        item.closeSearchField();
        assertEquals(all, picker.itemCount);
        assertEquals(View.GONE, picker.searchEmptyView.getVisibility());
    }

    private static ActionBarMenuItem search(ChatActivity2 picker, String query) {
        // The first child of the action bar's menu is taken as the search item; clicking it opens
        // the field that setText then fills.
        ActionBarMenuItem item = (ActionBarMenuItem) ((ViewGroup) picker.actionBar.createMenu()).getChildAt(0);
        item.performClick();
        EditText field = item.getSearchField();
        field.setText(query);
        return item;
    }

    @Test
    public void doNotTranslateRowOpensTheHostScreen() {
        openScreen();
        row(list, fragment.doNotTranslateRow).performClick();
        // The top fragment is expected to be an rk3.
        assertTrue(Screens.activity.actionBarLayout.getLastFragment() instanceof rk3);
    }

    @Test
    public void notificationIconChoiceIsSaved() {
        openScreen();
        // The row at contactsSectionRow is a group of icon views. Tapping the child at index 3
        // stores notification type 3, turns that icon fully opaque and fades the others to 0.35
        // alpha.
        ViewGroup icons = (ViewGroup) row(list, fragment.contactsSectionRow);
        icons.getChildAt(3).performClick();
        assertEquals(3, AppSettings.getNotificationType());
        assertEquals(1f, icons.getChildAt(3).getAlpha(), 0);
        assertEquals(0.35f, icons.getChildAt(0).getAlpha(), 0);
    }
}
