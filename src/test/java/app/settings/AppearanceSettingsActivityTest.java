/*
 * Robolectric tests of AppearanceSettingsActivity. The font dialog must save and apply a chosen
 * font, then restore the default. The tick preset screen must save the tapped preset. The photo
 * quality picker must open at the stored value and save a new one. Each listed switch must flip
 * both its setting and its mark, and two rows must open their own screens.
 */
package app.settings;

import static app.settings.Screens.row;
import static app.settings.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.Cells.ub_2;
import org.telegram.ui.Components.NumberPicker;
import org.telegram.ui.ThemeActivity;

import app.adconfig.AppSettings;
import app.ui.SelectableCell;

@RunWith(RobolectricTestRunner.class)
public class AppearanceSettingsActivityTest {

    private AppearanceSettingsActivity fragment;

    private View rowAt(int position) {
        return row(Screens.findList(fragment.fragmentView), position);
    }

    /**
     * Returns the layout inside the most recent dialog; callers then take its children by
     * position.
     */
    private static ViewGroup dialogContent() {
        return (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void fontDialogSavesAndAppliesTheChosenFont() {
        fragment = Screens.open(new AppearanceSettingsActivity());
        rowAt(fragment.rowFontDialog).performClick();
        // Child 1 holds the font rows, and twelve are expected.
        ViewGroup fonts = (ViewGroup) dialogContent().getChildAt(1);
        assertEquals(12, fonts.getChildCount());
        // Row 9 must save Vazir as both the current font and its name and turn custom fonts on.
        // assertSame then needs c2 to report the very Typeface object that
        // AndroidUtilities.getTypeface returns for that path.
        fonts.getChildAt(9).performClick();
        assertEquals("Vazir", AppSettings.getCurrentFont());
        assertEquals("Vazir", AppSettings.getCurrentFontName());
        assertTrue(AppSettings.isCustomFontEnabled());
        assertSame(AndroidUtilities.getTypeface("fonts/Vazir.ttf"), org.telegram.ui.ActionBar.Theme.c2.getTypeface());

        rowAt(fragment.rowFontDialog).performClick();
        ((ViewGroup) dialogContent().getChildAt(1)).getChildAt(0).performClick();
        assertEquals("rmedium", AppSettings.getCurrentFont());
        assertFalse(AppSettings.isCustomFontEnabled());
    }

    @Test
    public void tickPresetSavedIsTheOneTapped() {
        fragment = Screens.open(new AppearanceSettingsActivity());
        rowAt(fragment.rowThemeEditor).performClick();
        // The preset screen is pushed on top, so it is the layout's last fragment.
        LexPresetFragment presets = (LexPresetFragment) Screens.activity.actionBarLayout.getLastFragment();
        // Presets are picked by row index. Tapping row 3 must save double-check type 3, and
        // afterwards only row 3 shows as checked while row 0 does not.
        row(Screens.findList(presets.fragmentView), 3).performClick();
        assertEquals(3, AppSettings.getDoubleCheckType());
        assertTrue(((SelectableCell) row(Screens.findList(presets.fragmentView), 3)).isChecked());
        assertFalse(((SelectableCell) row(Screens.findList(presets.fragmentView), 0)).isChecked());
    }

    @Test
    public void photoQualityPickerOpensAtTheStoredValueAndSavesTheChoice() {
        fragment = Screens.open(new AppearanceSettingsActivity());
        rowAt(fragment.rowQuality).performClick();
        NumberPicker picker = (NumberPicker) dialogContent().getChildAt(1);
        // The picker must open at the stored photo quality, which is expected to be 87 here.
        assertEquals(87, picker.getValue());
        picker.setValue(60);
        ((AlertDialog) ShadowDialog.getLatestDialog()).K0(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(60, AppSettings.getPhotoQuality());
        // The row's text must update to show the new quality.
        assertTrue(texts(rowAt(fragment.rowQuality)).contains("60"));
    }

    @Test
    public void switchesFlipTheirSettings() {
        fragment = Screens.open(new AppearanceSettingsActivity());
        // rows and settings are parallel arrays: entry i in each names the same option, so a
        // change to one must be made in the other at the same position.
        int[] rows = {fragment.rowShowDeletedMessages, fragment.rowShowEditedMessage, fragment.rowShowCountReal, fragment.rowShowDcAndChatId,
                fragment.rowShowStatusInChat, fragment.rowConfirmVoiceMessage, fragment.rowConfirmVideoMessage, fragment.rowHideBottomSilentChannel,
                fragment.rowSwipeToNextChannel, fragment.rowShowReactions, fragment.rowDisableScreenshotSecure, fragment.rowClipboardManager,
                fragment.rowHideTimeSticker, fragment.rowDisablePremiumSticker, fragment.rowDisablePremiumEmoji, fragment.rowDisableGreetingSticker};
        BooleanSupplier[] settings = {AppSettings::isShowDeletedMessages, AppSettings::isShowEditedMessage, AppSettings::isShowCountReal,
                AppSettings::isShowDcAndChatId, AppSettings::isShowStatusInChat, AppSettings::isConfirmVoiceMessage, AppSettings::isConfirmVideoMessage,
                AppSettings::isHideBottomSilentChannel, AppSettings::isSwipeToNextChannel, AppSettings::isShowReactions,
                AppSettings::isDisableScreenshotSecure, AppSettings::isClipboardManager, AppSettings::isHideTimeSticker,
                AppSettings::isDisablePremiumSticker, AppSettings::isDisablePremiumEmoji, AppSettings::isDisableGreetingSticker};
        // Each setting is read first, so the check holds whether the option starts on or off. The
        // click must flip both the stored value and the row's mark.
        for (int i = 0; i < rows.length; i++) {
            boolean before = settings[i].getAsBoolean();
            View view = rowAt(rows[i]);
            view.performClick();
            // The message names the row position, so a failure points at the option that broke.
            assertEquals("row " + rows[i], !before, settings[i].getAsBoolean());
            assertEquals("row " + rows[i], !before, ((ub_2) view).isChecked());
        }
    }

    @Test
    public void themeAndEmojiRowsOpenTheirScreens() {
        fragment = Screens.open(new AppearanceSettingsActivity());
        rowAt(fragment.rowFont).performClick();
        assertTrue(Screens.activity.actionBarLayout.getLastFragment() instanceof ThemeActivity);
        // The theme screen is closed, so the screen opened by the next click becomes the last
        // fragment.
        Screens.activity.actionBarLayout.getLastFragment().finishFragment();
        // The rowQualityPhoto row is expected to open EmojiSetSheet.
        rowAt(fragment.rowQualityPhoto).performClick();
        assertTrue(Screens.activity.actionBarLayout.getLastFragment() instanceof EmojiSetSheet);
    }
}
