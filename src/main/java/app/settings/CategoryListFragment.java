/*
 * Shows a list of channel categories fetched from the server and opens a channel list for the one
 * tapped. U0 builds the layout with an empty view and the recycler list, and h2 then starts
 * loadCategories. The Volley response goes to parseCategories, which decodes it, appends Category
 * entries to the shared categories list and refreshes the adapter. Taps index that same list by
 * row position.
 */
package app.settings;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.xs0;

import app.cells.CategoryCell;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.Volley;

import app.adconfig.AppSettings;
import app.adconfig.StringCodec;

public class CategoryListFragment extends BaseFragment {

    private xs0 emptyView;
    private RecyclerListView recyclerView;
    private UserListAdapter adapter;

    /**
     * Raw list of Category objects that parseCategories appends to and onCategoryClicked reads by
     * position.
     */
    final ArrayList categories = new ArrayList<>();

    /**
     * Collects ThemeDescription entries that tie the fragment's views and the parts of each
     * CategoryCell to theme colour keys.
     */
    @Override
    public ArrayList D1() {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(new ThemeDescription(recyclerView, ThemeDescription.u, new Class[]{org.telegram.ui.Cells.k6_2.class, CategoryCell.class}, null, null, null, Theme.D5));

        arrayList.add(new ThemeDescription(q, ThemeDescription.q, null, null, null, null, Theme.z6));

        arrayList.add(new ThemeDescription(s, ThemeDescription.q, null, null, null, null, Theme.P7));
        arrayList.add(new ThemeDescription(recyclerView, ThemeDescription.F, null, null, null, null, Theme.P7));
        arrayList.add(new ThemeDescription(s, ThemeDescription.w, null, null, null, null, Theme.S7));
        arrayList.add(new ThemeDescription(s, ThemeDescription.x, null, null, null, null, Theme.X7));
        arrayList.add(new ThemeDescription(s, ThemeDescription.y, null, null, null, null, Theme.Q7));

        arrayList.add(new ThemeDescription(recyclerView, ThemeDescription.C, null, null, null, null, Theme.I5));
        arrayList.add(new ThemeDescription(recyclerView, 0, new Class[]{View.class}, Theme.m0, null, null, Theme.C6));

        arrayList.add(new ThemeDescription(emptyView, ThemeDescription.s, null, null, null, null, Theme.B6));

        arrayList.add(new ThemeDescription(emptyView, ThemeDescription.B, null, null, null, null, Theme.H5));

        arrayList.add(new ThemeDescription(recyclerView, 0, new Class[]{CategoryCell.class}, new String[]{"imageView"}, null, null, null, Theme.tg));
        arrayList.add(new ThemeDescription(recyclerView, 0, new Class[]{CategoryCell.class}, null, new Drawable[]{Theme.e1}, null, Theme.W8));
        arrayList.add(new ThemeDescription(recyclerView, 0, new Class[]{CategoryCell.class}, null, new Drawable[]{Theme.b1}, null, Theme.V8));
        arrayList.add(new ThemeDescription(recyclerView, 0, new Class[]{CategoryCell.class}, Theme.P0, null, null, Theme.Z5));
        arrayList.add(new ThemeDescription(recyclerView, 0, new Class[]{CategoryCell.class}, Theme.O0, null, null, Theme.O5));
        arrayList.add(new ThemeDescription(recyclerView, 0, new Class[]{CategoryCell.class}, null, new Paint[]{Theme.D0[0], Theme.D0[1], Theme.F0}, null, null, Theme.u8));
        arrayList.add(new ThemeDescription(recyclerView, 0, new Class[]{CategoryCell.class}, null, new Paint[]{Theme.E0[0], Theme.E0[1], Theme.G0}, null, null, Theme.w8));
        arrayList.add(new ThemeDescription(recyclerView, 0, new Class[]{CategoryCell.class}, null, Theme.t0, null, Theme.h7));
        return arrayList;
    }

