/*
 * Fetches a sticker category list from the app's API server with Volley and shows it in a
 * RecyclerListView whose empty view is a loading indicator. U0 builds the views and starts the
 * indicator, and h2 starts loadCategories. The response is decoded, parsed into Category objects
 * appended to categories, and then the indicator is stopped and adapter.n() is called.
 * parseCategories uses loadingView and adapter from U0; a NullPointerException from their absence
 * is caught and printed. Tapping an item opens ArchivedStickersFragment with that category's id
 * and name.
 */
package app.settings;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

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
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.ct0;
import org.telegram.ui.Components.xs0;

import app.adconfig.AppSettings;
import app.adconfig.StringCodec;
import app.cells.CategoryCell;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

public class StickerCategoryFragment extends BaseFragment {

    private RecyclerListView recyclerView;
    private StickerCategoryAdapter adapter;
    private xs0 loadingView;

    /**
     * Raw, package-visible list of Category objects. parseCategories appends to it and
     * openCategory indexes it by clicked position.
     */
    final ArrayList categories = new ArrayList<>();

    /**
     * The clicked position indexes categories directly, so it must match the order in which
     * parseCategories added the entries.
     */
    private void openCategory(View view, int position) {
        Category category = (Category) categories.get(position);
        Bundle bundle = new Bundle();
        // Ids are kept as strings, so "12" becomes 12. A non-numeric id makes parseInt throw
        // NumberFormatException, which nothing here catches.
        bundle.putInt("category_id", Integer.parseInt(category.id));
        bundle.putString("name", LocaleController.isRTL ? category.nameFa : category.nameEn);
        v2(new ArchivedStickersFragment(bundle));
    }

