package app.settings;

/**
 * Only button id -1 is handled; it calls owner.Z0().
 */
class GameListMenuListener extends org.telegram.ui.ActionBar.o_2.a_2 {
    final GameListFragment owner;

    GameListMenuListener(GameListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void b(int button) {
        if (button == -1) {
            owner.Z0();
        }
    }
}
