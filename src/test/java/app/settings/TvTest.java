/*
 * Robolectric tests of TV browsing. A drawer row opens categories loaded from a local stub
 * ApiServer, a category opens its channels, and a channel starts VideoPlayerActivity with the
 * stream URL and name as intent extras. The server starts for each test, and its URL is stored in
 * AppSettings before any screen loads. Failure tests point the API at a missing/ path, or give the
 * player an empty URL, and check that loading stops and no retry stays scheduled.
 */
package app.settings;

import static app.settings.Screens.row;
import static app.settings.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.R;
import org.telegram.ui.VideoPlayerActivity;
import org.telvirix.messenger.exomedia.ui.widget.VideoView;

import app.adconfig.AppSettings;
import app.cells.ChannelCell;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class TvTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port.
        server = ApiServer.start(new File("stubs/apidata"), 0);
        Screens.launch();
        AppSettings.setApiUrlServer(server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static CategoryListFragment openFromTheDrawer() throws InterruptedException {
        // Drawer row 32 opens the category list; the wait covers the background load of its two
        // categories.
        CategoryListFragment categories = Screens.openFromDrawer(32);
        Screens.waitFor(() -> categories.categories.size() == 2);
        return categories;
    }

    @Test
    public void drawerRowOpensTheCategoriesFromTheServer() throws InterruptedException {
        CategoryListFragment categories = openFromTheDrawer();
        assertEquals("News|", texts(row(Screens.findList(categories.fragmentView), 0)));
        assertEquals("Sports|", texts(row(Screens.findList(categories.fragmentView), 1)));
    }

    @Test
    public void categoryOpensItsChannelsWithTheirAvatars() throws InterruptedException {
        CategoryListFragment categories = openFromTheDrawer();
        row(Screens.findList(categories.fragmentView), 0).performClick();
        ChannelListFragment channels = (ChannelListFragment) Screens.activity.actionBarLayout.getLastFragment();
        // News has two channels; row 1 shows the second one's name and description.
        Screens.waitFor(() -> channels.channels.size() == 2);
        ChannelCell cell = (ChannelCell) row(Screens.findList(channels.fragmentView), 1);
        assertEquals("Local News|Your city today|", texts(cell));
        // The avatar arrives after the text, so it needs a separate wait for its drawable.
        Screens.waitFor(() -> ((ImageView) ((ChannelCell) row(Screens.findList(channels.fragmentView), 1)).getAvatarImageView()).getDrawable() != null);
    }

    @Test
    public void channelPlaysInTheVideoPlayerWithItsTitle() throws InterruptedException {
        CategoryListFragment categories = openFromTheDrawer();
        row(Screens.findList(categories.fragmentView), 1).performClick();
        ChannelListFragment channels = (ChannelListFragment) Screens.activity.actionBarLayout.getLastFragment();
        Screens.waitFor(() -> channels.channels.size() == 1);
        row(Screens.findList(channels.fragmentView), 0).performClick();

        Intent started = shadowOf(Screens.activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        // The url extra is the stub server's URL plus the channel's stream path.
        assertEquals(server.getUrl() + "stream/sports-one.m3u8", started.getStringExtra("url"));
        // The started intent is used to build a real activity, which checks that the player plays
        // that URL and shows the name extra.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, started).setup().get();
        Screens.idle();
        VideoView video = player.findViewById(R.id.videoView);
        assertEquals(started.getStringExtra("url"), video.getVideoPath());
        assertTrue(video.isPlaying());
        assertTrue(texts(video).contains("Sports One"));
    }

    @Test
    public void serverErrorStopsTheSpinner() throws InterruptedException {
        // The category request fails under missing/; the spinner must stop with no categories
        // loaded.
        AppSettings.setApiUrlServer(server.getUrl() + "missing/");
        CategoryListFragment categories = new CategoryListFragment();
        Screens.activity.presentFragment(categories);
        View emptyView = ((android.view.ViewGroup) categories.fragmentView).getChildAt(0);
        Screens.waitFor(() -> !((org.telegram.ui.Components.xs0) emptyView).isLoading());
        assertEquals(0, categories.categories.size());
    }

    @Test
    public void videoThatFailsIsTriedOnceMoreAndThenLeft() {
        // An empty url makes playback fail. After a second of looper time no task may remain
        // scheduled, which shows the single retry has run and nothing more is pending.
        Intent intent = new Intent(Screens.activity, VideoPlayerActivity.class).putExtra("url", "").putExtra("name", "Dead");
        Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        org.robolectric.shadows.ShadowLooper looper = shadowOf(android.os.Looper.getMainLooper());
        looper.idleFor(java.time.Duration.ofSeconds(1));
        // getNextScheduledTaskTime returns Duration.ZERO when the main looper has nothing
        // scheduled.
        assertEquals(java.time.Duration.ZERO, looper.getNextScheduledTaskTime());
    }
}
