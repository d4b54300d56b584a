/*
 * A FrameLayout that draws Theme.O2 across its top at its intrinsic height and fills the area
 * below with Theme.Y1.
 */
package app.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.Theme;

class ShadowLayout extends FrameLayout {

	ShadowLayout(DownloadsActivity x,Context context) {
		super(context);
	}

	@Override
	public void onDraw(Canvas canvas) {
		int h = Theme.O2.getIntrinsicHeight();
		Theme.O2.setBounds(0, 0, getMeasuredWidth(), h);
		Theme.O2.draw(canvas);
		canvas.drawRect(0, h, getMeasuredWidth(), getMeasuredHeight(), Theme.Y1);
	}
}