    @Override
    public View U0(Context context) {
        // q first gets a plain FrameLayout and is then replaced by main_layout below, so the
        // returned view is main_layout.
        q = new FrameLayout(context);

        s.setBackButtonImage(R.drawable.ic_ab_back);
        s.setAllowOverlayTitle(false);
        s.setTitle(LocaleController.getString("TV", R.string.TV));
        // Menu clicks go to an ActionBarMenuListener that is given this fragment.
        s.setActionBarMenuOnItemClick(new ActionBarMenuListener(this));

        adapter = new UserListAdapter(this, context);

        FrameLayout main_layout = new FrameLayout(context);
        main_layout.setBackgroundColor(Theme.E1(Theme.z6));
        q = main_layout;
        emptyView = new xs0(context);
        // A size of -1 is match_parent, so both children fill the frame; the list is added later,
        // so it draws above emptyView.
        main_layout.addView(emptyView, LayoutHelper.b(
                -1, -1.0F));

        recyclerView = new RecyclerListView(context);
        recyclerView.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // For right-to-left locales the scrollbar goes on the left.
        recyclerView.setVerticalScrollbarPosition(
                LocaleController.isRTL ? RecyclerListView.SCROLLBAR_POSITION_LEFT : RecyclerListView.SCROLLBAR_POSITION_RIGHT);

        main_layout.addView(recyclerView, LayoutHelper.b(
                -1, -1.0F));

        recyclerView.setOnItemClickListener((view, position) -> onCategoryClicked(view, position));

        // emptyView stays in the state set by e until parseCategories or logRequestError calls g.
        emptyView.e();

        return q;
    }

    private void onCategoryClicked(View view, int position) {
        // position must be a valid index into categories, or get throws IndexOutOfBoundsException.
        Category category = (Category) categories.get(position);

        Bundle args = new Bundle();
        // id is kept as a string, so a non-numeric id throws NumberFormatException here; an id of
        // "7" is passed as category_id 7.
        args.putInt("category_id", Integer.parseInt(category.id));
        v2(new ChannelListFragment(args));
    }

    @Override
    public boolean h2() {
        super.h2();
        // Every call starts a new request with its own queue.
        loadCategories();
        return true;
    }

    public void loadCategories() {
        // A new queue is made for each load and stopped once its request finishes, as set up
        // below.
        RequestQueue requestQueue = Volley.newRequestQueue(ApplicationLoader.applicationContext);
        // The endpoint is the configured server base with category_channel_list appended.
        String url = AppSettings.getApiUrlServer() + "category_channel_list";
        Request request = new AuthTokenRequest(this, Request.Method.POST, url, this::parseCategories, this::logRequestError);
        request.setShouldCache(true);
        // A 2500 ms timeout, one retry and a backoff multiplier of 1.0 give at most two tries,
        // each waiting 2500 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(2500, 1, 1.0f));
        // The queue's threads end once the request is done.
        requestQueue.addRequestFinishedListener(finished -> requestQueue.stop());
        // The finished listener is registered before the request is queued, so it is in place when
        // the request completes.
        requestQueue.add(request);
    }

    /**
     * An error leaves the list as it was and stops the spinner.
     */
    private void logRequestError(VolleyError error) {
        emptyView.g();
    }

    private void parseCategories(String response) {

        try {
            // The raw response goes through StringCodec.decode first; a NullPointerException there
            // reaches the outer catch and is only logged, without calling g.
            String decodedString = StringCodec.decode(response);
            try {
                // The decoded text must be a JSON array of objects; anything else throws
                // JSONException before any entry is added.
                JSONArray categoriesArray = new JSONArray(decodedString);

                for (int i = 0; i < categoriesArray.length(); i++) {
                    JSONObject categoryObject = categoriesArray.getJSONObject(i);
                    // All four keys are required. A missing one throws JSONException, which ends
                    // the loop. Entries added before it stay in the list and are shown.
                    String name = categoryObject.getString("namefa");
                    String nameEn = categoryObject.getString("nameen");
                    String image = categoryObject.getString("img");
                    String id = categoryObject.getString("id");

                    // For example, an object whose nameen is "News" and whose id is "4" becomes a
                    // Category with those strings, and every field is kept as a string.
                    Category category = new Category();
                    category.nameFa = name;
                    category.nameEn = nameEn;
                    category.imageUrl = image;
                    category.id = id;

                    // Entries are only appended; nothing in this method clears the list.
                    categories.add(category);
                }
                // On success, g and n run only once the whole array has been read.
                emptyView.g();
                adapter.n();
            } catch (JSONException e) {
                // A JSON failure still runs g and n, so the rows parsed before it are shown.
                e.printStackTrace();
                emptyView.g();
                adapter.n();
            } catch (NullPointerException e) {
                // A NullPointerException in this block is logged without calling g or n.
                e.printStackTrace();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

}
