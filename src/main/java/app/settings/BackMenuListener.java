/*
 * Forwards action-bar menu clicks to the GameCategoriesFragment, calling its Z0 only for item id
 * -1.
 */
package app.settings;

import org.telegram.ui.ActionBar.o_2;

class BackMenuListener extends o_2.a_2 {
    final GameCategoriesFragment screen;

    BackMenuListener(GameCategoriesFragment screen) {
        this.screen = screen;
    }

    @Override
    public void b(int id) {
        if (id == -1) {
            screen.Z0();
        }
    }
}
