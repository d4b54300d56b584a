/*
 * Shows the games of one category as a list screen. The arguments give a category id and a title.
 * startLoad posts a request, parseGames turns the decoded JSON reply into StringTriple rows, and
 * updateList recomputes the row indices and refreshes the adapter. While isPaused is set,
 * updateList stores itself in pendingAction, and q2 runs it once the flag is cleared. Tapping a
 * game row opens its URL in a pushed rh4 fragment or through openInBrowser. openInBrowser uses
 * custom tabs only when that setting is on and no non-browser app handles the link; otherwise it
 * sends a plain VIEW intent.
 */
package app.settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.BuildVars;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.ShareBroadcastReceiver;
import org.telegram.messenger.SharedConfig;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.Cells.cc_2;
import org.telegram.ui.Cells.i6_2;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.ct0;
import org.telegram.ui.Components.xs0;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.rh4;

import pd.LinkHelper;

import uc.UserRowCell;

import app.adconfig.AppSettings;
import app.adconfig.StringCodec;

public class GameListFragment extends BaseFragment {

    private MembersAdapter adapter;
    private xs0 emptyView;
    private RecyclerListView listView;
    /**
     * Read from the arguments' category_id, which is 0 when absent, and appended to the request
     * path.
     */
    private int categoryId;
    private String categoryName;

    private Context context;
    int offset = 0;
    /**
     * Entry count of the last parsed reply only; updateList compares it with 15 to set
     * hasMoreItems.
     */
    int pageSize;

    /**
     * Adapter positions set by recalcIndices: game rows fill [itemsStart, itemsEnd), loadMoreIndex
     * is the footer row or -1, and itemCount is the total row count.
     */
    int itemsStart, itemsEnd, loadMoreIndex, itemCount;
    /**
     * isLoading blocks a second startLoad while a request is out; updateList and onGamesError
     * clear it.
     */
    boolean hasMoreItems, isLoading;
    /**
     * Set only by updateList; until then, startLoad calls emptyView.e() when a load begins.
     */
    private boolean isFirstLoad;
    /**
     * isPaused is set by s2 and cleared by q2; while it holds, updateList parks itself in
     * pendingAction instead of touching the adapter.
     */
    private boolean isPaused;
    private Runnable pendingAction;


    public GameListFragment(Bundle args) {
        super(args);
    }

    /**
     * Game rows in display order: first holds the name, second the URL and imageUrl the picture.
     * Nothing here clears the list, so each reply appends to it, and with ads on some entries
     * appear twice.
     */
    final ArrayList<StringTriple> items = new ArrayList<>();

