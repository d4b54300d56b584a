/*
 * An empty-state view that stacks a given onboarding view under an animation, a title and a
 * subtitle in one FrameLayout. It starts with the onboarding view opaque and the other three fully
 * transparent. showContent fades those three in and the onboarding view out over 150 ms, and
 * starts the animation. Every touch on this frame is consumed, so views beneath it get none.
 */
package app.settings;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.jo1;

class EmptyChangesView extends FrameLayout {
    private final View contentView;
    private final jo1 animationView;
    private final TextView titleView;
    private final TextView subtitleView;

    public EmptyChangesView(Context context, View onboardingView) {
        super(context);

        // Added first, so it is drawn beneath the other three.
        addView(onboardingView, LayoutHelper.b(-1, -1f));

        contentView = onboardingView;
        animationView = new jo1(context);
        animationView.h(R.raw.contacts_changes, 120, 120);
        animationView.setAutoRepeat(false);
        // All three are centred. The animation's larger bottom margin lifts it above centre, while
        // top margins of 40 and 80 place the title and then the subtitle below it.
        addView(animationView, LayoutHelper.c(140, 140, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 52, 4, 52, 60));
        animationView.setOnClickListener(v -> onAnimationClick(v));

        titleView = new TextView(context);
        titleView.setTextColor(Theme.E1(Theme.f6));
        titleView.setText(LocaleController.getString("NoContactsChanges", R.string.NoContactsChanges));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        titleView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, LayoutHelper.c(-1, -2, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 17, 40, 17, 0));

        subtitleView = new TextView(context);
        String text = LocaleController.getString("NoContactsChangesInfo", R.string.NoContactsChangesInfo);
        // On large tablets the subtitle's line breaks become spaces; phones and small tablets keep
        // them.
        if (AndroidUtilities.isTablet() && !AndroidUtilities.isSmallTablet()) {
            text = text.replace('\n', ' ');
        }
        subtitleView.setText(text);
        subtitleView.setTextColor(Theme.E1(Theme.B6));
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        subtitleView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        subtitleView.setGravity(Gravity.CENTER);
        subtitleView.setLineSpacing(AndroidUtilities.dp(2), 1.0f);
        addView(subtitleView, LayoutHelper.c(-1, -2, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 17, 80, 17, 0));

        contentView.setAlpha(1f);
        animationView.setAlpha(0f);
        titleView.setAlpha(0f);
        subtitleView.setAlpha(0f);

        setOnTouchListener((v, event) -> onTouch(v, event));
    }

    @Override
    public boolean hasOverlappingRendering() {
        // False lets the platform skip an offscreen buffer when this view's alpha changes.
        return false;
    }

    private static boolean onTouch(View v, MotionEvent event) {
        // Always true, so the listener consumes every touch on this view.
        return true;
    }

    private void onAnimationClick(View v) {
        // Restarts only while d() is false: progress goes back to 0 before f() is called.
        if (!animationView.d()) {
            animationView.setProgress(0);
            animationView.f();
        }
    }

    public void showContent() {
        animationView.animate().alpha(1f).setDuration(150).start();
        titleView.animate().alpha(1f).setDuration(150).start();
        subtitleView.animate().alpha(1f).setDuration(150).start();
        contentView.animate().alpha(0f).setDuration(150).start();
        // f() is called at once, without waiting for the 150 ms fades.
        animationView.f();
    }
}
