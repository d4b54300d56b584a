/*
 * Calls the game list fragment's Z0 when the action bar reports button -1 and ignores every other
 * button.
 */
package app.settings;

class GameListMenuClickListener extends org.telegram.ui.ActionBar.o_2.a_2 {
    final GameListFragment owner;

    GameListMenuClickListener(GameListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void b(int button) {
        if (button == -1) {
            owner.Z0();
        }
    }
}
