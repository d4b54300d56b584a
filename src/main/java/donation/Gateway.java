package donation;

/**
 * A way to pay a donation, shown by its name.
 */
public class Gateway {
    public String name;
}
