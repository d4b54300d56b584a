/*
 * Drives the games screens against a local stub server: each test launches the app, opens the
 * category grid from the side menu and then a category's game list. The per-test setup starts the
 * server and points the app's API URL at it, and the teardown stops it, so no server outlives its
 * test. Loads finish on other threads, so the tests wait with Screens.waitFor, which idles the
 * main looper until a condition holds. Checks cover category titles, paging of the game list,
 * opening a game's page and lists that end empty or fail.
 */
package app.settings;

import static app.settings.Screens.row;
import static app.settings.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.Components.xs0;
import org.telegram.ui.rh4;

import app.adconfig.AppSettings;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /**
     * Started anew for each test and stopped in stopServer; it serves the files under
     * stubs/apidata.
     */
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(new File("stubs/apidata"), 0);
        // The URL must be set after launch, because launch builds a new AppSettings.
        Screens.launch();
        AppSettings.setApiUrlServer(server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static GameCategoriesFragment openFromTheDrawer() throws InterruptedException {
        // The side-menu row with id 40 opens the grid. waitFor polls up to 200 times, 50 ms apart
        // (about ten seconds), then asserts that both stub categories arrived.
        GameCategoriesFragment categories = Screens.openFromDrawer(40);
        Screens.waitFor(() -> categories.categories.size() == 2);
        return categories;
    }

    private static GameListFragment openCategory(GameCategoriesFragment categories, int position) {
        // Screens.row lays the list out 40000 pixels tall, so the row exists even when it sits
        // below the screen. The click pushes the game list, and getLastFragment returns that top
        // fragment.
        row(Screens.findList(categories.fragmentView), position).performClick();
        return (GameListFragment) Screens.activity.actionBarLayout.getLastFragment();
    }

    @Test
    public void drawerRowOpensTheCategoryGrid() throws InterruptedException {
        GameCategoriesFragment categories = openFromTheDrawer();
        // texts joins every visible TextView with "|", so a row holding one label reads "Puzzle|".
        assertEquals("Puzzle|", texts(row(Screens.findList(categories.fragmentView), 0)));
        assertEquals("Sports games|", texts(row(Screens.findList(categories.fragmentView), 1)));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAfterTheLastGame() throws InterruptedException {
        GameListFragment games = openCategory(openFromTheDrawer(), 0);
        Screens.waitFor(() -> games.items.size() >= 15);
        // The returned row is unused; laying the list out down to position 14, the fifteenth and
        // last game of the first page, is what asks for the next page. That page adds indexes 15
        // to 19, "Puzzle 16" to "Puzzle 20".
        row(Screens.findList(games.fragmentView), 14);
        Screens.waitFor(() -> games.items.size() == 20);
        assertEquals("Puzzle 15", games.items.get(14).first);
        assertEquals("Puzzle 16", games.items.get(15).first);
        assertEquals("Puzzle 20", games.items.get(19).first);
        assertTrue(texts(row(Screens.findList(games.fragmentView), 19)).contains("Puzzle 20"));
    }

    @Test
    public void gameOpensInTheWebPageScreen() throws InterruptedException {
        GameListFragment games = openCategory(openFromTheDrawer(), 1);
        Screens.waitFor(() -> games.items.size() == 3);
        row(Screens.findList(games.fragmentView), 1).performClick();
        rh4 page = (rh4) Screens.activity.actionBarLayout.getLastFragment();
        // Category 1's second game, at row 1, is expected to open this address.
        assertEquals("https://games.example/match-2/", page.url);
    }

    @Test
    public void withAdsOffEveryRowIsAGame() throws InterruptedException {
        GameListFragment games = openCategory(openFromTheDrawer(), 1);
        Screens.waitFor(() -> games.items.size() == 3);
        View list = Screens.findList(games.fragmentView);
        // itemCount equals the three loaded games, and each row's text is exactly its title, so no
        // other kind of row is mixed in.
        assertEquals(3, games.itemCount);
        for (int position = 0; position < 3; position++) {
            assertEquals("Match " + (position + 1) + "|", texts(row((androidx.recyclerview.widget.RecyclerView) list, position)));
        }
    }

    /** Opens the games of a category the server has none of, and waits for the load to end. */
    private static GameListFragment openEmptyCategory() throws InterruptedException {
        // The fragment is built directly with category id 3, for which the stub data holds no
        // games, instead of being reached through the grid.
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("category_id", 3);
        GameListFragment games = new GameListFragment(args);
        Screens.activity.presentFragment(games);
        // This waits for isLoading to fall rather than for items, because none will arrive.
        Screens.waitFor(() -> !games.isLoading);
        return games;
    }

    @Test
    public void anEmptyOrFailedGameListStopsItsSpinner() throws InterruptedException {
        GameListFragment empty = openEmptyCategory();
        assertEquals(0, empty.itemCount);
        assertFalse(((xs0) ((ViewGroup) empty.fragmentView).getChildAt(0)).isLoading());

        // The suffix points the app at a path the stub server has no data for, so the next load
        // fails. The new fragment reads the new URL because it is created afterwards.
        AppSettings.setApiUrlServer(server.getUrl() + "missing/");
        GameListFragment failed = openEmptyCategory();
        assertFalse(((xs0) ((ViewGroup) failed.fragmentView).getChildAt(0)).isLoading());
    }
}
