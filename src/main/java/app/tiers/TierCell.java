package app.tiers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.Function;

import org.telegram.messenger.AndroidUtilities;

import app.settings.Tier;

/**
 * A premium tier row: a circle that fills when the tier is chosen, its title and price. Rows of a
 * tier that can't be chosen are faded.
 */
public class TierCell extends LinearLayout {
    private final TextView titleView;
    private final TextView priceView;
    private Function<Void, Paint> circlePaintProvider;
    private Tier tier;
    private boolean checked;
    private boolean showDivider;
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TierCell(Context context) {
        super(context);
        setWillNotDraw(false);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(AndroidUtilities.dp(2));
        outline.setColor(0xffa8a8a8);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(AndroidUtilities.dp(56), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setTextColor(0xff222222);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        priceView = new TextView(context);
        priceView.setTextColor(0xff8a8a8a);
        addView(priceView);
    }

    /** The paint of the chosen tier's circle, asked for at each draw. */
    public void setCirclePaintProvider(Function<Void, Paint> provider) {
        circlePaintProvider = provider;
    }

    /** Shows the row as choosable. */
    public void a(boolean enabled) {
        setAlpha(enabled ? 1f : 0.5f);
    }

    /** Binds the tier: its title, its price and whether a divider follows. */
    public void b(Tier tier, boolean divider) {
        this.tier = tier;
        showDivider = divider;
        titleView.setText(tier.title);
        priceView.setText(tier.price);
    }

    /** Marks the row chosen or not. */
    public void d(boolean checked, boolean animated) {
        this.checked = checked;
        invalidate();
    }

    public Tier getTier() {
        return tier;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = AndroidUtilities.dp(28);
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, AndroidUtilities.dp(10), outline);
        if (checked && circlePaintProvider != null) {
            canvas.drawCircle(cx, cy, AndroidUtilities.dp(10), circlePaintProvider.apply(null));
        }
        if (showDivider) {
            canvas.drawRect(AndroidUtilities.dp(56), getHeight() - 1, getWidth(), getHeight(), org.telegram.ui.ActionBar.Theme.dividerPaint);
        }
    }
}
