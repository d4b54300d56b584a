/*
 * Robolectric tests of the sticker category and set screens, run against a local ApiServer started
 * from stubs/apidata before each test and stopped after it. Before each test the account's
 * stickerSets map is filled with 19 sets. The screens look sets up in this map: removing face3
 * from it keeps that set off the list. Tests open the categories from the side drawer, wait for
 * background loads with Screens.waitFor, and then check rows, the sticker sheet, installing,
 * paging and failure handling.
 */
package app.settings;

import static app.settings.Screens.row;
import static app.settings.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ViewGroup;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.messenger.MediaDataController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.StickersAlert;
import org.telegram.ui.Components.xs0;

import app.adconfig.AppSettings;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class StickersTest {

    private ApiServer server;

    /** Sets the host knows: cats, dogs and face1..face17, each with one sticker a letter of its title. */
    private static void hostKnowsSets() {
        // Clears the map so each test starts from the same 19 sets. Ids follow array order: cats
        // 100, dogs 101, faceN 101 + N. Each set gets one document, which shows as "1 stickers".
        ConnectionsManager connections = ConnectionsManager.getInstance(UserConfig.selectedAccount);
        connections.stickerSets.clear();
        String[] names = new String[19];
        names[0] = "cats";
        names[1] = "dogs";
        // faceN goes to index N + 1, after cats and dogs.
        for (int i = 1; i <= 17; i++) {
            names[i + 1] = "face" + i;
        }
        for (int i = 0; i < names.length; i++) {
            TLRPC.TL_messages_stickerSet set = new TLRPC.TL_messages_stickerSet();
            set.set = new TLRPC.StickerSet();
            set.set.id = 100 + i;
            set.set.short_name = names[i];
            set.set.title = "Set " + names[i];
            set.documents.add(new Object());
            connections.stickerSets.put(names[i], set);
        }
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port. Its URL is stored in AppSettings after launch
        // and before any screen asks for data.
        server = ApiServer.start(new File("stubs/apidata"), 0);
        Screens.launch();
        AppSettings.setApiUrlServer(server.getUrl());
        hostKnowsSets();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static ArchivedStickersFragment openCategory(int position) throws InterruptedException {
        // Looks up the drawer row by its adapter id, 35, rather than by position, so the drawer's
        // order doesn't matter.
        int drawerRow = 0;
        while (Screens.activity.drawerLayoutAdapter.getId(drawerRow) != 35) {
            drawerRow++;
        }
        row(Screens.activity.sideMenu, drawerRow).performClick();
        StickerCategoryFragment categories = (StickerCategoryFragment) Screens.activity.actionBarLayout.getLastFragment();
        // Waits for the two categories from the stub server before a row is clicked.
        Screens.waitFor(() -> categories.categories.size() == 2);
        assertEquals("Animals|", texts(row(Screens.findList(categories.fragmentView), 0)));
        row(Screens.findList(categories.fragmentView), position).performClick();
        return (ArchivedStickersFragment) Screens.activity.actionBarLayout.getLastFragment();
    }

    @Test
    public void categoryListsTheSetsTheHostKnowsWithTheirTitles() throws InterruptedException {
        ArchivedStickersFragment sets = openCategory(0);
        // Category 0 lists the cats and dogs sets.
        Screens.waitFor(() -> sets.stickerSets.size() == 2 && !sets.loading);
        assertEquals("Set cats|1 stickers|", texts(row(Screens.findList(sets.fragmentView), sets.firstStickerRow)));
    }

    @Test
    public void setOpensInTheStickerSheetAndInstalls() throws InterruptedException {
        ArchivedStickersFragment sets = openCategory(0);
        Screens.waitFor(() -> sets.stickerSets.size() == 2 && !sets.loading);
        // The second set row is dogs. Installing it puts dogs first in installedStickerSets, and
        // setsById then holds its id, 101.
        row(Screens.findList(sets.fragmentView), sets.firstStickerRow + 1).performClick();
        StickersAlert sheet = (StickersAlert) ShadowDialog.getLatestDialog();
        assertEquals("Set dogs", sheet.titleView.getText().toString());
        sheet.addButton.performClick();
        assertEquals("dogs", MediaDataController.getInstance(UserConfig.selectedAccount).installedStickerSets.get(0).set.short_name);
        assertTrue(sets.setsById.get(101) != null);
    }

    @Test
    public void nextPageStartsAfterTheEntriesTheServerSentAndShowsEachSetOnce() throws InterruptedException {
        // The thread count is taken before anything opens, so the final wait shows each page's
        // request threads have ended.
        long volleyThreadsBefore = Screens.volleyThreads();
        // With face3 gone, 16 face sets remain.
        ConnectionsManager.getInstance(UserConfig.selectedAccount).stickerSets.remove("face3");
        ArchivedStickersFragment sets = openCategory(1);
        // The first page shows 14 sets.
        Screens.waitFor(() -> sets.stickerSets.size() == 14 && !sets.loading);
        // Bringing the loading row into view is expected to start the next page.
        row(Screens.findList(sets.fragmentView), sets.loadingRow);
        Screens.waitFor(() -> sets.reachedEnd && !sets.loading);
        // Without face3, list index k ≥ 2 holds face(k + 2), so face16 and face17 sit at 14 and 15
        // and no set appears twice across the two pages.
        assertEquals(16, sets.stickerSets.size());
        assertEquals("Set face16|1 stickers|", texts(row(Screens.findList(sets.fragmentView), sets.firstStickerRow + 14)));
        assertEquals("Set face17|1 stickers|", texts(row(Screens.findList(sets.fragmentView), sets.firstStickerRow + 15)));
        row(Screens.findList(sets.fragmentView), 10).performClick();
        assertEquals("Set face11", ((StickersAlert) ShadowDialog.getLatestDialog()).titleView.getText().toString());
        // Each page's request queue has stopped its threads.
        Screens.waitFor(() -> Screens.volleyThreads() <= volleyThreadsBefore);
    }

    @Test
    public void failedListsStopTheirSpinners() throws InterruptedException {
        // Requests go to paths under missing/, which the stub server is expected to fail.
        AppSettings.setApiUrlServer(server.getUrl() + "missing/");
        StickerCategoryFragment categories = Screens.openFromDrawer(35);
        // Both the category list and a set list opened directly with category_id 1 must leave
        // their loading state.
        Screens.waitFor(() -> !((xs0) ((ViewGroup) categories.fragmentView).getChildAt(0)).isLoading());
        Bundle args = new Bundle();
        args.putInt("category_id", 1);
        ArchivedStickersFragment sets = new ArchivedStickersFragment(args);
        Screens.activity.presentFragment(sets);
        Screens.waitFor(() -> !sets.loading);
        assertFalse(((xs0) ((ViewGroup) sets.fragmentView).getChildAt(0)).isLoading());
    }
}
