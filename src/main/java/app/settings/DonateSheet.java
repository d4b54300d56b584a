/*
 * Builds a full-screen donation page. createView puts an animation layer, a title and a bottom bar
 * into one FrameLayout; the bar holds a single gradient button whose label and enabled state come
 * from the gateway at selectedIndex. Tapping the button passes the static donationInfo product to
 * BillingController when the host activity is a LaunchActivity. applyColors reapplies the theme
 * colours and repaints a 100×100 bitmap with a gradient scaled from the container's measured size.
 * The animation pauses while a dialog is shown, and applyColors and updateDonateButton return
 * early until createView has built their views.
 */
package app.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import androidx.core.graphics.ColorUtils;

import animation.AnimationView;
import components.GradientButtonView;

import donation.Gateway;
import donation.GradientTools;
import donation.HeaderView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.BillingController;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.SimpleThemeDescription;
import org.telegram.ui.LaunchActivity;

public class DonateSheet extends BaseFragment {
    GradientTools cardBackground;

    ArrayList gateways;
    AnimationView animationView;
    private GradientButtonView donateButton;
    FrameLayout container;
    /**
     * Static, so every instance shares it. Each constructor call overwrites it, and the static
     * helpers getGatewayLabel and checkLaunchActivity read whichever product was passed last.
     */
    static BillingProduct donationInfo;
    HeaderView headerView;
    int initialIndex;
    /**
     * Index into gateways of the chosen gateway, or -1 for none. It starts at 0, so the first
     * gateway is picked when the button is first built, and that needs gateways to be non-empty.
     */
    int selectedIndex = 0;
    Gateway gateway;
    DonateView titleView;

    int sheetHeight;
    int contentHeight;
    Drawable shadowDrawable;
    float alpha;
    float scrollOffset;
    boolean dismissing;
    int counter;
    boolean flag;
    int tiersHeight;
    Shader gradientShader;
    Matrix gradientMatrix = new Matrix();
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    boolean attached = false;
    FrameLayout overlay;
    /**
     * Fixed 100×100 ARGB target of canvas; updateBlurBitmap squeezes the whole container into it.
     */
    final Bitmap bitmap;
    final Canvas canvas;
    /**
     * Last state applied through setPausedState, used to skip repeated calls with the same value.
     */
    boolean paused;
    float progress;

    /**
     * With no gateway the label asks the user to pick one. Otherwise the price gets a "$" prefix
     * and is formatted with the gateway name, so a price of 5 and a gateway named Card fill
     * DonateButton2 with "$5" and "Card".
     */
    public static String getGatewayLabel(Gateway gateway) {
        if (gateway == null) {
            return LocaleController.getString(R.string.SelectGateway);
        } else {
            return LocaleController.formatString(R.string.DonateButton2, "$" + donationInfo.price, gateway.name);
        }
    }

    /**
     * Does nothing unless the fragment's activity is a LaunchActivity, because launchBillingFlow
     * is handed that activity.
     */
    public static void checkLaunchActivity(BaseFragment fragment) {
        Activity parentActivity = fragment.getParentActivity();
        if (parentActivity instanceof LaunchActivity) {
            LaunchActivity activity = (LaunchActivity) parentActivity;
            BillingController.getInstance().launchBillingFlow(activity, donationInfo);
        }
    }

    public static void applyColorsCallback(DonateSheet donateSheet) {
        donateSheet.applyColors();
    }

    private void onDonateClick(View v) {
        checkLaunchActivity(this);
    }

    private void resetCounter() {
        counter = 0;
        counter++;
    }

    /**
     * Only a real change of state reaches the animation view, and invalidating the container
     * redraws it in that state.
     */
    private void setPausedState(boolean paused) {
        if (paused != this.paused) {
            this.paused = paused;
            animationView.setPaused(paused);
            container.invalidate();
        }
    }

