/*
 * Forwards action-bar menu clicks to the AnsweringMachineActivity, calling its Z0 only for item id
 * -1.
 */
package app.settings;

import org.telegram.ui.ActionBar.o_2;

class MenuItemListener extends o_2.a_2 {
    final AnsweringMachineActivity screen;

    MenuItemListener(AnsweringMachineActivity screen) {
        this.screen = screen;
    }

    @Override
    public void b(int id) {
        if (id == -1) {
            screen.Z0();
        }
    }
}
