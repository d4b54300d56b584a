/*
 * Draws a list cell clipped so that nothing shows above a line computed from the owner's list
 * position and topOffset, and lets touches through only in certain owner states. The clip is
 * recomputed on every draw from getY(), so any change in translation must trigger a redraw.
 */
package app.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.t0_2;

  class ClippedCellView extends t0_2 {
	final ChatActivity owner;
	
	ClippedCellView(ChatActivity owner, Context context, boolean flag, Theme.ResourcesProvider resourcesProvider) {
	  super(context, flag, resourcesProvider);
	  this.owner = owner;
	}
	
	@Override
	protected void onDraw(Canvas c) {
	  float realTopOffset = owner.chatListView.getY() + owner.topOffset - getY() - AndroidUtilities.dp(4);
	  // A positive offset at or beyond the measured height hides the whole cell, so nothing is
	  // drawn at all. Zero or a negative offset draws the cell unclipped.
	  if (realTopOffset > 0) {
		if (realTopOffset < getMeasuredHeight()) {
		  c.save();
		  c.clipRect(0, realTopOffset, getMeasuredWidth(), getMeasuredHeight());
		  super.onDraw(c);
		  c.restore();
		}
	  } else {
		super.onDraw(c);
	  }
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
	  // The cell handles touches only while it is visible, owner.actionBar.G() is false and
	  // pinnedOffset is negative. Otherwise false is returned and the event is left to other
	  // views.
	  if (getAlpha() != 0f && !owner.actionBar.G() && owner.pinnedOffset < 0) {
		return super.onInterceptTouchEvent(ev);
	  }
	  return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	  if (getAlpha() != 0f && !owner.actionBar.G() && owner.pinnedOffset < 0) {
		return super.onTouchEvent(event);
	  }
	  return false;
	}
	
	@Override
	public void setTranslationY(float translationY) {
	  // getY() includes translation, so a new translation moves the clip computed in onDraw;
	  // invalidate only when the value actually changes.
	  if (getTranslationY() != translationY) {
		invalidate();
	  }
	  super.setTranslationY(translationY);
	}
  }