    /**
     * Decodes the body, then reads a JSON array of objects with name, url and img. A missing key
     * throws and stops the loop, which keeps the entries already added but skips updateList. An
     * empty array goes to updateList at once.
     */
    private void parseGames(String body) {
        try {
            String decryptedGames = StringCodec.decode(body);
            try {
                JSONArray jsonArray = new JSONArray(decryptedGames);
                // pageSize counts this reply alone, not the rows already held in items.
                pageSize = jsonArray.length();
                if (pageSize == 0) updateList();
                for (int i = 0; i < pageSize; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String name = jsonObject.getString("name");
                    String url = jsonObject.getString("url");
                    String img = jsonObject.getString("img");

                    StringTriple item = new StringTriple();
                    item.first = name;
                    item.second = url;
                    item.imageUrl = img;
                    items.add(item);
                    // a repeated entry reserves the slot used for the ad row
                    if(((items.size() % 10) == 0 || i == 0) && AppSettings.adsEnabled()) items.add(item);
                    // updateList runs once, after the last entry; for a reply of three entries
                    // that is when i is 2.
                    if (i == pageSize - 1) updateList();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * A request error ends the load: the list keeps whatever items it already had, the spinner
     * stops and a later load may start.
     */
    private void onGamesError(com.android.volley.VolleyError error) {
        isLoading = false;
        if (emptyView != null) {
            emptyView.g();
        }
    }


    private void openLink(Context context, String weburl, String title) {
        // The rh4 path needs API 21 or higher and rh4.B3() returning true. Even then it pushes
        // only when this fragment is the last entry of r's fragment stack, so a tap while another
        // fragment sits above it opens nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && rh4.B3()) {
            if (r.getFragmentStack().get(r.getFragmentStack().size() - 1) == this) {
                v2(new rh4(weburl, title, true));
            }
        } else openInBrowser(context, weburl);
    }

    private void openInBrowser(Context context, String url) {
        Uri data = Uri.parse(url);
        if (context != null && data != null) {
            boolean[] forceBrowser = {false};
            String scheme = null;
            // The one-element array lets isInternalUri report forceBrowser back. That flag later
            // forces custom tabs, while internalUri sends the plain intent to LaunchActivity.
            boolean internalUri = LinkHelper.isInternalUri(data, forceBrowser);

            try {
                // A null scheme becomes an empty string so the comparisons work; only http and
                // https links are normalized, which lowercases the scheme.
                scheme = data.getScheme() != null ? data.getScheme().toLowerCase() : "";
                if ("http".equals(scheme) || "https".equals(scheme)) {
                    try {
                        data = data.normalizeScheme();
                    } catch (Exception e) {
                        FileLog.e(e);
                    }
                }

                String[] browserPackageNames = null;
                Intent browserIntent;
                List<ResolveInfo> browsers;
                if (SharedConfig.customTabs) {
                    try {
                        // Apps that resolve a generic web address are taken as the browser set;
                        // any failure leaves browserPackageNames null.
                        browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com"));
                        browsers = context.getPackageManager().queryIntentActivities(browserIntent, 0);
                        if (!browsers.isEmpty()) {
                            browserPackageNames = new String[browsers.size()];

                            for(int i = 0; i < browsers.size(); ++i) {
                                ResolveInfo resolveInfo = browsers.get(i);
                                browserPackageNames[i] = resolveInfo.activityInfo.packageName;
                                if (BuildVars.LOGS_ENABLED) {
                                    FileLog.d("default browser name = " + browserPackageNames[i]);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }

                    List list = null;

                    try {
                        browserIntent = new Intent(Intent.ACTION_VIEW, data);
                        list = context.getPackageManager().queryIntentActivities(browserIntent, 0);
                        int i;
                        // Browsers are dropped from this link's handlers, leaving only apps that
                        // claim the link itself. Stepping i back after a removal stops the next
                        // entry being skipped: [browser, app] removes index 0, then rechecks index
                        // 0, which is now the app.
                        if (browserPackageNames != null) {
                            for(i = 0; i < list.size(); ++i) {
                                ResolveInfo resolveInfo = (ResolveInfo)list.get(i);

                                for(String name : browserPackageNames) {
                                    if (name.equals(resolveInfo.activityInfo.packageName)) {
                                        list.remove(i);
                                        --i;
                                        break;
                                    }
                                }
                            }
                        } else {
                            // Without a browser set, any package whose name contains browser or
                            // chrome counts as a browser.
                            for(i = 0; i < list.size(); ++i) {
                                ResolveInfo resolveInfo = (ResolveInfo)list.get(i);
                                String name = resolveInfo.activityInfo.packageName.toLowerCase();
                                if (name.contains("browser") || name.contains("chrome")) {
                                    list.remove(i);
                                    --i;
                                }
                            }
                        }

                        if (BuildVars.LOGS_ENABLED) {
                            for(int j = 0; j < list.size(); ++j) {
                                FileLog.d("device has " + ((ResolveInfo)list.get(j)).activityInfo.packageName + " to open " + data.toString());
                            }
                        }
                    } catch (Exception e) {
                    }

                    // no other app handles the link, so it opens in custom tabs
                    if (forceBrowser[0] || list == null || list.isEmpty()) {
                        browserIntent = new Intent(ApplicationLoader.applicationContext, ShareBroadcastReceiver.class);
                        browserIntent.setAction(Intent.ACTION_SEND);
                        // The custom tab is built on LinkHelper.getTabsSession() and launched on
                        // data; the return skips the VIEW intent below.
                        rd.i_2 builder = new rd.i_2(LinkHelper.getTabsSession());
                        builder.f(Theme.E1(Theme.p8));
                        builder.e(true);
                        builder.c();
                        rd.j_2 customTabsIntent = builder.b();
                        customTabsIntent.b();
                        customTabsIntent.a(context, data);
                        return;
                    }
                }
            } catch (Exception e) {
                FileLog.e(e);
            }

            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, data);
                // Links judged internal go to this app's LaunchActivity rather than to whatever
                // app handles the URL.
                if (internalUri) {
                    browserIntent.setComponent(new ComponentName(context.getPackageName(), LaunchActivity.class.getName()));
                }

                // These are the standard browser extras for opening a new tab and for tagging the
                // calling app by its package name.
                browserIntent.putExtra("create_new_tab", true);
                browserIntent.putExtra("com.android.browser.application_id", context.getPackageName());
                context.startActivity(browserIntent);
            } catch (Exception e) {
                FileLog.e(e);
            }

        }
    }

    private void updateList() {
        if(!isPaused) {
            // A reply of exactly 15 entries leaves hasMoreItems false, which adds the footer row
            // and lets startLoad run again. Any other size, 0 included, sets it true, and
            // startLoad then returns at once.
            hasMoreItems = pageSize != 15;
            isLoading = false;
            isFirstLoad = true;
            if (emptyView != null) {
                emptyView.g();
            }
            // Indices are recomputed before notifyDataSetChanged so that the adapter reads the new
            // counts.
            recalcIndices();
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        } else {
            pendingAction = this::updateList;
        }
    }

    /**
     * Example: 12 items with hasMoreItems false give itemsStart 0, itemsEnd 12, loadMoreIndex 12
     * and itemCount 13; with hasMoreItems true, itemCount is 12. An empty list sets every index to
     * -1 and itemCount to 0.
     */
    private void recalcIndices() {
        int pos = 0;
        if (!items.isEmpty()) {
            itemsStart = pos;
            itemsEnd = (pos += items.size());
            if (!hasMoreItems) {
                loadMoreIndex = pos;
                pos++;
            } else {
                loadMoreIndex = -1;
            }
        } else {
            itemsEnd = itemsStart = -1;
            loadMoreIndex = -1;
        }
        itemCount = pos;
    }

    final void startLoad() {
        // The first call from h2 passes because both flags start false.
        if(isLoading || hasMoreItems) return;
        isLoading = true;
        // The emptyView.e() call happens only once the view exists and only before isFirstLoad is
        // set.
        if (emptyView != null && !isFirstLoad) {
            emptyView.e();
        }
        requestGames();
    }


    private void onItemClick(View view, int position) {
        // With an empty list both bounds are -1, so every position returns here; the footer at
        // itemsEnd is excluded as well. Since itemsStart is 0, position indexes items directly.
        if (position < itemsStart || position >= itemsEnd) return;
        else if (getParentActivity() != null) {
            // ad slots are not clickable
            if (position % 10 == 0 && AppSettings.adsEnabled()) return;
            openLink(context, items.get(position).second, items.get(position).first);
        }
    }

    @Override
    public ArrayList D1() {
        ArrayList<ThemeDescription> themeDescriptions = new ArrayList<>();
        themeDescriptions.add(new ThemeDescription(this.listView, ThemeDescription.u, new Class[]{UserRowCell.class}, null, null, null, Theme.D5));
        themeDescriptions.add(new ThemeDescription(this.q, ThemeDescription.q, null, null, null, null, Theme.z6));
        themeDescriptions.add(new ThemeDescription(this.listView, ThemeDescription.v, new Class[]{i6_2.class, cc_2.class}, null, null, null, Theme.A6));
        themeDescriptions.add(new ThemeDescription(this.s, ThemeDescription.q, null, null, null, null, Theme.P7));
        themeDescriptions.add(new ThemeDescription(this.listView, ThemeDescription.F, null, null, null, null, Theme.P7));
        themeDescriptions.add(new ThemeDescription(this.s, ThemeDescription.w, null, null, null, null, Theme.S7));
        themeDescriptions.add(new ThemeDescription(this.s, ThemeDescription.x, null, null, null, null, Theme.X7));
        themeDescriptions.add(new ThemeDescription(this.s, ThemeDescription.y, null, null, null, null, Theme.Q7));
        themeDescriptions.add(new ThemeDescription(this.listView, ThemeDescription.C, null, null, null, null, Theme.I5));
        themeDescriptions.add(new ThemeDescription(this.listView, 0, new Class[]{View.class}, Theme.m0, null, null, Theme.C6));
        themeDescriptions.add(new ThemeDescription(this.emptyView, ThemeDescription.s, null, null, null, null, Theme.B6));
        themeDescriptions.add(new ThemeDescription(this.emptyView, ThemeDescription.B, null, null, null, null, Theme.H5));
        themeDescriptions.add(new ThemeDescription(this.listView, 0, new Class[]{i6_2.class}, new String[]{"progressBar"}, null, null, null, Theme.H5));
        themeDescriptions.add(new ThemeDescription(this.listView, 0, new Class[]{UserRowCell.class}, new String[]{"textView"}, null, null, null, Theme.f6));
        themeDescriptions.add(new ThemeDescription(this.listView, 0, new Class[]{UserRowCell.class}, new String[]{"valueTextView"}, null, null, null, Theme.Y5));
        themeDescriptions.add(new ThemeDescription(this.listView, ThemeDescription.v, new Class[]{cc_2.class}, null, null, null, Theme.A6));
        themeDescriptions.add(new ThemeDescription(this.listView, 0, new Class[]{cc_2.class}, new String[]{"textView"}, null, null, null, Theme.a6));
        themeDescriptions.add(new ThemeDescription(this.listView, 0, new Class[]{UserRowCell.class}, new String[]{"deleteButton"}, null, null, null, Theme.vg));
        themeDescriptions.add(new ThemeDescription(this.listView, ThemeDescription.H | ThemeDescription.G, new Class[]{UserRowCell.class}, new String[]{"deleteButton"}, null, null, null, Theme.vg));
        themeDescriptions.add(new ThemeDescription(this.listView, 0, new Class[]{UserRowCell.class}, new String[]{"addButton"}, null, null, null, Theme.wg));
        themeDescriptions.add(new ThemeDescription(this.listView, ThemeDescription.H, new Class[]{UserRowCell.class}, new String[]{"addButton"}, null, null, null, Theme.tg));
        themeDescriptions.add(new ThemeDescription(this.listView, ThemeDescription.H | ThemeDescription.G, new Class[]{UserRowCell.class}, new String[]{"addButton"}, null, null, null, Theme.ug));
        return themeDescriptions;
    }

    @Override
    public View U0(Context context) {
        // Kept for onItemClick, which passes it to openLink.
        this.context = context;
        this.s.setBackButtonImage(R.drawable.ic_ab_back);
        this.s.setAllowOverlayTitle(true);
        this.s.setTitle(categoryName);
        this.s.setActionBarMenuOnItemClick(new GameListMenuClickListener(this));

        adapter = new MembersAdapter(this, context);

        this.q = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) this.q;
        this.q.setBackgroundColor(Theme.E1(Theme.z6));
        this.emptyView = new xs0(context);
        this.emptyView.setText(LocaleController.getString("GamesEmpty", R.string.GamesEmpty));
        // emptyView is added before listView, so the list draws above it in the FrameLayout.
        frameLayout.addView(this.emptyView, LayoutHelper.b(-1, -1.0f));
        // A load may already be out when the view is built, so emptyView's starting call follows
        // isLoading.
        if (isLoading) {
            emptyView.e();
        } else {
            emptyView.g();
        }

        this.listView = new RecyclerListView(context);
        this.listView.setFocusable(true);
        this.listView.setEmptyView(this.emptyView);
        this.listView.setLayoutManager(new ct0(context, 3, AndroidUtilities.dp(58.0f), this.listView));
        // 1 and 2 are View's left and right scrollbar positions, so the bar sits on the left in
        // RTL locales.
        this.listView.setVerticalScrollbarPosition(LocaleController.isRTL ? 1 : 2);
        frameLayout.addView(this.listView, LayoutHelper.b(-1, -1.0f));
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener((view, i) -> onItemClick(view, i));

        return this.q;
    }


    @Override
    public boolean h2() {
        super.h2();
        // category_id defaults to 0. recalcIndices then runs right after startLoad, so the indices
        // are set before any reply, all -1 while items is empty.
        categoryId = this.x_3.getInt("category_id", 0);
        categoryName = this.x_3.getString("name");
        startLoad();
        recalcIndices();
        return true;
    }

    @Override
    public void o2() {
        super.o2();
        if (adapter != null) {
            adapter.n();
        }
    }
    @Override
    public void q2(boolean isOpen, boolean backward) {
        // Clearing isPaused first lets the deferred updateList apply, instead of deferring itself
        // again.
        isPaused = false;
        if(pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    @Override
    public void s2(boolean isOpen, boolean backward) {
        isPaused = true;
    }


    public void requestGames() {

        // Each call builds its own queue rather than sharing one.
        final com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(ApplicationLoader.applicationContext);
        // For categoryId 7 the URL is AppSettings.getApiUrlServer() followed by game_list/7.
        String url = AppSettings.getApiUrlServer() + "game_list/" + categoryId;
        // A POST request; TokenRequest4 receives this fragment, with parseGames handling the body
        // and onGamesError handling failures.
        final com.android.volley.Request request = new TokenRequest4(this, com.android.volley.Request.Method.POST, url, this::parseGames, this::onGamesError);
        request.setShouldCache(false);
        // The first try waits 2500 ms, and Volley allows one retry whose timeout grows by the
        // multiplier 1 to 5000 ms.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(2500, 1, 1f));
        // The queue's threads end once the request is done.
        requestQueue.addRequestFinishedListener(finished -> requestQueue.stop());
        requestQueue.add(request);

    }
}
