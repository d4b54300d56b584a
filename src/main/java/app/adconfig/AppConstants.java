package app.adconfig;

/**
 * Build-time values: the host API credentials (none are set in this build) and the chats that are always allowed.
 */
public class AppConstants {
    public static final int appId = 0;
    public static final String appHash = "";
    public static final Long[] chatIds = {};
}
