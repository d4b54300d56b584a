/*
 * Shows game categories in a two-column grid and builds a GameListFragment for the one tapped.
 * Creating the fragment POSTs for the category list. The decoded response is parsed into
 * DownloadInfo items and appended to categories. The response handler then uses emptyView and
 * adapter, both of which createView sets. A tap reads the item at that grid position, and its id
 * and a locale-dependent name go into the bundle for the next fragment.
 */
package app.settings;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.Cells.ThemeCell;
import org.telegram.ui.Components.EmptyTextProgressView;
import org.telegram.ui.Components.FillLastGridLayoutManager;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

import cells.ThemeView;

import app.adconfig.AppSettings;
import app.adconfig.StringCodec;

public class GameCategoriesFragment extends BaseFragment {

    /**
     * Filled only by parseCategories and read by grid position in openCategory. Nothing is
     * removed, so each successful response appends to the items already held.
     */
    final ArrayList categories = new ArrayList<>();
    private EmptyTextProgressView emptyView;
    private UserListAdapter2 adapter;
    private RecyclerListView recyclerView;

    // A failed request stops the spinner, once createView has made it.
    private void ignoreError(VolleyError error) {
        if (emptyView != null) {
            emptyView.g();
        }
    }

    /**
     * label must hold a decimal integer, since parseInt turns it into category_id and throws
     * NumberFormatException otherwise. In RTL locales, the namefa value stored in fileName is
     * passed as name; otherwise it is the nameen value stored in sizeText.
     */
    private void openCategory(View view, int position) {
        DownloadInfo category = (DownloadInfo) this.categories.get(position);
        Bundle gamesBundle = new Bundle();
        gamesBundle.putInt("category_id", Integer.parseInt(category.label));
        gamesBundle.putString("name", (LocaleController.isRTL ? category.fileName : category.sizeText));
        this.v2(new GameListFragment(gamesBundle));
    }

    /**
     * Expects a JSON array of objects with string fields namefa, nameen, img and id. A
     * JSONException partway through keeps the items already appended but skips both calls after
     * the loop.
     */
    private void parseCategories(String categoriesResponse) {
        try {
            categoriesResponse = StringCodec.decode(categoriesResponse);
            try {
                JSONArray categoryArray = new JSONArray(categoriesResponse);
                for (int i = 0; i < categoryArray.length(); i++) {
                    JSONObject wallJson = categoryArray.getJSONObject(i);
                    String categoryFaName = wallJson.getString("namefa");
                    String categoryEnName = wallJson.getString("nameen");
                    String categoryImg = wallJson.getString("img");
                    String categoryId = wallJson.getString("id");
                    // DownloadInfo fields are reused: fileName gets namefa, sizeText nameen, url
                    // the image value and label the id, and openCategory reads them back with the
                    // same mapping.
                    DownloadInfo item = new DownloadInfo();
                    item.fileName = categoryFaName;
                    item.sizeText = categoryEnName;
                    item.url = categoryImg;
                    item.label = categoryId;
                    categories.add(item);
                }
                this.emptyView.g();
                this.adapter.n();
            } catch (JSONException exception) {
                exception.printStackTrace();
            } catch (NullPointerException nullExcept) {
                nullExcept.printStackTrace();
            }
        } catch (NullPointerException nullExcept) {
            nullExcept.printStackTrace();

        }
    }

