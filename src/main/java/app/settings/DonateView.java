/*
 * Builds the vertical panel of a donation sheet: a looping animation, a title, and a rounded list
 * of payment tiers that reads and writes the owning DonateSheet's state. Construction clears the
 * selection and sends a POST for exchange rates. The decoded response copies each rate's price
 * onto every tier whose title contains the rate's symbol, then marks the sheet attached. Tier
 * clicks have no effect until that happens. A click stores the chosen tier's index on the sheet
 * and unchecks every other TierView the list holds. measureTiers uses the sheet's header view to
 * work out each tier's vertical offset.
 */
package app.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import animation.AnimationView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import donate.Tier;
import donate.TierView;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

import app.adconfig.AppSettings;
import app.adconfig.StringCodec;

/**
 * The parent sheet must be usable before construction, because the constructor already calls its
 * updateDonateButton and starts the rate request.
 */
abstract class DonateView extends LinearLayout {

    final FrameLayout animationContainer;
    final AnimationView animationView;
    final DonateSheet parent;
    TextView titleView;
    final RecyclerListView tierList;


    public DonateView(DonateSheet parent, Context context) {
        super(context);
        this.parent = parent;
        setOrientation(LinearLayout.VERTICAL);

        animationContainer = new FrameLayout(context);
        addView(animationContainer, LayoutHelper.m(200, 200, Gravity.CENTER_HORIZONTAL));

        animationView = new AnimationView(context);
        animationView.setAnimation(R.raw.donate);
        animationView.setRepeatCount(-1);
        animationView.playAnimation();
        animationContainer.addView(animationView, LayoutHelper.b(-1, -1.0f));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        titleView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(titleView, LayoutHelper.l(-2, -2, 0.0f, Gravity.CENTER_HORIZONTAL, 16, 0, 16, 0));

        // The list is a RoundedFrameLayout given this view and the sheet. Its adapter is set here
        // because resetSelection, called at the end of the constructor, notifies it.
        tierList = new RoundedFrameLayout(this, context, parent);
        tierList.setOverScrollMode(RecyclerListView.OVER_SCROLL_NEVER);
        tierList.setLayoutManager(new LinearLayoutManager(context));
        tierList.setAdapter(new TierAdapter(this, parent, context));

        // Click Listener
        tierList.setOnItemClickListener(this::onTierClick);

        // The path and radii array are allocated once and shared by every selector draw, so
        // clipSelector rewinds and refills them on each call.
        Path selectorPath = new Path();
        float[] radii = new float[8];
        tierList.setSelectorTransformer((arg) -> clipSelector(selectorPath, radii, arg));

        addView(tierList, LayoutHelper.i(-1, -1, 12.0f, 16.0f, 12.0f, 80.0f));

        // resetSelection needs tierList and its adapter, so it can only run after the list is
        // built; loadRates goes last and replies asynchronously.
        resetSelection();
        updateTitle();
        loadRates();
    }

