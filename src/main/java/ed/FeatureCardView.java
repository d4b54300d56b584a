package ed;

import android.content.Context;
import android.view.View;

import feature.PremiumFeatureCell;

/**
 * A feature row drawn as a card: contentView is the part the card frames, data.yOffset its place
 * in the list for the shared gradient.
 */
public class FeatureCardView extends PremiumFeatureCell {
    public static class CardData {
        public float yOffset;
    }

    protected final View contentView;
    protected final CardData data = new CardData();

    public FeatureCardView(Context context) {
        super(context);
        contentView = getChildAt(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        data.yOffset = top;
    }
}
