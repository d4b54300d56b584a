// Stand-in for the host messenger's store billing: no store here, so every purchase comes back unpaid.
package org.telegram.messenger;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

public class BillingController {
    private static final BillingController instance = new BillingController();

    /** The products asked to be bought, newest last. */
    public final ArrayList<Object> requestedPurchases = new ArrayList<>();

    public static BillingController getInstance() {
        return instance;
    }

    /** Formats an amount in the currency's smallest unit, as the store's prices are given. */
    public String formatCurrency(long amount, String currency) {
        Currency unit = Currency.getInstance(currency.toUpperCase(Locale.ROOT));
        java.text.NumberFormat format = java.text.NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(unit);
        return format.format(amount / Math.pow(10, unit.getDefaultFractionDigits()));
    }

    /** Starts the store's purchase flow; the store answers unpaid. */
    public void launchBillingFlow(Activity activity, Object product) {
        requestedPurchases.add(product);
    }
}
