package app.settings;

// Class to hold item details
class ItemHolder {
    /**
     * These are plain mutable fields, and nothing here checks them for null.
     */
    public String title;
    public String imageUrl;
    public int id;

}
