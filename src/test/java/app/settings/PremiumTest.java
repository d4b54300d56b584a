/*
 * Checks the premium screen: the links in its promo text, choosing among the tiers and the back
 * button. The tiers and the selected index are static fields on ChatListHost, so tests fill them
 * before opening the screen and the teardown resets them for the next test.
 */
package app.settings;

import static app.settings.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.text.Spanned;
import android.text.style.URLSpan;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.Cells.TextSettingsCell;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @After
    public void clearTiers() {
        // The static tier list and selection would otherwise carry over into later tests.
        ChatListHost.tiers.clear();
        ChatListHost.selectedIndex = 0;
    }

    @Test
    public void promoTextTurnsLinkPhoneAndMentionIntoSpans() {
        ChatListHost screen = Screens.open(new ChatListHost());
        TextSettingsCell cell = (TextSettingsCell) row(screen.recyclerView, screen.promoTextRow);
        Spanned text = (Spanned) cell.getTextView().getText();
        List<String> urls = new ArrayList<>();
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            urls.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)) + " -> " + span.getURL());
        }
        // Sorting in natural string order makes the comparison independent of the order the spans
        // come back in.
        urls.sort(null);
        // A web address gets an http scheme, a phone number gets tel with its spaces removed, an
        // email address gets mailto, and the mention keeps its text as its URL.
        assertEquals(List.of("+1 555 0100 -> tel:+15550100", "@support -> @support",
                "example.org/premium -> http://example.org/premium", "support@example.org -> mailto:support@example.org"), urls);
    }

    @Test
    public void disabledTierCannotBeChosen() {
        ChatListHost.tiers.add(new Tier("Monthly", "$4.99", false));
        ChatListHost.tiers.add(new Tier("Gift", "$9.99", true));
        ChatListHost.tiers.add(new Tier("Annual", "$47.99", false));
        ChatListHost screen = Screens.open(new ChatListHost());
        row(screen.tierList, 1).performClick();
        // The tier created with true, at index 1, ignores the click, so the selection stays at 0.
        assertEquals(0, ChatListHost.selectedIndex);
        row(screen.tierList, 2).performClick();
        assertEquals(2, ChatListHost.selectedIndex);
    }

    @Test
    public void backClosesTheScreen() {
        ChatListHost screen = Screens.open(new ChatListHost());
        // The action bar's first child acts as back, and afterwards a different fragment is on
        // top.
        screen.actionBar.getChildAt(0).performClick();
        assertNotSame(screen, Screens.activity.actionBarLayout.getLastFragment());
    }
}
