package app.settings;

/**
 * Closes the camera settings on the back button (item -1).
 */
class CameraSettingsMenuClickListener extends org.telegram.ui.ActionBar.o_2.a_2 {
    private final CameraSettingsFragment owner;

    CameraSettingsMenuClickListener(CameraSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void b(int id) {
        if (id == -1) {
            owner.Z0();
        }
    }
}
