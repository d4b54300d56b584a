// Stand-in for the host messenger's premium preview screen: the promo list with its features and promo text over the
// tier list, built and wired the way the host does it. The promo comes from MediaDataController; no purchase is made here.
package app.settings;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.BillingController;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MediaDataController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.RecyclerListView;

public class ChatListHost extends BaseFragment {
    /** The shared gradient of the chosen tier's circle, fitted to a rect and shifted by (dx, dy). */
    static class GradientPainter {
        final Paint e = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Matrix matrix = new Matrix();
        private float width;
        private float height;

        /** Asked at every draw: the shader is made again only when the rect's size changes. */
        void c(float left, float top, float right, float bottom, float dx, float dy) {
            if (e.getShader() == null || right - left != width || bottom - top != height) {
                width = right - left;
                height = bottom - top;
                e.setShader(new LinearGradient(0, 0, width, height, GRADIENT_COLORS, null, Shader.TileMode.CLAMP));
            }
            matrix.setTranslate(left + dx, top + dy);
            e.getShader().setLocalMatrix(matrix);
        }
    }

    static final int[] GRADIENT_COLORS = {0xff6b93ff, 0xff8878ff, 0xffe46ace};

    public static final ArrayList<Tier> tiers = new ArrayList<>();
    public static int selectedIndex;

    int itemCount;
    int headerRow;
    int featureStart;
    int featureEnd;
    int headerCellRow;
    int infoRow;
    int promoTextRow;
    int footerRow;
    int spacerRow;
    final ArrayList<PremiumFeature> features = new ArrayList<>();

    final Matrix gradientMatrix = new Matrix();
    /** The feature cards' backdrop: pale, so their text stays readable. */
    final LinearGradient gradientShader = new LinearGradient(0, 0, 0, 100, new int[]{0xffeef2ff, 0xfff1eeff, 0xfffbeef8}, null, Shader.TileMode.CLAMP);
    final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int gradientHeight;
    final GradientPainter u0 = new GradientPainter();
    /** The tier list's height, the span of u0's gradient. */
    int Z;
    /** True when the account already has premium: the tiers are then shown as not choosable. */
    boolean h0;

    FrameLayout containerLayout;
    View overlayView;
    View headerView;
    View shadowView;
    RecyclerListView recyclerView;
    RecyclerListView tierList;
    int scrollOffset;
    float scrollProgress;

    MediaDataController promoSource() {
        return MediaDataController.getInstance(currentAccount);
    }

    @Override
    public boolean onFragmentCreate() {
        features.add(new PremiumFeature(LocaleController.getString("PremiumNoAds", R.string.PremiumNoAds), LocaleController.getString("PremiumNoAdsInfo", R.string.PremiumNoAdsInfo), R.drawable.msg_fave));
        features.add(new PremiumFeature(LocaleController.getString("PremiumStickers", R.string.PremiumStickers), LocaleController.getString("PremiumStickersInfo", R.string.PremiumStickersInfo), R.drawable.input_sticker));
        features.add(new PremiumFeature(LocaleController.getString("PremiumDownloads", R.string.PremiumDownloads), LocaleController.getString("PremiumDownloadsInfo", R.string.PremiumDownloadsInfo), R.drawable.downloading));
        if (tiers.isEmpty()) {
            tiers.add(new Tier(LocaleController.getString("PremiumMonthly", R.string.PremiumMonthly), BillingController.getInstance().formatCurrency(499, "usd"), false));
            tiers.add(new Tier(LocaleController.getString("PremiumAnnual", R.string.PremiumAnnual), BillingController.getInstance().formatCurrency(4799, "usd"), false));
        }
        h0 = UserConfig.getInstance(currentAccount).isPremium();
        headerRow = itemCount++;
        featureStart = itemCount;
        itemCount += features.size();
        featureEnd = itemCount;
        headerCellRow = itemCount++;
        infoRow = itemCount++;
        promoTextRow = itemCount++;
        footerRow = itemCount++;
        spacerRow = itemCount++;
        return super.onFragmentCreate();
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("PremiumTitle", R.string.PremiumTitle));
        actionBar.setActionBarMenuOnItemClick(new FilterDialogListener(this));
        headerView = actionBar;
        gradientPaint.setShader(gradientShader);

        containerLayout = new FrameLayout(context);
        containerLayout.setBackgroundColor(0xffffffff);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        containerLayout.addView(column, new FrameLayout.LayoutParams(-1, -1));

        recyclerView = new RecyclerListView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new PremiumPromoAdapter(this));
        recyclerView.addOnScrollListener(new StickerScrollListener(this));
        recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> gradientHeight = b - t);
        column.addView(recyclerView, new LinearLayout.LayoutParams(-1, 0, 1));

        InterceptLayout tierLayout = new InterceptLayout(this, context);
        tierList = new RecyclerListView(context);
        tierList.setLayoutManager(new LinearLayoutManager(context));
        tierList.setAdapter(new TierListAdapter(tierLayout, this, context));
        tierList.setOnItemClickListener((view, position) -> {
            selectedIndex = position;
            tierList.getAdapter().notifyDataSetChanged();
        });
        tierList.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            Z = b - t;
            for (int i = 0; i < tierList.getChildCount(); i++) {
                View child = tierList.getChildAt(i);
                int position = tierList.getChildAdapterPosition(child);
                if (position >= 0) {
                    tiers.get(position).e = child.getTop();
                }
            }
        });
        tierLayout.addView(tierList, new FrameLayout.LayoutParams(-1, -2));
        column.addView(tierLayout, new LinearLayout.LayoutParams(-1, -2));

        shadowView = new View(context);
        shadowView.setBackgroundColor(0x1f000000);
        containerLayout.addView(shadowView, new FrameLayout.LayoutParams(-1, AndroidUtilities.dp(3)));

        // The content fades in under a cover that takes every touch until it is gone.
        overlayView = new TouchBlockingView(this, context);
        overlayView.setBackgroundColor(0xffffffff);
        containerLayout.addView(overlayView, new FrameLayout.LayoutParams(-1, -1));
        overlayView.animate().alpha(0f).setDuration(200).setListener(new ViewRemoveListener(this));

        fragmentView = containerLayout;
        return fragmentView;
    }

    /** Follows the list's scroll: how far the header row still shows and how much of it is scrolled away. */
    void updateHeader() {
        View first = recyclerView.getChildAt(0);
        if (first != null && recyclerView.getChildAdapterPosition(first) == headerRow) {
            scrollOffset = first.getBottom();
            scrollProgress = first.getHeight() > 0 ? 1f - Math.max(0, first.getBottom()) / (float) first.getHeight() : 0f;
        } else {
            scrollOffset = 0;
            scrollProgress = 1f;
        }
        shadowView.setAlpha(scrollProgress);
    }
}
