/*
 * Robolectric tests of DonateSheet, opened from the About screen's bitcoin row. A local ApiServer
 * serves stubbed data from stubs/apidata, so tier prices come from its rates. Setup records the
 * Volley thread count, starts the server, points AppSettings at it and waits for the sheet to
 * attach. Each test then works on tier rows and the donate button, and the server stops after
 * every test.
 */
package app.settings;

import static app.settings.Screens.row;
import static app.settings.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.BillingController;

import app.adconfig.AppSettings;
import donate.TierView;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class DonateSheetTest {

    private ApiServer server;
    private DonateSheet sheet;
    /**
     * Volley threads alive before the sheet opens, so a test can wait for the rates request queue
     * to drop back to that count.
     */
    private long volleyThreadsBefore;

    @Before
    public void openFromTheAboutScreen() throws Exception {
        volleyThreadsBefore = Screens.volleyThreads();
        // Port 0 lets the server take any free port, and getUrl then gives the address the app is
        // pointed at.
        server = ApiServer.start(new File("stubs/apidata"), 0);
        Screens.launch();
        // Set before the sheet opens, so its rates request goes to the stub server.
        AppSettings.setApiUrlServer(server.getUrl());
        AboutActivity about = new AboutActivity();
        Screens.activity.presentFragment(about);
        row((RecyclerView) about.fragmentView, about.bitcoinRow).performClick();
        sheet = (DonateSheet) Screens.activity.actionBarLayout.getLastFragment();
        // Rows are only read once the sheet is attached.
        Screens.waitFor(() -> sheet.attached);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private RecyclerView tiers() {
        return sheet.titleView.tierList;
    }

    private View donateButton() {
        // Child 2 of the sheet's container holds the action buttons, and its first child is the
        // donate button.
        ViewGroup actions = (ViewGroup) sheet.container.getChildAt(2);
        return actions.getChildAt(0);
    }

    @Test
    public void tiersShowTheirPricesFromTheRates() throws InterruptedException {
        assertEquals("|Card (EUR)|4.60|", texts(row(tiers(), 0)));
        assertEquals("|Shetab (IRR)|2500000|", texts(row(tiers(), 2)));
        // No tier is chosen yet, so donating is disabled.
        assertFalse(donateButton().isEnabled());
        // The rates' request queue has stopped its threads.
        Screens.waitFor(() -> Screens.volleyThreads() <= volleyThreadsBefore);
    }

    @Test
    public void chosenTierIsMarkedAndNamedOnTheButton() {
        // Tapping tier 1 checks it alone, enables the button and puts that tier's amount and
        // method in the button text.
        row(tiers(), 1).performClick();
        assertTrue(((TierView) row(tiers(), 1)).isChecked());
        assertFalse(((TierView) row(tiers(), 0)).isChecked());
        assertTrue(donateButton().isEnabled());
        assertEquals("Donate $5 via Crypto (BTC)|", texts(donateButton()));
    }

    @Test
    public void donateStartsThePurchaseAndStaysOnTheSheet() {
        BillingController billing = BillingController.getInstance();
        billing.requestedPurchases.clear();
        row(tiers(), 0).performClick();
        donateButton().performClick();
        assertEquals(1, billing.requestedPurchases.size());
        // The requested purchase is the very donationInfo object DonateSheet holds statically, and
        // the sheet stays on top while billing runs.
        assertSame(DonateSheet.donationInfo, billing.requestedPurchases.get(0));
        assertSame(sheet, Screens.activity.actionBarLayout.getLastFragment());
    }

    @Test
    public void backClosesTheSheet() {
        ((ViewGroup) sheet.actionBar).getChildAt(0).performClick();
        // Child 0 of the action bar acts as back. It pops only the sheet, uncovering the About
        // screen that opened it.
        assertTrue(Screens.activity.actionBarLayout.getLastFragment() instanceof AboutActivity);
    }
}
