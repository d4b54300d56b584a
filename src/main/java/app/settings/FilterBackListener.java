/*
 * Passes action bar item id -1 to owner.Z0() on AboutActivity and ignores every other id.
 */
package app.settings;

import org.telegram.ui.ActionBar.o_2;

class FilterBackListener extends o_2.a_2 {
    final AboutActivity owner;
    FilterBackListener(AboutActivity about) {
        this.owner = about;
    }

    @Override
    public void b(int id) {
        if (id == -1) {
            owner.Z0();
        }

    }
};
