/*
 * Keeps the owner's loadedImage in step with a load: success stores the result, and failure sets
 * it to null.
 */
package app.settings;

import h5.a_2;
import h5.b_2;

import x4.l_2;

class ImageLoadCallback extends b_2 {

    final ChatFragment owner;

    ImageLoadCallback(final ChatFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void a(final l_2 failure) {
        this.owner.loadedImage = null;
    }

    @Override
    public void b(final Object o) {
        // A result that is not an a_2 throws ClassCastException here.
        this.setLoadedImage((a_2) o);
    }

    public void setLoadedImage(final a_2 image) {
        this.owner.loadedImage = image;
    }
}
