// Stand-in for the host messenger's file loader: the photo size to show for a wanted side.
package org.telegram.messenger;

import java.util.ArrayList;

import org.telegram.tgnet.j4_2;

public class FileLoader {
    /** The size whose longer side is nearest to side; null without sizes. */
    public static j4_2 getClosestPhotoSizeWithSize(ArrayList<j4_2> sizes, int side) {
        j4_2 closest = null;
        if (sizes != null) {
            for (j4_2 size : sizes) {
                if (closest == null || Math.abs(Math.max(size.w, size.h) - side) < Math.abs(Math.max(closest.w, closest.h) - side)) {
                    closest = size;
                }
            }
        }
        return closest;
    }
}
