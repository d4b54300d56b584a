/*
 * Holds a priced entry and formats its price through the shared BillingController instance, always
 * with the "usd" currency code.
 */
package app.settings;

import java.util.ArrayList;

import org.telegram.messenger.BillingController;

public final class BillingProduct {
    public int position;
    public String title;
    
    public long price;
    public ArrayList options = new ArrayList<>();
    public boolean active;
    public String formatPrice() {
        return BillingController.getInstance().formatCurrency(getPrice(), "usd");
    }
    public long getPrice() {
        return price;
    }
}
