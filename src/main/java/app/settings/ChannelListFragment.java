/*
 * Lists the channels of one category and opens a tapped channel in VideoPlayerActivity, passing
 * its url and name as extras. Loading starts in h2, which reads category_id and calls
 * loadChannels; that POSTs to the API server's channel_list path. The reply is decoded by
 * StringCodec, parsed as a JSON array and appended as RowModel rows to channels, after which
 * emptyView.g() and adapter.n() are called; a request error calls only emptyView.g(). U0 builds
 * the frame holding emptyView and listView and calls emptyView.e() once. The channels list is the
 * shared state: parseChannels fills it and openChannel reads it by list position.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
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
import org.telegram.ui.Cells.k6_2;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.xs0;
import org.telegram.ui.VideoPlayerActivity;

import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.Volley;

import app.adconfig.AppSettings;
import app.adconfig.StringCodec;
import app.cells.ChannelCell;

public class ChannelListFragment extends BaseFragment {

    private RecyclerListView listView;
    private AvatarLoader adapter;
    /**
     * Read from the "category_id" argument in h2, defaulting to 0, and appended to the request
     * URL.
     */
    private int categoryId;
    /**
     * Holds RowModel entries; parseChannels only appends, so a later load adds to what earlier
     * loads left, and openChannel casts the entry at the tapped position.
     */
    final ArrayList channels = new ArrayList<>();
    private xs0 emptyView;


    public ChannelListFragment(Bundle args) {
        super(args);
    }


    /**
     * The tapped view is ignored; only the position picks the channel.
     */
    private void onItemClick(final Context context, View view, final int position) {
        openChannel(context, position);
    }

    /**
     * position must index an existing entry in channels, or get throws IndexOutOfBoundsException.
     */
    private void openChannel(final Context context, int position) {
        RowModel channel = (RowModel) channels.get(position);
        Intent tvIntent = new Intent(context, VideoPlayerActivity.class);
        tvIntent.putExtra("url", channel.link);
        tvIntent.putExtra("name", channel.title);
        context.startActivity(tvIntent);
    }

    /**
     * Returns a fresh list on each call, pairing listView, emptyView, q, s and ChannelCell parts
     * with Theme color keys.
     */
    @Override
    public ArrayList D1() {
        ArrayList<ThemeDescription> themeDescriptions = new ArrayList<>();
        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.u, new Class[]{k6_2.class, ChannelCell.class}, null, null, null, Theme.D5));
        themeDescriptions.add(new ThemeDescription(q, ThemeDescription.q, null, null, null, null, Theme.z6));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.q, null, null, null, null, Theme.P7));
        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.F, null, null, null, null, Theme.P7));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.w, null, null, null, null, Theme.S7));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.x, null, null, null, null, Theme.X7));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.y, null, null, null, null, Theme.Q7));
        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.C, null, null, null, null, Theme.I5));
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{View.class}, Theme.m0, null, null, Theme.C6));
        themeDescriptions.add(new ThemeDescription(emptyView, ThemeDescription.s, null, null, null, null, Theme.B6));
        themeDescriptions.add(new ThemeDescription(emptyView, ThemeDescription.B, null, null, null, null, Theme.H5));
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{ChannelCell.class}, new String[]{"imageView"}, null, null, null, Theme.tg));
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{ChannelCell.class}, null, new Drawable[]{Theme.e1}, null, Theme.W8));
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{ChannelCell.class}, null, new Drawable[]{Theme.b1}, null, Theme.V8));
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{ChannelCell.class}, Theme.P0, null, null, Theme.Z5));
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{ChannelCell.class}, Theme.O0, null, null, Theme.O5));
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{ChannelCell.class}, null, new Paint[]{Theme.D0[0], Theme.D0[1], Theme.F0}, null, null, Theme.u8));
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{ChannelCell.class}, null, new Paint[]{Theme.E0[0], Theme.E0[1], Theme.G0}, null, null, Theme.w8));
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{ChannelCell.class}, null, Theme.t0, null, Theme.h7));
        return themeDescriptions;
    }

    @Override
    public View U0(Context context) {
        q = new FrameLayout(context);
        s.setBackButtonImage(R.drawable.ic_ab_back);
        s.setAllowOverlayTitle(false);
        s.setTitle(LocaleController.getString("TV", R.string.TV));
        s.setActionBarMenuOnItemClick(new ActionBarMenuListener(this));
        adapter = new AvatarLoader(this, context);
        q = new FrameLayout(context);
        q.setBackgroundColor(Theme.E1(Theme.z6));
        ((FrameLayout) q).addView(emptyView = new xs0(context), LayoutHelper.b(-1, -1.0f));
        listView = new RecyclerListView(context);
        listView.setEmptyView(emptyView);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(adapter);
        // Puts the scrollbar on the right in left-to-right locales and on the left when
        // LocaleController.isRTL is set.
        listView.setVerticalScrollbarPosition(!LocaleController.isRTL ? View.SCROLLBAR_POSITION_RIGHT : View.SCROLLBAR_POSITION_LEFT);
        ((FrameLayout) q).addView(listView, LayoutHelper.b(-1, -1.0f));
        // The lambda keeps the context passed to U0 and uses it later to start the player
        // activity.
        listView.setOnItemClickListener((view, position) -> onItemClick(context, view, position));
        emptyView.e();
        return q;
    }

    /**
     * Decodes the raw reply with StringCodec, then copies name, description, img and url from
     * every object of the JSON array into a RowModel. getString throws JSONException when a key is
     * missing, which ends the loop: rows added before it stay in channels, but the two calls after
     * the loop are not reached.
     */
    private void parseChannels(String response) {
        try {
            final String decoded = StringCodec.decode(response);
            try {
                JSONArray jsonArray = new JSONArray(decoded);
                for (int i = 0; i< jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String title = jsonObject.getString("name");
                    String subtitle = jsonObject.getString("description");
                    String image = jsonObject.getString("img");
                    String link = jsonObject.getString("url");
                    RowModel rowModel = new RowModel();
                    rowModel.title = title;
                    rowModel.subtitle = subtitle;
                    rowModel.imageUrl = image;
                    rowModel.link = link;
                    channels.add(rowModel);
                }
                // These two calls run once per reply, only after every row has been appended.
                emptyView.g();
                adapter.n();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    // A failed request stops the spinner.
    private void onRequestError(VolleyError error) {
        emptyView.g();
    }

    @Override
    public boolean h2() {
        super.h2();
        categoryId = x_3.getInt("category_id", 0);
        loadChannels();
        return true;
    }


    // Requests the channel list of the current category from the server
    public void loadChannels() {
        // A new RequestQueue is created on every call, so each load owns its own queue.
        RequestQueue requestQueue = Volley.newRequestQueue(ApplicationLoader.applicationContext);
        // For example, categoryId 7 gives the server base URL followed by "channel_list/7".
        String url = AppSettings.getApiUrlServer() + "channel_list/" + categoryId;
        // Replies go to parseChannels and failures to onRequestError; Volley delivers both on the
        // main thread, where emptyView and adapter are touched.
        final Request request = new AuthTokenRequest(this, Request.Method.POST, url, this::parseChannels, this::onRequestError);
        request.setShouldCache(true);
        // Timeout 2500 ms with one retry and backoff multiplier 1, so the retry waits up to 5000
        // ms (2500 plus 2500 × 1).
        request.setRetryPolicy(new DefaultRetryPolicy(2500, 1, 1f));
        // The queue's threads end once the request is done.
        requestQueue.addRequestFinishedListener(finished -> requestQueue.stop());
        requestQueue.add(request);
    }
}
