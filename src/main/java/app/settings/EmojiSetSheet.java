/*
 * Lists emoji sets and lets the user apply or download one. onFragmentCreate posts a request to
 * the server's emoji_list endpoint, and parseEmojiList decodes the reply, turns its JSON into
 * items behind a built-in first entry, and refreshes the adapter. Clicking a set with a non-zero
 * size that is neither built in nor downloaded starts a download into the cache directory, with
 * progress shown in the clicked cell. Any other click stores the set in AppSettings as the active
 * pack, resets Emoji and calls parentLayout.rebuildAllFragmentViews.
 */
package app.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import downloader.PRDownloader;
import downloader.Progress;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.Emoji;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SimpleThemeDescription;
import org.telegram.ui.Components.xs0;

import app.cells.EmojiSetCell;

import app.adconfig.AppSettings;
import app.adconfig.StringCodec;

import com.android.volley.toolbox.Volley;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

public class EmojiSetSheet extends org.telegram.ui.ActionBar.BaseFragment {
    /**
     * Filled by parseEmojiList. onEmojiSetClicked uses the clicked position directly as an index
     * here.
     */
    final ArrayList<EmojiSetItem> items = new ArrayList<>();
    RecyclerListView emojiList;

    private xs0 progressView;
    private RecyclerView.Adapter adapter;

    private LinearLayout container;

    public EmojiSetSheet() {
        super();
    }

    /**
     * Files go to cache/emoji/<shortName>/ under the name shortName plus version, so a set "noto"
     * at version 3 is saved as noto3. The returned id is kept on the item, and progress updates
     * are sent to the clicked cell.
     */
    private void downloadEmojiSet(int itemIndex, View view) {
        String folder = ApplicationLoader.applicationContext.getCacheDir().getAbsolutePath() + "/emoji" + "/" + items.get(itemIndex).shortName + "/";
        items.get(itemIndex).downloadId = PRDownloader.download(items.get(itemIndex).url, folder, items.get(itemIndex).shortName + items.get(itemIndex).version)
                .build()
                .setOnProgressListener(progress -> {
                    showDownloadProgress(view, progress);
                }).start(new EmojiDownloadListener(this, folder, itemIndex, view));
    }

    private void onEmojiSetClicked(View view, int itemIndex) {
        if (view instanceof EmojiSetCell) {
            // Only sets with a non-zero size that are neither built in nor downloaded are fetched.
            // The built-in first entry has size "0" and is always applied directly.
            if (Long.parseLong(items.get(itemIndex).size) != 0 && !items.get(itemIndex).builtIn && !items.get(itemIndex).downloaded) {
                downloadEmojiSet(itemIndex, view);
            } else {
                ((EmojiSetCell) view).setChecked(true, true);
                AppSettings.setEmojiPack(items.get(itemIndex).shortName);
                AppSettings.setEmojiPackName(items.get(itemIndex).name);
                AppSettings.setEmojiPackIcon(items.get(itemIndex).icon);
                // Refreshes the visible rows, then resets Emoji and rebuilds every fragment view
                // through parentLayout.
                AndroidUtilities.updateVisibleRows(emojiList);
                Emoji.rest();

                parentLayout.rebuildAllFragmentViews(false, false);
            }
        }
    }

    /**
     * Turns bytes into a percentage: 512 of 2048 bytes gives 0.25, shown as 25. The int cast
     * truncates, so 99.9% shows as 99. The cast to EmojiSetCell relies on onEmojiSetClicked having
     * checked the view type before starting the download.
     */
    private static void showDownloadProgress(View view, Progress progress) {
        long progressLong = progress.currentBytes;
        long total = progress.totalBytes;
        float val = (float) progressLong / total;

        ((EmojiSetCell) view).setSize(LocaleController.formatString("AppUpdateDownloading", R.string.AppUpdateDownloading, (int) (val * 100)));
    }

