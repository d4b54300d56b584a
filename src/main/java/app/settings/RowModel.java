package app.settings;

/**
 * A channel from the web API: its name, description and stream address.
 */
class RowModel extends AvatarItem {
    String title;
    String subtitle;
    String link;
}
