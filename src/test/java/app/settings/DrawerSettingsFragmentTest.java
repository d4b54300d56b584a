/*
 * Robolectric tests of DrawerSettingsFragment. A dialog picks the drawer image type, switch rows
 * flip avatar and phone settings, and a selector row sets the event type whose icons the drawer
 * then draws. Each check reads both the AppSettings value and the row, so the stored setting and
 * the display must agree.
 */
package app.settings;

import static app.settings.Screens.row;
import static app.settings.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.messenger.R;
import org.telegram.ui.Cells.b7_2;

import app.adconfig.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class DrawerSettingsFragmentTest {

    private DrawerSettingsFragment fragment;

    private View rowAt(int position) {
        return row(Screens.findList(fragment.fragmentView), position);
    }

    @Test
    public void imageTypeDialogSavesTheChoice() {
        fragment = Screens.open(new DrawerSettingsFragment());
        rowAt(fragment.rowProfilePicture).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The options group sits under the dialog's content: its first child, that child's second
        // child, then its first child.
        ViewGroup options = (ViewGroup) ((ViewGroup) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).getChildAt(0);
        options.getChildAt(0).performClick();
        // Option 0 saves image type 0. Choosing option 2 afterwards closes the dialog, and the
        // row's text then contains Default.
        assertEquals(0, AppSettings.getDrawerImageType());
        options.getChildAt(2).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(texts(rowAt(fragment.rowProfilePicture)).contains("Default"));
    }

    @Test
    public void switchesFlipTheirSettings() {
        fragment = Screens.open(new DrawerSettingsFragment());
        assertFlips(fragment.rowBlurAvatar, AppSettings::isAvatarBackgroundBlur);
        assertFlips(fragment.rowDarkenAvatar, AppSettings::isAvatarBackgroundDarken);
        assertFlips(fragment.rowGradientAvatar, AppSettings::isAvatarBackgroundGradient);
        assertFlips(fragment.rowShowAvatar, AppSettings::isShowAvatarImage);
        assertFlips(fragment.rowHidePhone, AppSettings::isHidePhone);
    }

    /**
     * Reads the setting, clicks its row once and expects both the stored value and the row's
     * checked state to be the opposite. This works whichever way the setting starts, and the row
     * is fetched again after the click.
     */
    private void assertFlips(int position, BooleanSupplier setting) {
        boolean before = setting.getAsBoolean();
        rowAt(position).performClick();
        assertEquals(!before, setting.getAsBoolean());
        assertEquals(!before, ((b7_2) rowAt(position)).isChecked());
    }

    @Test
    public void eventTypeIsSavedAndTheDrawerUsesItsIcons() {
        fragment = Screens.open(new DrawerSettingsFragment());
        ViewGroup events = (ViewGroup) rowAt(fragment.rowCount);
        // Child 3 of the event selector row stores event type 2.
        events.getChildAt(3).performClick();
        assertEquals(2, AppSettings.getDrawerEventType());

        // Back returns to the drawer, where row 6's image must be built from msg_contacts_hw for
        // that event type.
        Screens.activity.onBackPressed();
        ImageView icon = (ImageView) ((ViewGroup) Screens.drawerRow(6)).getChildAt(0);
        assertEquals(R.drawable.msg_contacts_hw, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