    /**
     * titleView is set in createView only after container, so passing this check also means
     * updateBlurBitmap has a container to measure.
     */
    private void applyColors() {
        if (titleView == null || actionBar == null) {
            return;
        }

        actionBar.setItemsColor(Theme.getColor(Theme.si), false);
        // The same colour at alpha 60 of 255 is used for the items' press background.
        actionBar.setItemsBackgroundColor(ColorUtils.setAlphaComponent(Theme.getColor(Theme.si), 60), false);
        titleView.titleView.setTextColor(Theme.getColor(Theme.si));
        animationView.drawable.updateColors();

        updateBlurBitmap();
    }

    /**
     * Gradient that updateBlurBitmap paints into the small bitmap. As a field initializer it is
     * built before the constructor body runs.
     */
    GradientTools background2 = new GradientTools(Theme.oi, Theme.pi, Theme.qi, Theme.ri);

    public DonateSheet(ArrayList gateways, BillingProduct donationInfo, int initialIndex) {
        super();
        this.gateways = gateways;
        cardBackground = new GradientTools(Theme.ki, Theme.li, -1, -1);
        cardBackground.exactly = true;
        cardBackground.x1 = 0;
        cardBackground.y1 = 0;
        cardBackground.x2 = 0;
        cardBackground.y2 = 1.0f;
        cardBackground.cx = 0;
        cardBackground.cy = 0;
        DonateSheet.donationInfo = donationInfo;
        this.initialIndex = initialIndex;

        // Same size on every screen; the scaling in updateBlurBitmap maps the container onto it.
        bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    /**
     * Before layout the measured size is zero, and 100 divided by it would give an infinite scale,
     * so the method waits for a measured container.
     */
    final void updateBlurBitmap() {
        if (container.getMeasuredWidth() == 0)
            return;
        if (container.getMeasuredHeight() == 0)
            return;
        background2.gradientMatrix(0, 0, container.getMeasuredWidth(), container.getMeasuredHeight(), 0, 0);
        canvas.save();
        // Each axis is scaled on its own. A 1080×2400 container gives scales of about 0.093 and
        // 0.042, so its full rect lands exactly on the 100×100 bitmap. save and restore keep these
        // scales from piling up over repeated calls.
        float sc = 100f / container.getMeasuredWidth();
        canvas.scale(sc, 100f / container.getMeasuredHeight());
        canvas.drawRect(0, 0, container.getMeasuredWidth(), container.getMeasuredHeight(), background2.paint);
        canvas.restore();
    }

    /**
     * Returns until createView has made the button.
     */
    final void updateDonateButton(boolean animated) {
        if (donateButton == null)
            return;
        // In RTL layouts the label is always set without animation.
        if (LocaleController.isRTL)
            animated = false;
        Gateway gateway;
        if (selectedIndex != -1)
            gateway = (Gateway) gateways.get(selectedIndex);
        else
            gateway = null;
        donateButton.setButton(getGatewayLabel(gateway), view -> onDonateClick(view), animated);
        donateButton.setFlickerDisabled(false);
        // The button can only be tapped once a gateway is chosen. With selectedIndex at -1 it
        // shows the select-gateway text and stays disabled.
        donateButton.setEnabled(gateway != null);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View createView(Context context) {
        hasOwnBackground = true;
        // Vertical five-stop gradient from y 0 to 100, mapped through gradientMatrix. Positions
        // past either end are clamped to the first or last colour.
        gradientShader = new LinearGradient(0, 0, 0, 100f, new int[]{
                Theme.getColor(Theme.ni),
                Theme.getColor(Theme.mi),
                Theme.getColor(Theme.li),
                Theme.getColor(Theme.ki),
                Theme.getColor(Theme.ji)
        }, new float[]{0f, 0.32f, 0.5f, 0.7f, 1f}, Shader.TileMode.CLAMP);
        gradientShader.setLocalMatrix(gradientMatrix);
        paint.setShader(gradientShader);

        headerView = new HeaderView(context);
        Rect shadowPad = new Rect();
        // mutate gives this drawable its own state, so the colour filter does not tint other users
        // of the same resource.
        shadowDrawable = context.getResources().getDrawable(R.drawable.sheet_shadow_round).mutate();
        shadowDrawable.setColorFilter(new PorterDuffColorFilter(getThemedColor(Theme.J4), PorterDuff.Mode.MULTIPLY));
        shadowDrawable.getPadding(shadowPad);

        // Must come before titleView, since applyColors treats a non-null titleView as proof that
        // container exists.
        container = new DonateContainerLayout(this, context);
        container.setFitsSystemWindows(true);

        titleView = new DonateTitleView(this, context);

        animationView = new AnimationView(context);
        // Added first, so the FrameLayout draws it beneath the title and the bottom bar.
        container.addView(animationView, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        container.addView(titleView, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP, 0, 30, 0, 0));

        donateButton = new GradientButtonView(context, false, getResourceProvider());
        donateButton.getTextView().setTextSize(AndroidUtilities.dp(13));
        // donateButton now exists, so this call sets the initial label and enabled state without
        // animation.
        updateDonateButton(false);

        // 68dp bar pinned to the bottom. It holds a 48dp button centred vertically with 16dp side
        // margins.
        FrameLayout.LayoutParams buttonStuff = LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, 68, Gravity.BOTTOM);
        FrameLayout actionsView = new FrameLayout(context);
        actionsView.addView(donateButton, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, 48, Gravity.CENTER_VERTICAL, 16, 0, 16, 0));

        GradientDrawable bg = new GradientDrawable();
        bg.setColor(getThemedColor(Theme.J4));
        bg = (GradientDrawable) bg.mutate();
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the two top corners are rounded by 16dp.
        bg.setCornerRadii(new float[]{AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), 0, 0, 0, 0});
        actionsView.setBackground(bg);

