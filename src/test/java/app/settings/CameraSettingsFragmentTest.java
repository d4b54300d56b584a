/*
 * Robolectric tests open CameraSettingsFragment through Screens.open and click its rows, which
 * they find by the fragment's row-index fields through Screens.findList and Screens.row. Every
 * test after the first registers a back camera with three output sizes in the shadow CameraManager
 * before opening, because a fragment opened with no camera has no rows. Each click is checked
 * twice: against the value AppSettings stores, and against the redrawn row or the quality dialog.
 */
package app.settings;

import static app.settings.Screens.row;
import static app.settings.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.telegram.ui.Cells.ub_2;

import app.adconfig.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class CameraSettingsFragmentTest {

    private CameraSettingsFragment fragment;

    /**
     * Registers camera "0" facing back, with output sizes 1280x720, 3840x2160 and 1920x1080 added
     * out of height order; the quality test expects the dialog to list them as 2160p, 1080p, 720p.
     */
    private static void giveTheDeviceABackCamera() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(1280, 720))
                .addOutputSize(new Size(3840, 2160))
                .addOutputSize(new Size(1920, 1080)).build());
        // This must run before Screens.open, since a fragment opened without a camera has zero
        // rows, as the first test checks.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", characteristics);
    }

    /**
     * Reads the list from fragment.fragmentView on each call, so fragment must already be
     * assigned, and a row fetched again after a click shows the redrawn state.
     */
    private View rowAt(int position) {
        return row(Screens.findList(fragment.fragmentView), position);
    }

    @Test
    public void withoutACameraTheScreenHasNoRows() {
        fragment = Screens.open(new CameraSettingsFragment());
        assertEquals(0, fragment.rowCount);
    }

    @Test
    public void cameraXSwitchesFlipTheirSettings() {
        giveTheDeviceABackCamera();
        fragment = Screens.open(new CameraSettingsFragment());
        assertEquals(6, fragment.rowCount);
        // The starting value is read first, so each assertion expects only a flip and holds
        // whatever earlier tests left in AppSettings.
        boolean latency = AppSettings.isCameraXReduceLatency();
        rowAt(fragment.reduceLatencyRow).performClick();
        assertEquals(!latency, AppSettings.isCameraXReduceLatency());
        // The row is fetched again after the click to check that the shown switch matches the
        // stored value.
        assertEquals(!latency, ((ub_2) rowAt(fragment.reduceLatencyRow)).isChecked());
        boolean optimized = AppSettings.isCameraXOptimizedMode();
        rowAt(fragment.optimizedModeRow).performClick();
        assertEquals(!optimized, AppSettings.isCameraXOptimizedMode());
    }

    @Test
    public void qualityListsTheCameraSizesAndSavesTheChoice() {
        giveTheDeviceABackCamera();
        fragment = Screens.open(new CameraSettingsFragment());
        assertTrue(texts(rowAt(fragment.qualityRow)).contains("1080p"));
        rowAt(fragment.qualityRow).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The radio buttons sit in the second child of the first view under the dialog's content
        // frame.
        ViewGroup choices = (ViewGroup) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertEquals(3, choices.getChildCount());
        assertEquals("2160p", ((RadioButton) choices.getChildAt(0)).getText().toString());
        // Index 1 is 1080p, the value the quality row showed before the click, so this checks that
        // the current choice is marked.
        assertTrue(((RadioButton) choices.getChildAt(1)).isChecked());
        // Index 2 is the smallest size, 720p; picking it stores 720, closes the dialog and
        // relabels the row.
        choices.getChildAt(2).performClick();
        assertEquals(720, AppSettings.getCameraResolution());
        assertFalse(dialog.isShowing());
        assertTrue(texts(rowAt(fragment.qualityRow)).contains("720p"));
    }

    @Test
    public void cameraTypeDecidesTheRowsShown() {
        giveTheDeviceABackCamera();
        fragment = Screens.open(new CameraSettingsFragment());
        ViewGroup chooser = (ViewGroup) rowAt(fragment.cameraTypeRow);
        chooser.getChildAt(0).performClick();
        assertEquals(0, AppSettings.getCameraType());
        // Choosing type 0 drops the screen from six rows to three, and qualityRow becomes -1
        // because that row is no longer shown.
        assertEquals(3, fragment.rowCount);
        assertEquals(-1, fragment.qualityRow);
        assertTrue(texts(rowAt(fragment.descriptionRow)).contains("Default Camera Desc"));
    }
}
