/*
 * Keeps the app's settings as named entries in a preferences store opened under the name
 * "appsettings". Every access goes through static getter and setter pairs that reach one lazily
 * created instance. Most pairs read a single key with a fixed or computed fallback. A few encode
 * their values: id lists and URL lists are packed with SerializedData as a 32-bit count followed
 * by the entries and then Base64-encoded, server URLs are stored as one serialized string, and
 * per-method user values are passed through StringCodec. The hidden-section password is kept as a
 * random salt plus a PBKDF2 hash. Icon getters turn stored style numbers into drawable resources.
 */
package app.adconfig;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.BuildVars;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.messenger.SharedConfig;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.SerializedData;
import device.DeviceDefaults;

/**
 * Read and write helpers such as getBoolean, putString and getInt come from PrefsBase. This class
 * only chooses the keys, the defaults and any encoding, so a renamed key string silently falls
 * back to its default and loses values already stored under the old name.
 */
public class AppSettings extends PrefsBase {

    /**
     * Shared instance. Both getInstance and the constructor assign it, so constructing another
     * AppSettings directly replaces the object that every static accessor uses.
     */
    private static AppSettings instance;

    /**
     * Public static list that only loadUrlList fills. setUrlList writes the store but does not
     * touch this list, so readers see a new list only after loadUrlList runs again.
     */
    public static ArrayList<String> urlList = new ArrayList<>();

    /**
     * init selects the "appsettings" store before the object is published as the shared instance,
     * so no static accessor can reach an uninitialised store through this path.
     */
    public AppSettings() {
        super();

        init("appsettings");

        instance = this;
    }

    /**
     * Creates the instance on the first call. Each later call returns the same object, unless a
     * direct constructor call has replaced it.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }

        return instance;
    }

    public static boolean isSpeedUp() {
        return getInstance().getBoolean("SpeedUp", false);
    }

    public static void setSpeedUp(boolean value) {
        getInstance().putBoolean("SpeedUp", value);
    }

    /**
     * The fallback is chosen at each call from the current locale's plural language code: "fa"
     * gives "IRANSansLight", and any other code gives "rmedium". Until a font is stored, switching
     * the app language changes the font returned.
     */
    public static String getCurrentFont() {
        LocaleController.LocaleInfo localeInfo = LocaleController.getInstance().getCurrentLocaleInfo();
        return getInstance().getString("currentfont", localeInfo.pluralLangCode.equals("fa") ? "IRANSansLight" : "rmedium");
    }

    public static void setCurrentFont(String font) {
        getInstance().putString("currentfont", font);
    }

    /**
     * The fallback is the localized "Default" string, so the unset name follows the app language.
     */
    public static String getCurrentFontName() {
        return getInstance().getString("currentfontname", LocaleController.getString("Default", R.string.Default));
    }

    public static void setCurrentFontName(String font) {
        getInstance().putString("currentfontname", font);
    }

    /**
     * Empty string means no date has been recorded yet. Callers compare it as text, not as a
     * parsed date.
     */
    public static String getLastDate() {
        return getInstance().getString("LastDate", "");
    }

    public static void setLastDate(String date) {
        getInstance().putString("LastDate", date);
    }

    public static boolean isDatePersian() {
        return getInstance().getBoolean("datepersian", false);
    }

    public static void setDatePersian(boolean value) {
        getInstance().putBoolean("datepersian", value);
    }

    public static boolean isMutualContact() {
        return getInstance().getBoolean("MutualContact", true);
    }

    public static void setMutualContact(boolean value) {
        getInstance().putBoolean("MutualContact", value);
    }

    /**
     * With nothing stored, this equals the running build's BUILD_VERSION. A stored value only
     * differs after setVersion has written one.
     */
    public static int getVersion() {
        return getInstance().getInt("version", BuildVars.BUILD_VERSION);
    }

    public static void setVersion(int value) {
        getInstance().putInt("version", value);
    }

    public static String getChangeLog() {
        return getInstance().getString("ChangeLog", "");
    }

    public static void setChangeLog(String value) {
        getInstance().putString("ChangeLog", value);
    }

    /**
     * Like LastDate, this is kept as a plain string and is empty until something is stored.
     */
    public static String getLastCheckUpdate() {
        return getInstance().getString("LastCheckUpdate", "");
    }

    public static void setLastCheckUpdate(String value) {
        getInstance().putString("LastCheckUpdate", value);
    }

    /**
     * The default reply text is the localized AnswerDefaultMsg resource, resolved at read time.
     */
    public static String getAnswerMessage() {
        return getInstance().getString("Answermsg", LocaleController.getString("AnswerDefaultMsg", R.string.AnswerDefaultMsg));
    }

    public static void setAnswerMessage(String value) {
        getInstance().putString("Answermsg", value);
    }

    public static boolean isAnsweringMachine() {
        return getInstance().getBoolean("answeringmachine", false);
    }

    public static void setAnsweringMachine(boolean value) {
        getInstance().putBoolean("answeringmachine", value);
    }

    /**
     * The count is kept per user by suffixing the id to the key. For example, userId 42 reads
     * "ContactChangesCount_42", and a user with nothing stored reads 0.
     */
    public static int getContactChangesCount(int userId) {
        return getInstance().getInt("ContactChangesCount_" + userId, 0);
    }

    public static void setContactChangesCount(int userId, int changesCount) {
        getInstance().putInt("ContactChangesCount_" + userId, changesCount);
    }

    public static boolean isUnlimitedPin() {
        return getInstance().getBoolean("UnlimitedPin", false);
    }

    public static void setUnlimitedPin(boolean unlimitedPin) {
        getInstance().putBoolean("UnlimitedPin", unlimitedPin);
    }

    /**
     * Falls back to the compiled AppConstants values until setAppIdTelegram stores an override.
     * getAppHashTelegram below behaves the same way.
     */
    public static int getAppIdTelegram() {
        return getInstance().getInt("AppIdTelegram", AppConstants.appId);
    }

    public static void setAppIdTelegram(int appIdTelegram) {
        getInstance().putInt("AppIdTelegram", appIdTelegram);
    }

    public static String getAppHashTelegram() {
        return getInstance().getString("AppHashTelegram", AppConstants.appHash);
    }

    public static void setAppHashTelegram(String appHashTelegram) {
        getInstance().putString("AppHashTelegram", appHashTelegram);
    }

