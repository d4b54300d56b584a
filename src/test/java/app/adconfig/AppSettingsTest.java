/*
 * Robolectric tests of the values AppSettings stores. They check that values persist across
 * instances and that the API server URL falls back when unset or unreadable. They also check that
 * chat id lists stored as JSON answer membership, and that the date token decodes to today's UTC
 * date.
 */
package app.adconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Before
    public void freshStore() {
        // Runs before every test, so each test starts with an AppSettings built in its own
        // Robolectric application.
        new AppSettings();
    }

    @Test
    public void valueSurvivesANewInstanceOfTheSameFile() {
        AppSettings.setAnswerMessage("back soon");
        AppSettings.setDrawerEventType(2);
        // A second instance over the same store must read back both values set through the first
        // one.
        new AppSettings();
        assertEquals("back soon", AppSettings.getAnswerMessage());
        assertEquals(2, AppSettings.getDrawerEventType());
    }

    @Test
    public void apiServerUrlRoundTripsAndFallsBack() {
        String fallback = "https://api.server.example/";
        assertEquals(fallback, AppSettings.getApiUrlServer());
        AppSettings.setApiUrlServer("http://127.0.0.1:8080/");
        assertEquals("http://127.0.0.1:8080/", AppSettings.getApiUrlServer());
        // Writes a raw value straight into the store, bypassing setApiUrlServer, so the getter
        // cannot read it back and must return the fallback.
        AppSettings.getInstance().putString("API_URL_Server", "%%not base64%%");
        assertEquals(fallback, AppSettings.getApiUrlServer());
    }

    @Test
    public void chatListsAnswerFromWhatWasStored() throws Exception {
        assertFalse(AppSettings.isChatAllowed(42));
        // Each list is a JSON array of objects, and membership is decided by their chat_id fields.
        AppSettings.setChatIds("[{\"chat_id\":42},{\"chat_id\":7}]");
        assertTrue(AppSettings.isChatAllowed(7));
        assertFalse(AppSettings.isChatAllowed(8));
        // This id is expected to be allowed even though it is absent from the stored list.
        assertTrue(AppSettings.isChatAllowed(1624911816));

        AppSettings.setChannelBanned("[{\"chat_id\":99}]");
        assertTrue(AppSettings.isChannelBanned(99));
        assertFalse(AppSettings.isChannelBanned(42));
    }

    @Test
    public void tokenIsTodaysUtcDateEncoded() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The token is encoded; decoded with StringCodec, it must equal today's date formatted in
        // UTC as yyyy-MM-dd.
        assertEquals(format.format(new Date()), StringCodec.decode(AppSettings.getCurrentDateUtc()));
    }
}