    /**
     * Expects the decoded body to be a JSON array of objects with string fields symbol and price.
     * For example, an entry with symbol X and price 5 sets price 5 on every gateway whose title
     * contains X, so one symbol can price several tiers, and a later matching entry overwrites an
     * earlier one. A JSONException on any entry stops the loop, keeps the prices set so far and
     * leaves the sheet unattached.
     */
    private void parseExchangeRates(String ratesResponse) {
        try {
            ratesResponse = StringCodec.decode(ratesResponse);
            try {
                JSONArray ratesArray = new JSONArray(ratesResponse);
                for (int index = 0; index < ratesArray.length(); index++) {
                    JSONObject object = ratesArray.getJSONObject(index);
                    String symbol = object.getString("symbol");
                    String price = object.getString("price");

                    for (int i = 0; i < parent.gateways.size(); i++) {
                        if (((Tier) parent.gateways.get(i)).title.contains(symbol)) {
                            ((Tier) parent.gateways.get(i)).price = price;
                        }
                    }
                }
                // Reached only when every entry parsed. Setting attached is what lets onTierClick
                // accept selections, and the adapter then rebinds rows with the updated tier
                // prices.
                parent.attached = true;
                parent.updateDonateButton(true);
                tierList.getAdapter().notifyDataSetChanged();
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
     * Request errors are dropped, so after a failure the sheet stays unattached and tier clicks
     * keep being ignored.
     */
    private static void ignoreError(VolleyError error) {
    }

    /**
     * Ignores disabled rows, rows that are not TierView, and any click before rates have loaded.
     */
    private void onTierClick(View view, int pos) {
        if (!view.isEnabled()) return;

        if (view instanceof TierView) {
            if (!parent.attached) return;
            TierView tierView = (TierView) view;

            // indexOf looks up the tier object in gateways, so the index is -1 if that tier is not
            // in the list.
            parent.selectedIndex = parent.gateways.indexOf(tierView.getTier());
            parent.updateDonateButton(true);
            tierView.setChecked(true, true);

            // Visible children are unchecked here, and the three loops after it apply the same
            // test over the list's hidden, cached and attached-scrap counts. Rows are compared by
            // tier identity, so any row bound to the chosen tier keeps its check.
            for (int i = 0; i < tierList.getChildCount(); i++) {
                View child = tierList.getChildAt(i);
                if (child instanceof TierView) {
                    if (((TierView) child).getTier() != tierView.getTier()) {
                        ((TierView) child).setChecked(false, true);
                    }
                }
            }

            for (int i = 0; i < tierList.getHiddenChildCount(); i++) {
                View child = tierList.q0(i);
                if (child instanceof TierView) {
                    if (((TierView) child).getTier() != tierView.getTier()) {
                        ((TierView) child).setChecked(false, true);
                    }
                }
            }

            for (int i = 0; i < tierList.getCachedChildCount(); i++) {
                View child = tierList.i0(i);
                if (child instanceof TierView) {
                    if (((TierView) child).getTier() != tierView.getTier()) {
                        ((TierView) child).setChecked(false, true);
                    }
                }
            }

            for (int i = 0; i < tierList.getAttachedScrapChildCount(); i++) {
                View child = tierList.h0(i);
                if (child instanceof TierView) {
                    if (((TierView) child).getTier() != tierView.getTier()) {
                        ((TierView) child).setChecked(false, true);
                    }
                }
            }

        }
    }

    // Rounds the selector's top corners on the first row and its bottom corners on the last row
    private void clipSelector(Path path, float[] radius, Canvas canvas) {
        // index is the pressed row's adapter position, or -1 when nothing is pressed.
        int index;
        View view = tierList.getPressedChildView();
        if (view == null) {
            index = -1;
        }
        else {
            index = tierList.m0(view).getAdapterPosition();
        }
        path.rewind();
        Rect rect = tierList.getSelectorRect();
        // Copies the integer selector bounds into the shared float rect that addRoundRect takes.
        AndroidUtilities.rectTmp.set(rect.left, rect.top, rect.right, rect.bottom);
        // The radii hold x/y pairs for top-left, top-right, bottom-right and bottom-left, so slots
        // 0 to 3 round the top and 4 to 7 the bottom. In a one-row list, index 0 is also the last
        // index, so all four corners are rounded.
        Arrays.fill(radius, 0);
        if (index == 0) {
            Arrays.fill(radius, 0, 4, AndroidUtilities.dp(12));
        }
        if (index == tierList.getAdapter().getItemCount() - 1) {
            Arrays.fill(radius, 4, 8, AndroidUtilities.dp(12));
        }
        path.addRoundRect(AndroidUtilities.rectTmp, radius, Path.Direction.CW);
        canvas.clipPath(path);
    }

    // Stores each tier's vertical offset and the total height of all tiers
    final void measureTiers(int width, int height) {
        // parent.headerView is reused as a measuring template for each tier. For example, heights
        // of 100, 120 and 90 give offsets 0, 100 and 220, and tiersHeight = 310. An empty gateways
        // list gives 0.
        int offset = 0;
        for (int i = 0; i < parent.gateways.size(); i++) {
            // Each tier is bound into the same header view and measured at exactly the list width,
            // with height only capped, which gives that tier's natural height.
            parent.headerView.bind((Tier) parent.gateways.get(i), false);
            parent.headerView.measure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
            );
            ((Tier) parent.gateways.get(i)).offset = offset;
            offset += parent.headerView.getMeasuredHeight();
        }
        parent.tiersHeight = offset;

    }

    /**
     * Each call creates its own Volley queue and POSTs to the API base URL plus gateway/exchange
     * with caching turned off.
     */
    public void loadRates() {
        RequestQueue requestQueue = Volley.newRequestQueue(ApplicationLoader.applicationContext);
        String url = AppSettings.getApiUrlServer() + "gateway/" + "exchange";

        AuthTokenRequest stringRequest = new AuthTokenRequest(
                this, Request.Method.POST,
                url,
                this::parseExchangeRates,
                DonateView::ignoreError
        );
        stringRequest.setShouldCache(false);
        // The first attempt gets 2500 ms and there is one retry; with backoff multiplier 1, Volley
        // doubles that retry's timeout to 5000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(2500, 1, 1f));
        // The queue's threads end once the request is done.
        requestQueue.addRequestFinishedListener(finished -> requestQueue.stop());
        requestQueue.add(stringRequest);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void resetSelection() {
        // -1 means no tier is chosen. The donate button is updated with false, and the adapter
        // rebinds every row against the cleared selection.
        parent.selectedIndex = -1;
        parent.gateway = null;
        parent.updateDonateButton(false);
        tierList.getAdapter().notifyDataSetChanged();
    }

    public void updateTitle() {
        // Reads the localized DonateToApp string each time, so calling this again after a locale
        // change refreshes the title.
        titleView.setText(LocaleController.getString("DonateToApp", R.string.DonateToApp));
    }

}
