package donate;

import donation.Gateway;

/**
 * A donation tier: a payment way whose title names its currency, the donation's price in that
 * currency once the rates are known, and its offset in the tier list.
 */
public class Tier extends Gateway {
    public String title;
    public String price;
    public int offset;

    public Tier(String title) {
        this.title = title;
        this.name = title;
    }
}