    private void parseEmojiList(String response) {
        org.json.JSONArray jArray;
        try {
            // The response body is decoded by StringCodec before JSON parsing. A
            // NullPointerException here is printed and no items are added.
            String myresponse = StringCodec.decode(response);
            try {
                jArray = new org.json.JSONArray(myresponse);
                // The built-in entry always comes first, with size "0", an empty url and builtIn
                // set, so clicking it never starts a download. Its icon still loads from the API
                // server.
                EmojiSetItem apple = new EmojiSetItem();
                apple.name = "Apple";
                apple.shortName = "apple";
                apple.size = "0";
                apple.icon = AppSettings.getApiUrlServer() + "emoji/apple/apple.png";
                apple.url = "";
                apple.builtIn = true;
                items.add(apple);
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject = jArray.getJSONObject(i);
                    String name = jsonObject.getString("name");
                    String shortName = jsonObject.getString("shortName");
                    String size = jsonObject.getString("size");
                    // A missing or mistyped key throws JSONException, which stops the loop.
                    // Entries added before it stay in items, but the adapter is not notified.
                    int version = jsonObject.getInt("version");
                    String img = jsonObject.getString("img");
                    String url = jsonObject.getString("url");
                    boolean active = jsonObject.getBoolean("active");

                    EmojiSetItem o = new EmojiSetItem();
                    o.name = name;
                    o.shortName = shortName;
                    o.size = size;
                    o.version = version;
                    // img and url are relative paths appended to the API server address.
                    o.icon = AppSettings.getApiUrlServer() + img;
                    o.url = AppSettings.getApiUrlServer() + url;

                    // Sets marked inactive are parsed but left out of the list.
                    if (active) {
                        items.add(o);
                    }
                }

                // progressView and adapter are assigned in createView. If the reply lands before
                // that, the NullPointerException is printed here after items was already filled.
                progressView.g();
                adapter.notifyDataSetChanged();
            } catch (JSONException err) {
                err.printStackTrace();
            } catch (NullPointerException err) {
                err.printStackTrace();
            }
        } catch (NullPointerException err) {
            err.printStackTrace();
        }

    }

    /**
     * Load failures are dropped, so the progress view stays as it was and no items are added.
     */
    private static void ignoreError(VolleyError error) {

    }

    @SuppressLint("NotifyDataSetChanged")
    private void applyTheme() {
        container.setBackgroundColor(Theme.getColor(Theme.z6));
        adapter.notifyDataSetChanged();
    }

    public static void applyThemeCallback(EmojiSetSheet emojiSetSheet) {
        emojiSetSheet.applyTheme();
    }

    @Override
    public ArrayList getThemeDescriptions() {
        return SimpleThemeDescription.createThemeDescriptions(
                new EmojiThemeDelegate(this),
                Theme.D5,
                Theme.f6,
                Theme.Y5,
                Theme.I5,
                Theme.z6,
                Theme.a6,
                Theme.N6,
                Theme.F5,
                Theme.G5,
                Theme.n6,
                Theme.o6,
                Theme.p6,
                Theme.q6
        );
    }

    @Override
    public View createView(Context context) {
        actionBar.setTitle(LocaleController.getString("EmojiSet", R.string.EmojiSet));
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setActionBarMenuOnItemClick(new EmojiSetActionBarClick(this));

        // Runs before any click can reach downloadEmojiSet, since clicks only arrive once this
        // view exists.
        PRDownloader.initialize(getParentActivity());

        LinearLayout lnr = new LinearLayout(context);
        lnr.setOrientation(LinearLayout.VERTICAL);

        progressView = new xs0(context);
        lnr.addView(progressView, LayoutHelper.createFrame(-1, -1));

        emojiList = new RecyclerListView(context);

        // The progress view is the list's empty view, shown while the adapter has no rows.
        emojiList.setEmptyView(progressView);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        emojiList.setLayoutManager(layoutManager);
        emojiList.setAdapter(adapter = new EmojiListAdapter(this, context));

        emojiList.setOnItemClickListener((view, itemIndex) -> onEmojiSetClicked(view, itemIndex));

        lnr.addView(emojiList, LayoutHelper.createLinear(-1, -1));

        container = lnr;

        fragmentView = container;

        applyTheme();
        progressView.e();
        return container;
    }


    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        // The request starts here, before createView, so the reply may arrive before or after the
        // views exist.
        loadEmojiList();
        return true;
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
    }

    public void loadEmojiList() {
        // Each call makes a new queue, and the finished listener stops it after its single
        // request.
        RequestQueue queue = Volley.newRequestQueue(ApplicationLoader.applicationContext);
        String url = AppSettings.getApiUrlServer() + "emoji_list";

        AuthTokenRequest stringRequest = new AuthTokenRequest(
                this, Request.Method.POST, url,
                this::parseEmojiList,
                error -> ignoreError(error)
        );

        stringRequest.setShouldCache(true);
        // 2500 ms timeout and one retry. With multiplier 1 Volley grows the retry's timeout to
        // 5000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(2500, 1, 1));
        // The queue's threads end once the request is done.
        queue.addRequestFinishedListener(finished -> queue.stop());
        queue.add(stringRequest);
    }
}
