/*
 * Passes action bar item id -1 to owner.Z0() on DonateSheet and ignores every other id.
 */
package app.settings;

import org.telegram.ui.ActionBar.o_2;

class BackButtonListener extends o_2.a_2 {
    final DonateSheet owner;
    BackButtonListener(DonateSheet sheet) {
        this.owner = sheet;
    }

    @Override
    public void b(int id) {
        if (id == -1) {
            owner.Z0();
        }

    }
}
