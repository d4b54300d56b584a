package app.settings;

/**
 * A list entry shown with an avatar loaded from imageUrl.
 */
class AvatarItem {
    String imageUrl;
}
