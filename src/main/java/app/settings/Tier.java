package app.settings;

/**
 * A premium subscription tier: its title and price, whether it can be chosen, and e, its offset
 * in the tier list for the shared gradient.
 */
public class Tier {
    public String title;
    public String price;
    public boolean disabled;
    public float e;

    Tier(String title, String price, boolean disabled) {
        this.title = title;
        this.price = price;
        this.disabled = disabled;
    }
}