    /**
     * Builds the key by serializing apiMethod with SerializedData.writeString, Base64-encoding the
     * bytes without line wrapping and prefixing "user_". This must match setUserValue exactly or
     * stored values are never found. A missing key reads as "". An empty or null apiMethod skips
     * the lookup and hands null to StringCodec.decode.
     */
    public static String getUserValue(String apiMethod) {
        String val = null;
        if (!TextUtils.isEmpty(apiMethod)) {
            SerializedData stream = new SerializedData();
            stream.writeString(apiMethod);
            val = getInstance().getString("user_" + Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP), "");
            // The stream's buffer is released only after its bytes have been copied out by
            // toByteArray for the key.
            stream.cleanup();
        }
        return StringCodec.decode(val);
    }

    /**
     * The value is encoded with StringCodec before it is stored, so getUserValue's decode reverses
     * it. An empty or null api stores nothing and leaves any existing entry unchanged.
     */
    public static void setUserValue(String api, String valueString) {
        if (!TextUtils.isEmpty(api)) {
            valueString = StringCodec.encode(valueString);
            SerializedData stream = new SerializedData();
            stream.writeString(api);
            // Uses the same "user_" plus Base64 of the serialized name key as getUserValue.
            getInstance().putString("user_" + Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP), valueString);
            stream.cleanup();
        }
    }

    /**
     * Ghost and TV features both default to on when nothing is stored.
     */
    public static boolean isGhostEnabled() {
        return getInstance().getBoolean("GhostEnabled", true);
    }

    public static void setGhostEnabled(boolean value) {
        getInstance().putBoolean("GhostEnabled", value);
    }

    public static boolean isTvEnabled() {
        return getInstance().getBoolean("TvEnabled", true);
    }

    public static void setTvEnabled(boolean value) {
        getInstance().putBoolean("TvEnabled", value);
    }

    public static String getEmojiPack() {
        return getInstance().getString("EmojiPack", "apple");
    }

    public static void setEmojiPack(String emojiPack) {
        getInstance().putString("EmojiPack", emojiPack);
    }

    /**
     * The default icon address is built at each call from getApiUrlServer followed by
     * "emoji/apple/apple.png". Changing the server URL therefore moves the default icon too, but
     * not an icon already stored.
     */
    public static String getEmojiPackIcon() {
        return getInstance().getString("EmojiPackIcon", getApiUrlServer() + "emoji/apple/apple.png");
    }

    public static void setEmojiPackIcon(String emojiPackIcon) {
        getInstance().putString("EmojiPackIcon", emojiPackIcon);
    }

    public static String getEmojiPackName() {
        return getInstance().getString("EmojiPackName", "Apple");
    }

    public static void setEmojiPackName(String emojiPackName) {
        getInstance().putString("EmojiPackName", emojiPackName);
    }

    /**
     * Versions are kept per pack by suffixing the pack name to the key, and a pack never stored
     * reads 0.
     */
    public static int getEmojiPackVersion(String emojiPack) {
        return getInstance().getInt("EmojiPackVersion_" + emojiPack, 0);
    }

    public static void setEmojiPackVersion(String emojiPack, int version) {
        getInstance().putInt("EmojiPackVersion_" + emojiPack, version);
    }

    /**
     * Both translation targets fall back to the literal "app" rather than to a language code.
     */
    public static String getTranslationMessageTarget() {
        return getInstance().getString("TranslationMessageTarget", "app");
    }

    public static void setTranslationMessageTarget(String lang) {
        getInstance().putString("TranslationMessageTarget", lang);
    }

    public static String getTranslationTextTarget() {
        return getInstance().getString("TranslationTextTarget", "app");
    }

    public static void setTranslationTextTarget(String lang) {
        getInstance().putString("TranslationTextTarget", lang);
    }

    /**
     * Automatic translation defaults to on.
     */
    public static boolean isAutoTranslate() {
        return getInstance().getBoolean("AutoTranslate", true);
    }

    public static void setAutoTranslate(boolean value) {
        getInstance().putBoolean("AutoTranslate", value);
    }

    /**
     * The stored StealthMode flag only counts while at least one of story, status, delivery or
     * typing stealth is on. With all four off this returns false even if StealthMode is stored
     * true. The stored flag is kept, so enabling any sub-option brings it back.
     */
    public static boolean isStealthMode() {
        if (isStealthStory() || isStealthStatus() || isSendDeliver() || isSendType()) {
            return getInstance().getBoolean("StealthMode", false);
        }
        return false;
    }

    public static void setStealthMode(boolean value) {
        getInstance().putBoolean("StealthMode", value);
        // After storing, asks the MessagesController of the currently selected account to rerun
        // its update timer procedure. Other accounts are not prompted here.
        MessagesController.getInstance(UserConfig.selectedAccount).reRunUpdateTimerProc();
    }

    public static boolean isStealthStatus() {
        return getInstance().getBoolean("StealthStatus", false);
    }

    public static void setStealthStatus(boolean value) {
        getInstance().putBoolean("StealthStatus", value);
    }

    /**
     * Edited and deleted message handling defaults to on, unlike ShowDeletedMessages further down,
     * which defaults to off.
     */
    public static boolean isEditAndDeletedMessage() {
        return getInstance().getBoolean("EditAndDeletedMessage", true);
    }

    public static void setEditAndDeletedMessage(boolean value) {
        getInstance().putBoolean("EditAndDeletedMessage", value);
    }

    public static boolean isStickerCategory() {
        return getInstance().getBoolean("StickerCategory", true);
    }

    public static void setStickerCategory(boolean value) {
        getInstance().putBoolean("StickerCategory", value);
    }

    /**
     * The key strings here must stay exactly as written, including their spelling, or values
     * already saved under them stop being read.
     */
    public static boolean isForwardRemoveCaption() {
        return getInstance().getBoolean("IsForwardRemoveCaption", false);
    }

    public static void setIsForwardRemoveCaption(boolean remove) {
        getInstance().putBoolean("IsForwardRemoveCaption", remove);
    }

    /**
     * The getter and setter share the key "IsForwardWithQoute", so the pair stays consistent as
     * long as both keep the same text.
     */
    public static boolean isForwardWithQuote() {
        return getInstance().getBoolean("IsForwardWithQoute", false);
    }

    public static void setIsForwardWithQuote(boolean remove) {
        getInstance().putBoolean("IsForwardWithQoute", remove);
    }

    public static boolean isSwipeToNextChannel() {
        return getInstance().getBoolean("SwipeToNextChannel", true);
    }

    public static void setSwipeToNextChannel(boolean value) {
        getInstance().putBoolean("SwipeToNextChannel", value);
    }

    /**
     * Clipboard manager and channel swiping both default to on.
     */
    public static boolean isClipboardManager() {
        return getInstance().getBoolean("ClipboardManager", true);
    }

    public static void setClipboardManager(boolean value) {
        getInstance().putBoolean("ClipboardManager", value);
    }

    /**
     * Foreground notification defaults to off.
     */
    public static boolean isNotificationForeground() {
        return getInstance().getBoolean("NotificationForeground", false);
    }

    public static void setNotificationForeground(boolean value) {
        getInstance().putBoolean("NotificationForeground", value);
    }

    public static boolean isHideTimeSticker() {
        return getInstance().getBoolean("HideTimeSticker", false);
    }

    public static void setHideTimeSticker(boolean value) {
        getInstance().putBoolean("HideTimeSticker", value);
    }

    public static boolean isHideBottomSilentChannel() {
        return getInstance().getBoolean("HideBottomSilentChannel", false);
    }

    public static void setHideBottomSilentChannel(boolean value) {
        getInstance().putBoolean("HideBottomSilentChannel", value);
    }

    public static boolean isDisableGreetingSticker() {
        return getInstance().getBoolean("DisableGreetingSticker", false);
    }

    public static void setDisableGreetingSticker(boolean value) {
        getInstance().putBoolean("DisableGreetingSticker", value);
    }

    /**
     * Screenshot and proxy-refresh switches default to off. Disabling the proxy while a VPN is
     * active defaults to on.
     */
    public static boolean isDisableScreenshotSecure() {
        return getInstance().getBoolean("DisableScreenshotSecure", false);
    }

    public static void setDisableScreenshotSecure(boolean value) {
        getInstance().putBoolean("DisableScreenshotSecure", value);
    }

    public static boolean isDisableRefreshProxy() {
        return getInstance().getBoolean("DisableRefreshProxy", false);
    }

    public static void setDisableRefreshProxy(boolean value) {
        getInstance().putBoolean("DisableRefreshProxy", value);
    }

    public static boolean isDisableProxyWhenVpnEnabled() {
        return getInstance().getBoolean("DisableProxyWhenVpnEnabled", true);
    }

    public static void setDisableProxyWhenVpnEnabled(boolean value) {
        getInstance().putBoolean("DisableProxyWhenVpnEnabled", value);
    }

    /**
     * Decodes the "channel_banned" entry written by setChannelBanned: a 32-bit count, then that
     * many 64-bit ids, with exceptions turned off on each read. It scans in order and returns true
     * at the first equal id. For example, a stored list of 10 and 20 queried with 20 matches at
     * the second entry. A missing or empty entry returns false without decoding.
     */
    public static boolean isChannelBanned(long channel_id) {
        String jsonChannelIds = getInstance().getString("channel_banned","");
        if (!TextUtils.isEmpty(jsonChannelIds)) {

            byte[] data = Base64.decode(jsonChannelIds, Base64.DEFAULT);
            SerializedData stream = new SerializedData(data);
            int count = stream.readInt32(false);

            for (int i = 0; i < count; i++) {
                long id = stream.readInt64(false);
                if (id == channel_id) {
                    return true;
                }
            }

            stream.cleanup();
        }
        return false;
    }

    /**
     * Checks three sources in order: ids written in the code, then AppConstants.chatIds, then the
     * "chat_id" list stored by setChatIds. The first match returns true, and false means none of
     * the three contains the id.
     */
    public static boolean isChatAllowed(long chat_id) {
        if (chat_id == 95879475 || chat_id == 1624911816 || chat_id == 1718710627 || chat_id == 95879475) {
            return true;
        }

        // Each boxed Long is unboxed for the comparison with the primitive id.
        for (Long aLong : AppConstants.chatIds) {
            if (chat_id == aLong) {
                return true;
            }
        }

        // The stored list uses the same count-then-int64 layout as channel_banned.
        String jsonChatIds = getInstance().getString("chat_id","");
        if (!TextUtils.isEmpty(jsonChatIds)) {

            byte[] data = Base64.decode(jsonChatIds, Base64.DEFAULT);
            SerializedData stream = new SerializedData(data);
            int count = stream.readInt32(false);

            for (int i = 0; i < count; i++) {
                long id = stream.readInt64(false);
                if (id == chat_id) {
                    return true;
                }
            }
            stream.cleanup();
        }

        return false;
    }

    /**
     * Tab display while forwarding and icon-style tabs both default to on.
     */
    public static boolean isShowTabsOnForward() {
        return getInstance().getBoolean("ShowTabsOnForward", true);
    }

    public static void setShowTabsOnForward(boolean value) {
        getInstance().putBoolean("ShowTabsOnForward", value);
    }

    public static boolean isIconTabs() {
        return getInstance().getBoolean("IconTabs", true);
    }

    public static void setIconTabs(boolean iconTabs) {
        getInstance().putBoolean("IconTabs", iconTabs);
    }

    /**
     * Title centring defaults to off. No setter for it appears in this class.
     */
    public static boolean isCenterTitle() {
        return getInstance().getBoolean("CenterTitle", false);
    }

    public static void setConnectionOff(boolean value) {
        getInstance().putBoolean("connection_off", value);
    }

    /**
     * Connection-off is a plain stored flag that defaults to false.
     */
    public static boolean isConnectionOff() {
        return getInstance().getBoolean("connection_off", false);
    }

    /**
     * Parses a JSON array whose elements are objects with a numeric "chat_id" and replaces the
     * whole stored list. For example, [{"chat_id":5},{"chat_id":7}] is written as count 2, then 5,
     * then 7. Malformed JSON or a missing field throws JSONException before putString runs, so the
     * previous list remains.
     */
    public static void setChatIds(String chat_ids) throws JSONException {
        SerializedData stream = new SerializedData();

        JSONArray jr = new JSONArray(chat_ids);
        int c = jr.length();
        stream.writeInt32(c);

        for (int i = 0; i < c; i++) {
            JSONObject jo = jr.getJSONObject(i);
            long channel_id = jo.getLong("chat_id");
            stream.writeInt64(channel_id);
        }

        getInstance().putString("chat_id", Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP));
        stream.cleanup();
    }

    /**
     * Uses the same input format as setChatIds, including the "chat_id" field name. The result is
     * stored under "channel_banned", the entry isChannelBanned reads.
     */
    public static void setChannelBanned(String chat_ids) throws JSONException {
        SerializedData stream = new SerializedData();

        JSONArray jr = new JSONArray(chat_ids);
        int c = jr.length();
        stream.writeInt32(c);

        for (int i = 0; i < c; i++) {
            JSONObject jo = jr.getJSONObject(i);
            long channel_id = jo.getLong("chat_id");
            stream.writeInt64(channel_id);
        }

        getInstance().putString("channel_banned", Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP));
        stream.cleanup();
    }

    // Fills urlList from the serialized list stored under "KJZ".
    public static void loadUrlList() {
        // Clearing first means a missing entry leaves the list empty rather than stale, and
        // calling this twice does not duplicate entries.
        urlList.clear();
        String encoded = getInstance().getString("KJZ", "");
        if (!TextUtils.isEmpty(encoded)) {

            byte[] data = Base64.decode(encoded, Base64.DEFAULT);
            SerializedData stream = new SerializedData(data);
            // The count comes first and sets how many strings follow. Each string is read in the
            // order setUrlList wrote it.
            int count = stream.readInt32(false);

            for (int i = 0; i < count; i++) {
                urlList.add(stream.readString(false));
            }

            stream.cleanup();
        }
    }

    /**
     * Expects a JSON array of objects with a string "url" and stores them, in array order, under
     * "KJZ". A JSONException on any element aborts before storing. Call loadUrlList afterwards to
     * refresh urlList.
     */
    public static void setUrlList(String urls) throws JSONException {
        SerializedData stream = new SerializedData();

        JSONArray jr = new JSONArray(urls);
        int c = jr.length();
        stream.writeInt32(c);

        for (int i = 0; i < c; i++) {
            JSONObject jo = jr.getJSONObject(i);
            stream.writeString(jo.getString("url"));
        }

        getInstance().putString("KJZ", Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP));
        stream.cleanup();
    }

    /**
     * Animation type and tab style are stored as small ints with a default of 0. Their meaning is
     * decided by the code that reads them.
     */
    public static int getAnimationType() {
        return getInstance().getInt("AnimationType", 0);
    }

    public static void setAnimationType(int type) {
        getInstance().putInt("AnimationType", type);
    }

    public static int getTabStyle() {
        return getInstance().getInt("TabStyle", 0);
    }

    public static void setTabStyle(int type) {
        getInstance().putInt("TabStyle", type);
    }

    /**
     * Defaults to the running application's own package name from ApplicationLoader's context.
     */
    public static String getPackageName() {
        return getInstance().getString("PackageName", ApplicationLoader.applicationContext.getPackageName());
    }

    public static void setPackageName(String packageName) {
        getInstance().putString("PackageName", packageName);
    }

    /**
     * Starts from the built-in address and replaces it only when a stored value exists. The stored
     * value is one SerializedData string, Base64-encoded. Exceptions while decoding are caught and
     * ignored, so a corrupt entry normally yields the built-in address instead of an error.
     */
    public static String getApiUrlServer() {
        String dec = "https://api.server.example/";
        String enc = getInstance().getString("API_URL_Server", null);

        try {
            if (!TextUtils.isEmpty(enc)) {
                byte[] data = Base64.decode(enc, Base64.DEFAULT);
                SerializedData stream = new SerializedData(data);
                dec = stream.readString(false);
                stream.cleanup();
            }
        } catch (Exception ignore) {
        }
        return dec;
    }

    /**
     * An empty or null argument is ignored, so this setter cannot clear a stored URL back to the
     * built-in address.
     */
    public static void setApiUrlServer(String apiUrlServer) {
        if (!TextUtils.isEmpty(apiUrlServer)) {
            SerializedData stream = new SerializedData();
            stream.writeString(apiUrlServer);
            getInstance().putString("API_URL_Server", Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP));
            stream.cleanup();
        }
    }

    /**
     * Same decoding as getApiUrlServer but without a built-in fallback. It returns null when
     * nothing is stored or decoding fails before readString returns, so callers must handle null.
     */
    public static String getGithubApiUrl() {
        String dec = null;
        String enc = getInstance().getString("API_URL_Github", null);

        try {
            if (!TextUtils.isEmpty(enc)) {
                byte[] data = Base64.decode(enc, Base64.DEFAULT);
                SerializedData stream = new SerializedData(data);
                dec = stream.readString(false);
                stream.cleanup();
            }
        } catch (Exception ignore) {
        }
        return dec;
    }

    /**
     * Empty input is ignored, as in setApiUrlServer.
     */
    public static void setApiUrlGithub(String apiUrlGithub) {
        if (!TextUtils.isEmpty(apiUrlGithub)) {
            SerializedData stream = new SerializedData();
            stream.writeString(apiUrlGithub);
            getInstance().putString("API_URL_Github", Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP));
            stream.cleanup();
        }
    }

    /**
     * Returns a constant compiled into the class. It is neither read from nor written to the
     * store.
     */
    public static String getEmbeddedValue() {
        return "sjvDLKaPEyeYZR6jYLGuBRHqslw=";
    }

    /**
     * The token and the AdMob identifiers below fall back to the literals in the code until a
     * setter stores a value.
     */
    public static String getFlurryToken() {
        return getInstance().getString("FlurryToken", "YOUR_FLURRY_API_KEY");
    }

    public static void setFlurryToken(String token) {
        getInstance().putString("FlurryToken", token);
    }

    public static String getAdMobAppOpenUnitId() {
        return getInstance().getString("AdMobAppOpenUnitId", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    public static void setAdMobAppOpenUnitId(String interstitialUnitId) {
        getInstance().putString("AdMobAppOpenUnitId", interstitialUnitId);
    }

    /**
     * App-open ads default to off, while most banner and interstitial switches below default to
     * on.
     */
    public static boolean isAdMobAppOpen() {
        return getInstance().getBoolean("AdMobAppOpen", false);
    }

    public static void setAdMobAppOpen(boolean adMobAppOpen) {
        getInstance().putBoolean("AdMobAppOpen", adMobAppOpen);
    }

    public static String getAdMobAppId() {
        return getInstance().getString("AdMobAppID", "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
    }

    public static void setAdMobAppId(String adMobAppId) {
        getInstance().putString("AdMobAppID", adMobAppId);
    }

    /**
     * JPEG-style quality setting that defaults to 87. The setter stores any int without range
     * checking.
     */
    public static int getPhotoQuality() {
        return getInstance().getInt("PhotoQuality", 87);
    }

    public static void setPhotoQuality(int photoQuality) {
        getInstance().putInt("PhotoQuality", photoQuality);
    }

    /**
     * Both camera defaults are asked of DeviceDefaults at each read until a value is stored.
     */
    public static int getCameraResolution() {
        return getInstance().getInt("CameraResolution", DeviceDefaults.getDefaultCameraResolution());
    }

    public static void setCameraResolution(int value) {
        getInstance().putInt("CameraResolution", value);
    }

    public static int getCameraType() {
        return getInstance().getInt("CameraType", DeviceDefaults.getDefaultCameraType());
    }

    public static void setCameraType(int value) {
        getInstance().putInt("CameraType", value);
    }

    /**
     * The default depends on the device performance class: any class other than 2 gives true, and
     * class 2 gives false. CameraXOptimizedMode below uses the same rule.
     */
    public static boolean isCameraXReduceLatency() {
        return getInstance().getBoolean("CameraXReduceLatency", SharedConfig.getDevicePerformanceClass() != 2);
    }

    public static void setCameraXReduceLatency(boolean cameraXReduceLatency) {
        getInstance().putBoolean("CameraXReduceLatency", cameraXReduceLatency);
    }

    public static boolean isCameraXOptimizedMode() {
        return getInstance().getBoolean("CameraXOptimizedMode", SharedConfig.getDevicePerformanceClass() != 2);
    }

    public static void setCameraXOptimizedMode(boolean cameraXOptimizedMode) {
        getInstance().putBoolean("CameraXOptimizedMode", cameraXOptimizedMode);
    }

    /**
     * Video and voice message confirmation both default to off.
     */
    public static void setConfirmVideoMessage(boolean value) {
        getInstance().putBoolean("ConfirmVideoMessage", value);
    }

    public static boolean isConfirmVideoMessage() {
        return getInstance().getBoolean("ConfirmVideoMessage", false);
    }

    public static void setConfirmVoiceMessage(boolean value) {
        getInstance().putBoolean("ConfirmVoiceMessage", value);
    }

    public static boolean isConfirmVoiceMessage() {
        return getInstance().getBoolean("ConfirmVoiceMessage", false);
    }

    /**
     * Stored notification style, default 0. getNotificationIcon turns such a number into a
     * drawable.
     */
    public static int getNotificationType() {
        return getInstance().getInt("NotificationType", 0);
    }

    public static void setNotificationType(int value) {
        getInstance().putInt("NotificationType", value);
    }

    /**
     * Maps types 0 to 8 to drawables. Any other value, including negatives, falls through to the
     * same drawable as type 3. For example, type 3 and type 42 both return
     * R.drawable.notification.
     */
    public static int getNotificationIcon(int type) {
        switch (type) {
            case 0:
                return R.drawable.intro_tg_plane_notification;
            case 1:
                return R.drawable.notification6;
            case 2:
                return R.drawable.notification7;
            case 3:
                return R.drawable.notification;
            case 4:
                return R.drawable.notification1;
            case 5:
                return R.drawable.notification2;
            case 6:
                return R.drawable.notification3;
            case 7:
                return R.drawable.notification4;
            case 8:
                return R.drawable.notification5;
            default:
                return R.drawable.notification;
        }
    }

    /**
     * Avatar background defaults: gradient on, blur off, darken on.
     */
    public static boolean isAvatarBackgroundGradient() {
        return getInstance().getBoolean("AvatarBackgroundGradient", true);
    }

    public static void setAvatarBackgroundGradient(boolean value) {
        getInstance().putBoolean("AvatarBackgroundGradient", value);
    }

    public static boolean isAvatarBackgroundBlur() {
        return getInstance().getBoolean("AvatarBackgroundBlur", false);
    }

    public static void setAvatarBackgroundBlur(boolean value) {
        getInstance().putBoolean("AvatarBackgroundBlur", value);
    }

    public static boolean isAvatarBackgroundDarken() {
        return getInstance().getBoolean("AvatarBackgroundDarken", true);
    }

    public static void setAvatarBackgroundDarken(boolean value) {
        getInstance().putBoolean("AvatarBackgroundDarken", value);
    }

    /**
     * Stored as a float with a default of 35. The setter applies no range check.
     */
    public static float getAvatarRoundRadius() {
        return getInstance().getFloat("AvatarRoundRadius", 35);
    }

    public static void setAvatarRoundRadius(float value) {
        getInstance().putFloat("AvatarRoundRadius", value);
    }

    public static void setShowAvatarImage(boolean value) {
        getInstance().putBoolean("ShowAvatarImage", value);
    }

    /**
     * Avatar images are shown by default.
     */
    public static boolean isShowAvatarImage() {
        return getInstance().getBoolean("ShowAvatarImage", true);
    }

    /**
     * Formats today's date as yyyy-MM-dd in UTC, not local time, and returns it after
     * StringCodec.encode rather than as plain text. For example, at 01:00 on the 2nd in a UTC+3
     * zone it is still 22:00 on the 1st in UTC, so the 1st is formatted. A new formatter is made
     * on each call.
     */
    public static String getCurrentDateUtc() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final TimeZone timeZone = TimeZone.getTimeZone("UTC");
        dateFormat.setTimeZone(timeZone);
        String dateString = dateFormat.format(Calendar.getInstance().getTime());
        return StringCodec.encode(dateString);
    }

    /**
     * RefreshCount and MaxRefreshCount are independent ints that both default to 0. Nothing here
     * compares or increments them.
     */
    public static int getRefreshCount() {
        return getInstance().getInt("RefreshCount", 0);
    }

    public static void setRefreshCount(int count) {
        getInstance().putInt("RefreshCount", count);
    }

    public static int getMaxRefreshCount() {
        return getInstance().getInt("MaxRefreshCount", 0);
    }

    public static void setMaxRefreshCount(int count) {
        getInstance().putInt("MaxRefreshCount", count);
    }

    /**
     * Defaults to false.
     */
    public static boolean isCanNotSkipUpdate() {
        return getInstance().getBoolean("CanNotSkipUpdate", false);
    }

    public static void setCanNotSkipUpdate(boolean value) {
        getInstance().putBoolean("CanNotSkipUpdate", value);
    }

    public static String getAdMobBannerChatUnitId() {
        return getInstance().getString("AdMobBannerChatUnitId", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    public static void setAdMobBannerChatUnitId(String interstitialUnitId) {
        getInstance().putString("AdMobBannerChatUnitId", interstitialUnitId);
    }

    /**
     * Chat banners default to on.
     */
    public static boolean isAdMobBannerChat() {
        return getInstance().getBoolean("AdMobBannerChat", true);
    }

    public static void setAdMobBannerChat(boolean adMobBannerChat) {
        getInstance().putBoolean("AdMobBannerChat", adMobBannerChat);
    }

    /**
     * Master ad switch, default off. It gates showBanners.
     */
    public static boolean adsEnabled() {
        return getInstance().getBoolean("AdsEnabled", false);
    }

    /**
     * Both switches must be true. With AdsEnabled unset it returns false whatever AdMobBannerGame
     * holds.
     */
    public static boolean showBanners() {
        return adsEnabled() && isAdMobBannerGame();
    }

    /**
     * Reads the game banner unit id under its own key. setAdMobBannerGameUnitId writes the same
     * key.
     */
    public static String primaryBannerValue() {
        return getInstance().getString("AdMobBannerGameUnitId", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    /**
     * Reads the game banner size key, defaulting to the literal "BANNER".
     */
    public static String secondaryBannerValue() {
        return getInstance().getString("AdMobBannerGameSize", "BANNER");
    }

    public static void setAdMobBannerGameUnitId(String interstitialUnitId) {
        getInstance().putString("AdMobBannerGameUnitId", interstitialUnitId);
    }

    public static boolean isAdMobBannerGame() {
        return getInstance().getBoolean("AdMobBannerGame", true);
    }

    public static void setAdMobBannerGame(boolean adMobBannerGame) {
        getInstance().putBoolean("AdMobBannerGame", adMobBannerGame);
    }

    public static String getAdMobBannerDialogsUnitId() {
        return getInstance().getString("AdMobBannerDialogsUnitId", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    public static void setAdMobBannerDialogsUnitId(String interstitialUnitId) {
        getInstance().putString("AdMobBannerDialogsUnitId", interstitialUnitId);
    }

    /**
     * Dialog and sticker banners default to on.
     */
    public static boolean isAdMobBannerDialogs() {
        return getInstance().getBoolean("AdMobBannerDialogs", true);
    }

    public static void setAdMobBannerDialogs(boolean adMobBannerDialogs) {
        getInstance().putBoolean("AdMobBannerDialogs", adMobBannerDialogs);
    }

    public static String getAdMobBannerStickersUnitId() {
        return getInstance().getString("AdMobBannerStickersUnitId", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    public static void setAdMobBannerStickersUnitId(String interstitialUnitId) {
        getInstance().putString("AdMobBannerStickersUnitId", interstitialUnitId);
    }

    public static boolean isAdMobBannerStickers() {
        return getInstance().getBoolean("AdMobBannerStickers", true);
    }

    public static void setAdMobBannerStickers(boolean adMobBannerStickers) {
        getInstance().putBoolean("AdMobBannerStickers", adMobBannerStickers);
    }

    /**
     * Contacts-changes and download-manager interstitials default to on. The download-manager key
     * is spelled "AdMobInterstitialDLManager" in both accessors.
     */
    public static boolean isAdMobInterstitialContactsChanges() {
        return getInstance().getBoolean("AdMobInterstitialContactsChanges", true);
    }

    public static void setAdMobInterstitialContactsChanges(boolean adMobInterstitialContactsChanges) {
        getInstance().putBoolean("AdMobInterstitialContactsChanges", adMobInterstitialContactsChanges);
    }

    public static boolean isAdMobInterstitialDlManager() {
        return getInstance().getBoolean("AdMobInterstitialDLManager", true);
    }

    public static void setAdMobInterstitialDlManager(boolean adMobInterstitialDlManager) {
        getInstance().putBoolean("AdMobInterstitialDLManager", adMobInterstitialDlManager);
    }

    public static void setAdMobInterstitialDialogUnitId(String interstitialUnitId) {
        getInstance().putString("AdMobInterstitialDialogUnitId", interstitialUnitId);
    }

    /**
     * Unlike most interstitial switches here, the dialog interstitial defaults to off.
     */
    public static boolean isAdMobInterstitialDialog() {
        return getInstance().getBoolean("AdMobInterstitialDialog", false);
    }

    public static void setAdMobInterstitialDialog(boolean adMobInterstitialDialog) {
        getInstance().putBoolean("AdMobInterstitialDialog", adMobInterstitialDialog);
    }

    public static boolean isAdMobInterstitialFileManager() {
        return getInstance().getBoolean("AdMobInterstitialFileManager", true);
    }

    public static void setAdMobInterstitialFileManager(boolean adMobInterstitialFileManager) {
        getInstance().putBoolean("AdMobInterstitialFileManager", adMobInterstitialFileManager);
    }

    public static boolean isAdMobInterstitialHiddenChats() {
        return getInstance().getBoolean("AdMobInterstitialHiddenChats", true);
    }

    public static void setAdMobInterstitialHiddenChats(boolean adMobInterstitialHiddenChats) {
        getInstance().putBoolean("AdMobInterstitialHiddenChats", adMobInterstitialHiddenChats);
    }

    /**
     * Unit ids for pages and refresh interstitials share the same literal default as the other
     * unit ids.
     */
    public static String getAdMobInterstitialPagesUnitId() {
        return getInstance().getString("AdMobInterstitialPagesUnitId", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    public static void setAdMobInterstitialPagesUnitId(String interstitialUnitId) {
        getInstance().putString("AdMobInterstitialPagesUnitId", interstitialUnitId);
    }

    public static String getAdMobInterstitialRefreshUnitId() {
        return getInstance().getString("AdMobInterstitialRefreshUnitId", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    public static void setAdMobInterstitialRefreshUnitId(String interstitialUnitId) {
        getInstance().putString("AdMobInterstitialRefreshUnitId", interstitialUnitId);
    }

    /**
     * The refresh, statistics, timeline, TV and game interstitials all default to on.
     */
    public static boolean isAdMobInterstitialRefresh() {
        return getInstance().getBoolean("AdMobInterstitialRefresh", true);
    }

    public static void setAdMobInterstitialRefresh(boolean adMobInterstitialRefresh) {
        getInstance().putBoolean("AdMobInterstitialRefresh", adMobInterstitialRefresh);
    }

    public static boolean isAdMobInterstitialStatistics() {
        return getInstance().getBoolean("AdMobInterstitialStatistics", true);
    }

    public static void setAdMobInterstitialStatistics(boolean adMobInterstitialStatistics) {
        getInstance().putBoolean("AdMobInterstitialStatistics", adMobInterstitialStatistics);
    }

    public static boolean isAdMobInterstitialTimeLine() {
        return getInstance().getBoolean("AdMobInterstitialTimeLine", true);
    }

    public static void setAdMobInterstitialTimeLine(boolean adMobInterstitialTimeLine) {
        getInstance().putBoolean("AdMobInterstitialTimeLine", adMobInterstitialTimeLine);
    }

    public static boolean isAdMobInterstitialTv() {
        return getInstance().getBoolean("AdMobInterstitialTV", true);
    }

    public static void setAdMobInterstitialTv(boolean adMobInterstitialTv) {
        getInstance().putBoolean("AdMobInterstitialTV", adMobInterstitialTv);
    }

    public static boolean isAdMobInterstitialGame() {
        return getInstance().getBoolean("AdMobInterstitialGame", true);
    }

    public static void setAdMobInterstitialGame(boolean adMobInterstitialGame) {
        getInstance().putBoolean("AdMobInterstitialGame", adMobInterstitialGame);
    }

    /**
     * Phone hiding defaults to off.
     */
    public static boolean isHidePhone() {
        return getInstance().getBoolean("HidePhone", false);
    }

    public static void setHidePhone(Boolean hidePhone) {
        getInstance().putBoolean("HidePhone", hidePhone);
    }

    /**
     * Reactions and edited-message display default to on.
     */
    public static boolean isShowReactions() {
        return getInstance().getBoolean("ShowReactions", true);
    }

    public static void setShowReactions(boolean value) {
        getInstance().putBoolean("ShowReactions", value);
    }

    public static boolean isShowEditedMessage() {
        return getInstance().getBoolean("ShowEditedMessage", true);
    }

    public static void setShowEditedMessage(Boolean value) {
        getInstance().putBoolean("ShowEditedMessage", value);
    }

    /**
     * The delivery and typing flags are two of the four sub-options that isStealthMode requires
     * before it honours StealthMode.
     */
    public static boolean isSendDeliver() {
        return getInstance().getBoolean("senddeliver", false);
    }

    public static void setSendDeliver(Boolean value) {
        getInstance().putBoolean("senddeliver", value);
    }

    public static boolean isSendType() {
        return getInstance().getBoolean("sendtype", false);
    }

    public static void setSendType(Boolean value) {
        getInstance().putBoolean("sendtype", value);
    }

    /**
     * Automatic proxy changing defaults to off.
     */
    public static boolean isAutoProxyChanger() {
        return getInstance().getBoolean("AutoProxyChanger", false);
    }

    public static void setAutoProxyChanger(boolean value) {
        getInstance().putBoolean("AutoProxyChanger", value);
    }

    /**
     * Story stealth is the fourth sub-option checked by isStealthMode.
     */
    public static boolean isStealthStory() {
        return getInstance().getBoolean("StealthStory", false);
    }

    public static void setStealthStory(boolean value) {
        getInstance().putBoolean("StealthStory", value);
    }

    /**
     * The custom ad fields all default to "" and are independent keys. Nothing here checks that
     * title, icon and link are set together.
     */
    public static String getCustomAdsDescription() {
        return getInstance().getString("CustomAdsDescription", "");
    }

    public static void setCustomAdsDescription(String customAdsDescription) {
        getInstance().putString("CustomAdsDescription", customAdsDescription);
    }

    /**
     * Custom ads default to off.
     */
    public static boolean isCustomAds() {
        return getInstance().getBoolean("CustomAds", false);
    }

    public static void setCustomAds(boolean customAds) {
        getInstance().putBoolean("CustomAds", customAds);
    }

    public static String getCustomAdsIcon() {
        return getInstance().getString("CustomAdsIcon", "");
    }

    public static void setCustomAdsIcon(String customAdsIcon) {
        getInstance().putString("CustomAdsIcon", customAdsIcon);
    }

    public static String getCustomAdsLink() {
        return getInstance().getString("CustomAdsLink", "");
    }

    public static void setCustomAdsLink(String customAdsLink) {
        getInstance().putString("CustomAdsLink", customAdsLink);
    }

    public static String getCustomAdsTitle() {
        return getInstance().getString("CustomAdsTitle", "");
    }

    public static void setCustomAdsTitle(String customAdsTitle) {
        getInstance().putString("CustomAdsTitle", customAdsTitle);
    }

    /**
     * Stored server choice that defaults to 2. The URL used is read separately through
     * getCustomProxyServerUrl.
     */
    public static int getCustomProxyServer() {
        return getInstance().getInt("CustomProxyServer", 2);
    }

    public static void setCustomProxyServer(int customProxyServer) {
        getInstance().putInt("CustomProxyServer", customProxyServer);
    }

    public static String getCustomProxyServerUrl() {
        return getInstance().getString("CustomProxyServerUrl", "https://proxy.server.example/");
    }

    public static void setCustomProxyServerUrl(String customProxyServerUrl) {
        getInstance().putString("CustomProxyServerUrl", customProxyServerUrl);
    }

    /**
     * Custom fonts default to on.
     */
    public static boolean isCustomFontEnabled() {
        return getInstance().getBoolean("CustomFontEnabled", true);
    }

    public static void setCustomFontEnabled(boolean customFontEnabled) {
        getInstance().putBoolean("CustomFontEnabled", customFontEnabled);
    }

    /**
     * Deleted messages are hidden by default, while DC and chat id display and real counts default
     * to on.
     */
    public static boolean isShowDeletedMessages() {
        return getInstance().getBoolean("ShowDeletedMessages", false);
    }

    public static void setShowDeletedMessages(boolean showDeletedMessages) {
        getInstance().putBoolean("ShowDeletedMessages", showDeletedMessages);
    }

    public static boolean isShowDcAndChatId() {
        return getInstance().getBoolean("ShowDCAndChatId", true);
    }

    public static void setShowDcAndChatId(boolean showDcAndChatId) {
        getInstance().putBoolean("ShowDCAndChatId", showDcAndChatId);
    }

    public static boolean isShowCountReal() {
        return getInstance().getBoolean("ShowCountReal", true);
    }

    public static void setShowCountReal(boolean showCountReal) {
        getInstance().putBoolean("ShowCountReal", showCountReal);
    }

    /**
     * In-chat status display defaults to off.
     */
    public static boolean isShowStatusInChat() {
        return getInstance().getBoolean("ShowStatusInChat", false);
    }

    public static void setShowStatusInChat(boolean showStatusInChat) {
        getInstance().putBoolean("ShowStatusInChat", showStatusInChat);
    }

    /**
     * Automatic proxy removal defaults to off.
     */
    public static boolean isAutoRemoveProxy() {
        return getInstance().getBoolean("AutoRemoveProxy", false);
    }

    public static void setAutoRemoveProxy(boolean show) {
        getInstance().putBoolean("AutoRemoveProxy", show);
    }

    /**
     * Int stored under "ddId", default 0.
     */
    public static int getDdId() {
        return getInstance().getInt("ddId", 0);
    }

    public static void setDdId(int value) {
        getInstance().putInt("ddId", value);
    }

    /** The stored form of the password: its salt and its PBKDF2 hash, or "" while none is set. */
    public static String getHiddenPassword() {
        return getInstance().getString("HiddenPassword", "");
    }

    /**
     * Whether pass is the stored password. One stored before it was hashed (plain Base64, with no
     * ':') is compared decoded, and stored hashed once it matches.
     */
    public static boolean checkHiddenPassword(String pass) {
        // A first ':' marks the salted form "salt:hash". Standard Base64 never contains ':', so
        // the split is unambiguous. With 16 salt bytes (24 Base64 characters) and a 32-byte hash
        // (44 characters), a stored value is 69 characters long. Without a ':', an empty store
        // returns false, and anything else is decoded as UTF-8 and compared with pass.
        String stored = getHiddenPassword();
        int split = stored.indexOf(':');
        if (split < 0) {
            boolean matches = stored.length() > 0 && new String(Base64.decode(stored, Base64.DEFAULT), StandardCharsets.UTF_8).equals(pass);
            if (matches) {
                // A successful match on the older form rewrites the password in salted form, so
                // the next check takes the hashed branch.
                setHiddenPassword(pass);
            }
            return matches;
        }
        // The salt is decoded from the text before the ':' and the hash is recomputed with it.
        // Equality of the Base64 strings stands for equality of the hash bytes, because both sides
        // are encoded the same way.
        return stored.substring(split + 1).equals(hashHiddenPassword(pass, Base64.decode(stored.substring(0, split), Base64.NO_WRAP)));
    }

    /**
     * A fresh random 16-byte salt is drawn on each call, so storing the same password twice gives
     * different stored strings. Both still verify through checkHiddenPassword. Any previous value
     * is overwritten.
     */
    public static void setHiddenPassword(String pass) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        getInstance().putString("HiddenPassword", Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + hashHiddenPassword(pass, salt));
    }

    /**
     * PBKDF2 with HMAC-SHA1, 10000 iterations and a 256-bit output, giving 32 bytes and a
     * 44-character Base64 string. Changing the iteration count or key length would make every
     * stored hash stop matching. A missing algorithm surfaces as an unchecked
     * IllegalStateException from both set and check.
     */
    private static String hashHiddenPassword(String pass, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(pass.toCharArray(), salt, 10000, 256);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Password type defaults to 0, and fingerprint use defaults to off.
     */
    public static int getHiddenPasswordType() {
        return getInstance().getInt("HiddenPasswordType", 0);
    }

    public static void setHiddenPasswordType(int pass) {
        getInstance().putInt("HiddenPasswordType", pass);
    }

    public static boolean isHiddenUseFingerPrint() {
        return getInstance().getBoolean("HiddenUseFingerPrint", false);
    }

    public static void setHiddenUseFingerPrint(boolean pass) {
        getInstance().putBoolean("HiddenUseFingerPrint", pass);
    }

    /**
     * Unlike most string settings here, Fingerprint defaults to null, so callers must handle null.
     */
    public static String getFingerprint() {
        return getInstance().getString("Fingerprint", null);
    }

    public static void setFingerprint(String pass) {
        getInstance().putString("Fingerprint", pass);
    }

    /**
     * Proxy sponsor hiding defaults to on.
     */
    public static boolean isHideProxySponsor() {
        return getInstance().getBoolean("HideProxySponsor", true);
    }

    public static void setHideProxySponsor(Boolean hidePhone) {
        getInstance().putBoolean("HideProxySponsor", hidePhone);
    }

    /**
     * Applies the stored DoubleCheckType to getHalfCheckIcon(int), the message-bubble variant.
     */
    public static int getHalfCheckIcon() {
        return AppSettings.getHalfCheckIcon(AppSettings.getDoubleCheckType());
    }

    /**
     * List variant: type 0 and any unknown value give list_halfcheck, while types 1 to 11 share
     * their drawables with the message variant.
     */
    public static int getListHalfCheckIcon() {
        switch (AppSettings.getDoubleCheckType()) {
            case 0:
                return R.drawable.list_halfcheck;
            case 1:
                return R.drawable.msg_halfcheck_1;
            case 2:
                return R.drawable.msg_halfcheck_2;
            case 3:
                return R.drawable.msg_halfcheck_3;
            case 4:
                return R.drawable.msg_halfcheck_4;
            case 5:
                return R.drawable.msg_halfcheck_5;
            case 6:
                return R.drawable.msg_halfcheck_6;
            case 7:
                return R.drawable.msg_halfcheck_7;
            case 8:
                return R.drawable.msg_halfcheck_8;
            case 9:
                return R.drawable.msg_halfcheck_9;
            case 10:
                return R.drawable.msg_halfcheck_10;
            case 11:
                return R.drawable.msg_halfcheck_11;
            default:
                return R.drawable.list_halfcheck;
        }
    }

    /**
     * Message variant: type 0 and any value outside 0 to 11 give msg_halfcheck.
     */
    public static int getHalfCheckIcon(int type) {
        switch (type) {
            case 0:
                return R.drawable.msg_halfcheck;
            case 1:
                return R.drawable.msg_halfcheck_1;
            case 2:
                return R.drawable.msg_halfcheck_2;
            case 3:
                return R.drawable.msg_halfcheck_3;
            case 4:
                return R.drawable.msg_halfcheck_4;
            case 5:
                return R.drawable.msg_halfcheck_5;
            case 6:
                return R.drawable.msg_halfcheck_6;
            case 7:
                return R.drawable.msg_halfcheck_7;
            case 8:
                return R.drawable.msg_halfcheck_8;
            case 9:
                return R.drawable.msg_halfcheck_9;
            case 10:
                return R.drawable.msg_halfcheck_10;
            case 11:
                return R.drawable.msg_halfcheck_11;
            default:
                return R.drawable.msg_halfcheck;
        }
    }

    /**
     * Applies the stored DoubleCheckType to getCheckIcon(int), the message-bubble variant.
     */
    public static int getCheckIcon() {
        return AppSettings.getCheckIcon(AppSettings.getDoubleCheckType());
    }

    /**
     * Same shape as getListHalfCheckIcon: type 0 and unknown values give list_check, and types 1
     * to 11 give msg_check_N.
     */
    public static int getListCheckIcon() {
        switch (AppSettings.getDoubleCheckType()) {
            case 0:
                return R.drawable.list_check;
            case 1:
                return R.drawable.msg_check_1;
            case 2:
                return R.drawable.msg_check_2;
            case 3:
                return R.drawable.msg_check_3;
            case 4:
                return R.drawable.msg_check_4;
            case 5:
                return R.drawable.msg_check_5;
            case 6:
                return R.drawable.msg_check_6;
            case 7:
                return R.drawable.msg_check_7;
            case 8:
                return R.drawable.msg_check_8;
            case 9:
                return R.drawable.msg_check_9;
            case 10:
                return R.drawable.msg_check_10;
            case 11:
                return R.drawable.msg_check_11;
            default:
                return R.drawable.list_check;
        }
    }

    /**
     * Here type 0 and the default differ: type 0 gives msg_check_s, while an unknown type such as
     * 12 gives msg_check.
     */
    public static int getCheckIcon(int type) {
        switch (type) {
            case 0:
                return R.drawable.msg_check_s;
            case 1:
                return R.drawable.msg_check_1;
            case 2:
                return R.drawable.msg_check_2;
            case 3:
                return R.drawable.msg_check_3;
            case 4:
                return R.drawable.msg_check_4;
            case 5:
                return R.drawable.msg_check_5;
            case 6:
                return R.drawable.msg_check_6;
            case 7:
                return R.drawable.msg_check_7;
            case 8:
                return R.drawable.msg_check_8;
            case 9:
                return R.drawable.msg_check_9;
            case 10:
                return R.drawable.msg_check_10;
            case 11:
                return R.drawable.msg_check_11;
            default:
                return R.drawable.msg_check;
        }
    }

    /**
     * The default tab positions are all chats 0, contacts 1, groups 2, channels 3, bots 4 and
     * secret chats 5. Position setters store any int without checking it against other tabs, so
     * duplicates are possible.
     */
    public static boolean isShowTabAllChat() {
        return getInstance().getBoolean("ShowTabAllChat", true);
    }

    public static void setShowTabAllChat(boolean isShow) {
        getInstance().putBoolean("ShowTabAllChat", isShow);
    }

    public static int getShowTabAllChatPosition() {
        return getInstance().getInt("ShowTabAllChatPosition", 0);
    }

    public static void setShowTabAllChatPosition(int isShow) {
        getInstance().putInt("ShowTabAllChatPosition", isShow);
    }

    /**
     * Every tab is visible by default, and each position is stored independently of its visibility
     * flag.
     */
    public static boolean isShowTabBots() {
        return getInstance().getBoolean("ShowTabBots", true);
    }

    public static void setShowTabBots(boolean isShow) {
        getInstance().putBoolean("ShowTabBots", isShow);
    }

    public static int getShowTabBotsPosition() {
        return getInstance().getInt("ShowTabBotsPosition", 4);
    }

    public static void setShowTabBotsPosition(int isShow) {
        getInstance().putInt("ShowTabBotsPosition", isShow);
    }

    public static boolean isShowTabChannels() {
        return getInstance().getBoolean("ShowTabChannels", true);
    }

    public static void setShowTabChannels(boolean isShow) {
        getInstance().putBoolean("ShowTabChannels", isShow);
    }

    public static int getShowTabChannelsPosition() {
        return getInstance().getInt("ShowTabChannelsPosition", 3);
    }

    public static void setShowTabChannelsPosition(int isShow) {
        getInstance().putInt("ShowTabChannelsPosition", isShow);
    }

    public static boolean isShowTabGroups() {
        return getInstance().getBoolean("ShowTabGroups", true);
    }

    public static void setShowTabGroups(boolean isShow) {
        getInstance().putBoolean("ShowTabGroups", isShow);
    }

    public static int getShowTabGroupsPosition() {
        return getInstance().getInt("ShowTabGroupsPosition", 2);
    }

    public static void setShowTabGroupsPosition(int isShow) {
        getInstance().putInt("ShowTabGroupsPosition", isShow);
    }

    public static boolean isShowTabSecretChats() {
        return getInstance().getBoolean("ShowTabSecretChats", true);
    }

    public static void setShowTabSecretChats(boolean isShow) {
        getInstance().putBoolean("ShowTabSecretChats", isShow);
    }

    public static int getShowTabSecretChatsPosition() {
        return getInstance().getInt("ShowTabSecretChatsPosition", 5);
    }

    public static void setShowTabSecretChatsPosition(int isShow) {
        getInstance().putInt("ShowTabSecretChatsPosition", isShow);
    }

    public static boolean isShowTabContact() {
        return getInstance().getBoolean("ShowTabContact", true);
    }

    public static void setShowTabContact(boolean isShow) {
        getInstance().putBoolean("ShowTabContact", isShow);
    }

    public static int getShowTabContactPosition() {
        return getInstance().getInt("ShowTabContactPosition", 1);
    }

    public static void setShowTabContactPosition(int isShow) {
        getInstance().putInt("ShowTabContactPosition", isShow);
    }

    /**
     * Default tab layout is on until changed.
     */
    public static boolean isDefaultTabs() {
        return getInstance().getBoolean("DefaultTabs", true);
    }

    public static void setDefaultTabs(boolean isShow) {
        getInstance().putBoolean("DefaultTabs", isShow);
    }

    /**
     * Style number that the check and half-check icon getters map to drawables. It defaults to 0,
     * and values above 11 fall to each getter's default.
     */
    public static int getDoubleCheckType() {
        return getInstance().getInt("DoubleCheckType", 0);
    }

    public static void setDoubleCheckType(int type) {
        getInstance().putInt("DoubleCheckType", type);
    }

    /**
     * Drawer event type defaults to -1, while the drawer image and floating button types default
     * to 1.
     */
    public static int getDrawerEventType() {
        return getInstance().getInt("DrawerEventType", -1);
    }

    public static void setDrawerEventType(int type) {
        getInstance().putInt("DrawerEventType", type);
    }

    public static int getDrawerImageType() {
        return getInstance().getInt("DrawerImageType", 1);
    }

    public static void setDrawerImageType(int type) {
        getInstance().putInt("DrawerImageType", type);
    }

    public static int getFloatingButtonType() {
        return getInstance().getInt("FloatingButtonType", 1);
    }

    public static void setFloatingButtonType(int type) {
        getInstance().putInt("FloatingButtonType", type);
    }

    /**
     * Premium emoji and premium stickers are both enabled by default, because these disable flags
     * default to false.
     */
    public static boolean isDisablePremiumEmoji() {
        return getInstance().getBoolean("DisablePremiumEmoji", false);
    }

    public static void setDisablePremiumEmoji(boolean value) {
        getInstance().putBoolean("DisablePremiumEmoji", value);
    }

    public static boolean isDisablePremiumSticker() {
        return getInstance().getBoolean("DisablePremiumSticker", false);
    }

    public static void setDisablePremiumSticker(boolean value) {
        getInstance().putBoolean("DisablePremiumSticker", value);
    }

}
