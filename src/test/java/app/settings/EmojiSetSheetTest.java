/*
 * Robolectric tests of EmojiSetSheet. It lists a built-in emoji pack followed by packs from a
 * local ApiServer, downloads a pack into the app's cache on its first tap and applies it on a
 * later tap. Setup starts the stub server, points AppSettings at it, presents the sheet and waits
 * until three items are loaded. The server stops after each test.
 */
package app.settings;

import static app.settings.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adconfig.AppSettings;
import app.cells.EmojiSetCell;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class EmojiSetSheetTest {

    private ApiServer server;
    private EmojiSetSheet sheet;

    @Before
    public void openTheSheet() throws Exception {
        server = ApiServer.start(new File("stubs/apidata"), 0);
        Screens.launch();
        AppSettings.setApiUrlServer(server.getUrl());
        sheet = new EmojiSetSheet();
        Screens.activity.presentFragment(sheet);
        // Three items: the built-in Apple pack plus the Twemoji and Blob packs checked below.
        Screens.waitFor(() -> sheet.items.size() == 3);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private EmojiSetCell cell(int position) {
        return (EmojiSetCell) row(sheet.emojiList, position);
    }

    @Test
    public void listsTheServerPacksAfterTheBuiltInOne() {
        // The built-in pack starts checked and is labelled Default. A server pack shows its
        // download size instead.
        assertEquals("Apple|Default||", Screens.texts(cell(0)));
        assertTrue(cell(0).isChecked());
        assertEquals("Twemoji|Acc Action Download 758 B||", Screens.texts(cell(1)));
        assertEquals("Blob", sheet.items.get(2).name);
    }

    @Test
    public void tappingAPackDownloadsItIntoTheCache() throws InterruptedException {
        cell(1).performClick();
        // The size label turns to Downloaded once the file is in the cache.
        Screens.waitFor(() -> "Downloaded".equals(cell(1).getSize().toString()));
        File pack = new File(RuntimeEnvironment.getApplication().getCacheDir(), "emoji/twemoji/twemoji2");
        // The cached file emoji/twemoji/twemoji2 holds the 758 bytes the label listed. Downloading
        // alone leaves the applied pack unchanged.
        assertEquals(758, pack.length());
        assertEquals("apple", AppSettings.getEmojiPack());
    }

    @Test
    public void aFailedDownloadLeavesTheDownloadLabelAndALaterOneStillSucceeds() throws InterruptedException {
        String url = sheet.items.get(1).url;
        // Points the item at a file the server does not have, so the download fails.
        sheet.items.get(1).url = url.replace("twemoji.zip", "missing.zip");
        cell(1).performClick();
        // Pumps the main looper for about two seconds, 40 rounds of 50 ms, so the failed request
        // has time to finish.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            Screens.idle();
        }
        // The failure leaves the size label in place, and restoring the URL lets a later tap
        // download normally.
        assertEquals("Acc Action Download 758 B", cell(1).getSize().toString());
        sheet.items.get(1).url = url;
        cell(1).performClick();
        Screens.waitFor(() -> "Downloaded".equals(cell(1).getSize().toString()));
    }

    @Test
    public void tappingADownloadedPackAppliesIt() throws InterruptedException {
        // The first tap downloads the pack. A second tap on the downloaded pack applies it,
        // storing its id, name and icon URL on the server, and moves the check from the built-in
        // row.
        cell(2).performClick();
        Screens.waitFor(() -> "Downloaded".equals(cell(2).getSize().toString()));
        cell(2).performClick();
        assertEquals("blob", AppSettings.getEmojiPack());
        assertEquals("Blob", AppSettings.getEmojiPackName());
        assertEquals(server.getUrl() + "emoji/blob/blob.png", AppSettings.getEmojiPackIcon());
        assertTrue(cell(2).isChecked());
        assertTrue(!cell(0).isChecked());
    }
}
