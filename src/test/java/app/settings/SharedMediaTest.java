package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.SQLite.SQLitePreparedStatement;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.UserConfig;

@RunWith(RobolectricTestRunner.class)
public class SharedMediaTest {

    /** A chat with 120 photos and one file in the storage's media table. */
    private static AnimationSetup openSharedMedia() throws InterruptedException {
        Screens.launch();
        SQLitePreparedStatement insert = MessagesStorage.getInstance(UserConfig.selectedAccount).getDatabase().executeFast("INSERT INTO media (uid, mid, type, date, message) VALUES (?, ?, ?, ?, ?)");
        for (int id = 1; id <= 121; id++) {
            insert.requery();
            insert.bindInteger(1, 5);
            insert.bindInteger(2, id);
            insert.bindInteger(3, id == 121 ? 1 : 0);
            insert.bindInteger(4, 1700000000 + id);
            insert.bindString(5, "photo " + id);
            insert.step();
        }
        insert.dispose();
        AnimationSetup media = new AnimationSetup(5);
        Screens.activity.presentFragment(media);
        Screens.drainStorage();
        return media;
    }

    /** Drags the list to its end. */
    private static void scrollToEnd(androidx.recyclerview.widget.RecyclerView list) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        list.scrollBy(0, 1000000);
    }

    @Test
    public void mediaPagesInBatchesOfFiftyAsTheListNearsItsEndAndNewRowsFadeIn() throws InterruptedException {
        AnimationSetup media = openSharedMedia();
        AnimationSetup.SharedMediaData photos = media.sharedMediaData[0];
        assertEquals(50, photos.messages.size());
        assertEquals("photo 120", photos.messages.get(0).messageText.toString());
        assertEquals(71, photos.maxId[0]);
        // The first page fades in once laid out.
        assertEquals(1f, media.mediaPages[0].getAlpha(), 0f);

        androidx.recyclerview.widget.RecyclerView list = media.mediaPages[0].listView;
        scrollToEnd(list);
        assertTrue(photos.loading);
        // The page arrives; before the next frame draws, the rows on screen from the old end on are hidden to fade in.
        Screens.waitForStorage();
        while (photos.messages.size() < 100) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        }
        assertFalse(photos.endReached[0]);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(0f, list.getLayoutManager().findViewByPosition(49).getAlpha(), 0f);
        assertEquals(1f, list.getLayoutManager().findViewByPosition(47).getAlpha(), 0f);
        Screens.idle();

        scrollToEnd(list);
        Screens.drainStorage();
        assertEquals(120, photos.messages.size());
        assertTrue(photos.endReached[0]);
        scrollToEnd(list);
        assertFalse(photos.loading);
    }
}
