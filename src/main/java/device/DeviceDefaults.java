package device;

/**
 * Camera defaults for a device that has made no choice yet: 720p with the default camera (type 0).
 */
public class DeviceDefaults {

    public static int getDefaultCameraResolution() {
        return 720;
    }

    public static int getDefaultCameraType() {
        return 0;
    }
}
