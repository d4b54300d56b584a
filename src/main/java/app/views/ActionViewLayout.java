package app.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A row with an action view behind its content, placed in a list whose scroll position
 * (positionState.offsetY) lines up drawings across rows.
 */
public class ActionViewLayout extends FrameLayout {
    public static class PositionState {
        public float offsetY;
    }

    protected final View actionView;
    protected final PositionState positionState = new PositionState();

    public ActionViewLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        actionView = new View(context);
        actionView.setVisibility(GONE);
        addView(actionView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
