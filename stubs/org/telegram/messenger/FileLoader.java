// Stand-in for the host messenger's file loader: the photo size to show for a wanted side, and where a message's
// media is saved.
package org.telegram.messenger;

import java.util.ArrayList;

import org.telegram.tgnet.j4_2;

public class FileLoader {
    private static final FileLoader instance = new FileLoader();

    public static FileLoader getInstance(int account) {
        return instance;
    }

    /** Where a message's media is saved: its own name under the app's files, media/<id>.mp4 for the stand-in. */
    public java.io.File getPathToMessage(org.telegram.tgnet.TLRPC$Message message) {
        return new java.io.File(new java.io.File(ApplicationLoader.applicationContext.getFilesDir(), "media"), message.id + ".mp4");
    }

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
