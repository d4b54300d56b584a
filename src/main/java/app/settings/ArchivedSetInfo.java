package app.settings;

/**
 * A sticker set listed by the web API: its name and its short name (url) to fetch it by.
 */
class ArchivedSetInfo {
    String name;
    String url;
}
