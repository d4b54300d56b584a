package app.settings;

/**
 * A channel category from the web API: its id and its Persian and English names.
 */
class Category extends AvatarItem {
    String id;
    String nameFa;
    String nameEn;
}