        container.addView(actionsView, buttonStuff);

        this.fragmentView = container;
        actionBar.setBackground(null);
        actionBar.setCastShadows(false);
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setActionBarMenuOnItemClick(new BackButtonListener(this));

        actionBar.setForceSkipTouches(true);

        // Runs last because it needs titleView, actionBar and container. Before layout its bitmap
        // step returns early.
        applyColors();
        // Leaves counter at 1.
        resetCounter();
        return this.fragmentView;
    }

    @Override
    public boolean P0() {
        return true;
    }

    @Override
    public boolean P1() {
        return false;
    }

    @Override
    public boolean isSwipeBackEnabled(MotionEvent event) {
        return true;
    }

    private void hideSheet() {
        // Slides the overlay 1000dp down; HideSheetListener handles the end of the animation.
        overlay.animate().translationY(AndroidUtilities.dp(1000)).setListener(new HideSheetListener(this));
    }

    @Override
    public boolean onBackPressed() {
        // While an overlay exists, back hides it and returns false instead of running the default
        // handling.
        if (overlay != null) {
            hideSheet();
            return false;
        }
        return super.onBackPressed();
    }

    @Override
    public Dialog showDialog(Dialog dialog) {
        Dialog shown = super.showDialog(dialog);
        // super returns null when no dialog was shown, so the animation pauses only when one
        // actually appears.
        setPausedState(shown != null);
        return shown;
    }

    @Override
    protected void onDialogDismiss(Dialog dialog) {
        super.onDialogDismiss(dialog);
        setPausedState(false);
    }

    @Override
    public boolean onFragmentCreate() {
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Goes straight to the animation view and bypasses setPausedState, so the paused field
        // keeps its value through pause and resume.
        animationView.setPaused(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        animationView.setPaused(false);
    }

    @Override
    public ArrayList getThemeDescriptions() {
        // Theme keys whose changes are reported to a ThemeSlideListener built around this sheet.
        return SimpleThemeDescription.createThemeDescriptions(new ThemeSlideListener(this), Theme.ki, Theme.li,
                Theme.mi, Theme.ni, Theme.oi,
                Theme.pi, Theme.qi, Theme.ri,
                Theme.si, Theme.ui, Theme.vi,
                Theme.ti, Theme.wi);
    }
}
