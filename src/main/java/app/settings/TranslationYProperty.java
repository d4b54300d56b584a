/*
 * Float property on MediaListFragment. get reads owner.s translation Y. Setting through b passes
 * the value to setScrollOffset on the given fragment, then calls x2(true) on the list of every
 * media page in owner.
 */
package app.settings;

class TranslationYProperty extends org.telegram.ui.Components.u8_2.a_2 {
    final MediaListFragment owner;
    TranslationYProperty(MediaListFragment mediaListFragment, String name) {
        super(name);
        this.owner = mediaListFragment;
    }

    @Override
    public void b(Object o, float v) {
        this.applyTranslation((MediaListFragment) o, v);
    }

    public Float readTranslationY(MediaListFragment object) {
        return owner.s.getTranslationY();
    }

    public void applyTranslation(MediaListFragment object, float value) {
        object.setScrollOffset(value);
        for (int a = 0; a < owner.mediaPages.length; a++) {
            owner.mediaPages[a].listView.x2(true);
        }
    }

    @Override
    public Object get(Object object) {
        return this.readTranslationY((MediaListFragment) object);
    }
};
