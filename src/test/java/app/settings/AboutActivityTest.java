/*
 * Opens AboutActivity through the Screens helper and checks that the list has seven rows and what
 * three of them show. It then clicks two rows and checks the view intents they start.
 */
package app.settings;

import static app.settings.Screens.row;
import static app.settings.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void rowsShowAndOpenTheirLinks() {
        AboutActivity about = Screens.open(new AboutActivity());
        RecyclerView list = (RecyclerView) about.fragmentView;
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("Official Channel|@examplechannel|", texts(row(list, about.authorRow)));
        // Only a prefix is checked for the review and source rows, since their text continues past
        // it.
        assertTrue(texts(row(list, about.playStoreRow)).startsWith("Submit Review|Submit Review And Rate|"));
        assertTrue(texts(row(list, about.githubRow)).startsWith("Source Code|b073687b commit, "));

        // Robolectric records started activities instead of launching them, and
        // getNextStartedActivity hands them back in start order. That is why the store intent is
        // read before the channel row is clicked.
        row(list, about.playStoreRow).performClick();
        Intent store = shadowOf(Screens.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=org.telegram.messenger", store.getDataString());
        row(list, about.authorRow).performClick();
        assertEquals("https://t.me/examplechannel", shadowOf(Screens.activity).getNextStartedActivity().getDataString());
    }
}
