package app.settings;

/**
 * An emoji pack: its names, download size and address, version and icon. builtIn marks the pack
 * the app ships; downloaded is found when its row is shown.
 */
class EmojiSetItem {
    String name;
    String shortName;
    String size;
    int version;
    String icon;
    String url;
    boolean builtIn;
    boolean downloaded;
    int downloadId;
}