    /**
     * Receives the raw response body through the Volley success lambda in loadCategories.
     */
    private void parseCategories(String response) {
        try {
            // The server response has to be decoded before it can be parsed as JSON
            response = StringCodec.decode(response);

            try {
                JSONArray jsonArray = new JSONArray(response);

                // Every element needs namefa, nameen, img and id. getString throws JSONException
                // on a missing key, which ends parsing with the earlier elements already in
                // categories and skips the indicator and adapter calls below.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String namefa = jsonObject.getString("namefa");
                    String nameen = jsonObject.getString("nameen");
                    String img = jsonObject.getString("img");
                    String id = jsonObject.getString("id");

                    Category object = new Category();
                    object.nameFa = namefa;
                    object.nameEn = nameen;
                    object.imageUrl = img;
                    object.id = id;

                    categories.add(object);
                }
                // The indicator is stopped and adapter.n() is called only after the whole array
                // has been added.
                loadingView.g();
                adapter.n();
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            } catch (NullPointerException ne) {
                ne.printStackTrace();
                return;
            }
        } catch (NullPointerException ne) {
            // This outer handler catches a NullPointerException from decoding. The inner handlers
            // cover the parse loop and the view calls.
            ne.printStackTrace();
        }
    }

    // A failed request stops the spinner.
    private void onCategoriesError(VolleyError error) {
        loadingView.g();
    }

    @Override
    public ArrayList D1() {
        // Pairs the recycler view, the fragment view q, the action bar s, the loading view and
        // CategoryCell parts with Theme color keys.
        ArrayList<ThemeDescription> themeDescriptions = new ArrayList<>();
        themeDescriptions.add(new ThemeDescription(recyclerView, ThemeDescription.u, new Class[]{org.telegram.ui.Cells.k6_2.class, CategoryCell.class}, null, null, null, Theme.D5));
        themeDescriptions.add(new ThemeDescription(q, ThemeDescription.q, null, null, null, null, Theme.z6));

        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.q, null, null, null, null, Theme.P7));
        themeDescriptions.add(new ThemeDescription(recyclerView, ThemeDescription.F, null, null, null, null, Theme.P7));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.w, null, null, null, null, Theme.S7));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.x, null, null, null, null, Theme.X7));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.y, null, null, null, null, Theme.Q7));

        themeDescriptions.add(new ThemeDescription(recyclerView, ThemeDescription.C, null, null, null, null, Theme.I5));
        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{View.class}, Theme.m0, null, null, Theme.C6));
        themeDescriptions.add(new ThemeDescription(loadingView, ThemeDescription.s, null, null, null, null, Theme.B6));
        themeDescriptions.add(new ThemeDescription(loadingView, ThemeDescription.B, null, null, null, null, Theme.H5));

        // Refers to a CategoryCell field by the string "imageView", so this entry depends on that
        // field keeping its name.
        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{CategoryCell.class}, new String[]{"imageView"}, null, null, null, Theme.tg));


        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{CategoryCell.class}, null, new Drawable[]{Theme.e1}, null, Theme.W8));
        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{CategoryCell.class}, null, new Drawable[]{Theme.b1}, null, Theme.V8));
        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{CategoryCell.class}, Theme.P0, null, null, Theme.Z5));
        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{CategoryCell.class}, Theme.O0, null, null, Theme.O5));
        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{CategoryCell.class}, null, new Paint[]{Theme.D0[0], Theme.D0[1], Theme.F0}, null, null, Theme.u8));
        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{CategoryCell.class}, null, new Paint[]{Theme.E0[0], Theme.E0[1], Theme.G0}, null, null, Theme.w8));
        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{CategoryCell.class}, null, Theme.t0, null, Theme.h7));
        return themeDescriptions;
    }

    @Override
    public View U0(Context context) {
        q = new FrameLayout(context);

        // Sets up the action bar's back icon and title, with item clicks handled by
        // StickerCategoryActionBarListener.
        s.setBackButtonImage(R.drawable.ic_ab_back);
        s.setAllowOverlayTitle(false);
        s.setTitle(LocaleController.getString("StickersCategory", R.string.StickersCategory));
        s.setActionBarMenuOnItemClick(new StickerCategoryActionBarListener(this));

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Theme.E1(Theme.z6));
        // This frame replaces the FrameLayout assigned to q at the top of U0 and is the view U0
        // returns.
        q = frameLayout;

        frameLayout.addView(loadingView = new xs0(context), LayoutHelper.b(-1, -1.0f));

        recyclerView = new RecyclerListView(context);
        // As the list's empty view, the indicator stands in for the list while categories has no
        // items.
        recyclerView.setEmptyView(loadingView);
        recyclerView.setLayoutManager(new ct0(context, 2, AndroidUtilities.dp(58), recyclerView));
        adapter = new StickerCategoryAdapter(this, context);
        recyclerView.setAdapter(adapter);
        recyclerView.setVerticalScrollbarPosition(LocaleController.isRTL ? RecyclerListView.SCROLLBAR_POSITION_LEFT : RecyclerListView.SCROLLBAR_POSITION_RIGHT);
        frameLayout.addView(recyclerView, LayoutHelper.b(-1, -1.0f));
        recyclerView.setOnItemClickListener((view, position) -> openCategory(view, position));

        // The indicator is started with e() after both views are added. parseCategories and
        // onCategoriesError later call g() on it.
        loadingView.e();
        return q;
    }

    @Override
    public boolean h2() {
        // The result of super.h2() is ignored and true is returned. Each call starts a new
        // category request.
        super.h2();
        loadCategories();
        return true;
    }

    public void loadCategories() {
        // A new queue is built for every load, from the application context.
        RequestQueue requestQueue = Volley.newRequestQueue(ApplicationLoader.applicationContext);
        String url = AppSettings.getApiUrlServer() + "category_sticker_list";
        // Method 1 is Volley's POST. The lambdas send the body to parseCategories and failures to
        // onCategoriesError.
        Request request = new StickerCategoryRequest(this, 1, url, response -> parseCategories((String) response), error -> onCategoriesError(error));
        request.setShouldCache(true);
        // Timeout 2500 ms, one retry, backoff multiplier 1: Volley adds timeout × multiplier, so
        // the retry waits 2500 + 2500 = 5000 ms, for at most two attempts.
        request.setRetryPolicy(new DefaultRetryPolicy(2500, 1, 1f));
        // The queue's threads end once the request is done.
        requestQueue.addRequestFinishedListener(finished -> requestQueue.stop());
        // The request is queued after the finished listener is registered, so that listener sees
        // its completion.
        requestQueue.add(request);
    }
}
