package device;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.LinkedHashMap;

import org.telegram.messenger.ApplicationLoader;

/**
 * What the device's cameras offer, as Android reports it: whether there is a camera, whether one
 * reports its capture sizes (which the CameraX mode needs), those sizes, and the defaults drawn
 * from them.
 */
public class DeviceDefaults {

    private static CameraManager cameraManager() {
        return (CameraManager) ApplicationLoader.applicationContext.getSystemService(Context.CAMERA_SERVICE);
    }

    private static String[] cameraIds() {
        try {
            return cameraManager().getCameraIdList();
        } catch (CameraAccessException e) {
            return new String[0];
        }
    }

    /** The first back camera that reports its sizes, else the first camera that does; null when none does. */
    private static StreamConfigurationMap configurationMap() {
        StreamConfigurationMap found = null;
        for (String id : cameraIds()) {
            try {
                CameraCharacteristics characteristics = cameraManager().getCameraCharacteristics(id);
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (map != null && facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    return map;
                }
                if (found == null) {
                    found = map;
                }
            } catch (CameraAccessException | IllegalArgumentException ignore) {
            }
        }
        return found;
    }

    public static boolean isCameraAvailable() {
        return cameraIds().length > 0;
    }

    public static boolean isSupported() {
        return configurationMap() != null;
    }

    /** The camera's preview and recording sizes by "width x height", in the order the camera lists them. */
    public static LinkedHashMap<String, Size> getAvailableSizes() {
        LinkedHashMap<String, Size> sizes = new LinkedHashMap<>();
        StreamConfigurationMap map = configurationMap();
        Size[] outputSizes = map != null ? map.getOutputSizes(SurfaceTexture.class) : null;
        if (outputSizes != null) {
            for (Size size : outputSizes) {
                sizes.put(size.toString(), size);
            }
        }
        return sizes;
    }

    /** The tallest size up to 1080 lines, or 720 when the camera reports none. */
    public static int getDefaultCameraResolution() {
        int best = 0;
        for (Size size : getAvailableSizes().values()) {
            if (size.getHeight() <= 1080 && size.getHeight() > best) {
                best = size.getHeight();
            }
        }
        return best > 0 ? best : 720;
    }

    /** CameraX (1) when a camera reports its sizes, else the default camera (0). */
    public static int getDefaultCameraType() {
        return isSupported() ? 1 : 0;
    }
}
