// Stand-in for the host messenger's place of an image: a size of a photo.
package org.telegram.messenger;

import org.telegram.tgnet.Photo;
import org.telegram.tgnet.j4_2;

public class ImageLocation {
    public final j4_2 photoSize;
    public final Photo photo;

    private ImageLocation(j4_2 photoSize, Photo photo) {
        this.photoSize = photoSize;
        this.photo = photo;
    }

    public static ImageLocation getForPhoto(j4_2 photoSize, Photo photo) {
        return new ImageLocation(photoSize, photo);
    }
}