    /**
     * Pairs views with theme keys so a theme change recolours them. recyclerView, emptyView and
     * actionBar are read when the list is built, so it only has real targets after createView has
     * run.
     */
    @Override
    public ArrayList getThemeDescriptions() {
        ArrayList<ThemeDescription> themeDescriptions = new ArrayList<>();
        themeDescriptions.add(new ThemeDescription(this.recyclerView, ThemeDescription.u, new Class[]{ThemeCell.class, ThemeView.class}, null, null, null, Theme.D5));
        themeDescriptions.add(new ThemeDescription(this.fragmentView, ThemeDescription.q, null, null, null, null, Theme.z6));
        themeDescriptions.add(new ThemeDescription(this.actionBar, ThemeDescription.q, null, null, null, null, Theme.P7));
        themeDescriptions.add(new ThemeDescription(this.recyclerView, ThemeDescription.F, null, null, null, null, Theme.P7));
        themeDescriptions.add(new ThemeDescription(this.actionBar, ThemeDescription.w, null, null, null, null, Theme.S7));
        themeDescriptions.add(new ThemeDescription(this.actionBar, ThemeDescription.x, null, null, null, null, Theme.X7));
        themeDescriptions.add(new ThemeDescription(this.actionBar, ThemeDescription.y, null, null, null, null, Theme.Q7));
        themeDescriptions.add(new ThemeDescription(this.recyclerView, ThemeDescription.C, null, null, null, null, Theme.I5));
        themeDescriptions.add(new ThemeDescription(this.recyclerView, 0, new Class[]{View.class}, Theme.m0, null, null, Theme.C6));
        themeDescriptions.add(new ThemeDescription(this.emptyView, ThemeDescription.s, null, null, null, null, Theme.B6));
        themeDescriptions.add(new ThemeDescription(this.emptyView, ThemeDescription.B, null, null, null, null, Theme.H5));
        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{ThemeView.class}, new String[]{"imageView"}, null, null, null, Theme.tg));
        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{ThemeView.class}, null, new Drawable[]{Theme.e1}, null, Theme.W8));
        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{ThemeView.class}, null, new Drawable[]{Theme.b1}, null, Theme.V8));
        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{ThemeView.class}, Theme.P0, null, null, Theme.Z5));
        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{ThemeView.class}, Theme.O0, null, null, Theme.O5));
        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{ThemeView.class}, null, new Paint[]{Theme.D0[0], Theme.D0[1], Theme.F0}, null, null, Theme.u8));
        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{ThemeView.class}, null, new Paint[]{Theme.E0[0], Theme.E0[1], Theme.G0}, null, null, Theme.w8));
        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{ThemeView.class}, null, Theme.t0, null, Theme.h7));
        return themeDescriptions;
    }

    @Override
    public View createView(Context context) {
        this.fragmentView = new FrameLayout(context);
        this.actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        this.actionBar.setAllowOverlayTitle(false);
        this.actionBar.setTitle(LocaleController.getString("GamesCategory", R.string.GamesCategory));
        this.actionBar.setActionBarMenuOnItemClick(new BackMenuListener(this));
        this.fragmentView = new FrameLayout(context);
        ((FrameLayout) this.fragmentView).setBackgroundColor(Theme.E1(Theme.z6));
        this.emptyView = new EmptyTextProgressView(context);
        ((FrameLayout) this.fragmentView).addView(this.emptyView, LayoutHelper.b(-1, -1.0f));
        this.recyclerView = new RecyclerListView(context);
        // The spinner view doubles as the grid's empty view, and it is also the view the error and
        // response handlers act on.
        this.recyclerView.setEmptyView(this.emptyView);
        this.recyclerView.setLayoutManager(new FillLastGridLayoutManager(context, 2, AndroidUtilities.dp(58.0f), this.recyclerView));
        this.recyclerView.setAdapter(this.adapter = new UserListAdapter2(this, context));
        // In View's constants, scrollbar position 1 is left and 2 is right, so the scrollbar moves
        // to the left side in RTL locales.
        this.recyclerView.setVerticalScrollbarPosition(LocaleController.isRTL ? 1 : 2);
        ((FrameLayout) this.fragmentView).addView(this.recyclerView, LayoutHelper.b(-1, -1.0f));
        this.recyclerView.setOnItemClickListener((view, i) -> openCategory(view, i));
        this.emptyView.e();
        return this.fragmentView;
    }

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        loadCategories();
        return true;
    }

    /**
     * Starts a new Volley queue on every call. Failures go to ignoreError, so on error the list
     * stays empty, the spinner stops and nothing is retried after the policy gives up.
     */
    public void loadCategories() {
        RequestQueue requestQueue = Volley.newRequestQueue(ApplicationLoader.applicationContext);
        String url = AppSettings.getApiUrlServer() + "category_game_list";

        TokenRequest3 stringRequest = new TokenRequest3(
                this, Request.Method.POST,
                url,
                this::parseCategories,
                this::ignoreError
        );
        // Unlike the exchange-rate request in DonateView, this response may be kept in Volley's
        // cache.
        stringRequest.setShouldCache(true);
        // The first attempt gets 2500 ms and there is one retry; with backoff multiplier 1, Volley
        // doubles that retry's timeout to 5000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(2500, 1, 1f));
        // The queue's threads end once the request is done.
        requestQueue.addRequestFinishedListener(finished -> requestQueue.stop());
        requestQueue.add(stringRequest);
    }

}
