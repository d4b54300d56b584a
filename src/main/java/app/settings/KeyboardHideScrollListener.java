/*
 * Hides the soft keyboard as soon as the user starts dragging the owner's list.
 */
package app.settings;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;

  class KeyboardHideScrollListener extends RecyclerView.OnScrollListener {
	final ChatActivity2 owner;
	
	KeyboardHideScrollListener(ChatActivity2 owner) {
	  this.owner = owner;
	}
	
	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
	  // Only the start of a drag acts here; settling and idle states leave the keyboard as it is.
	  if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
		AndroidUtilities.hideKeyboard(owner.getParentActivity().getCurrentFocus());
	  }
	}
  }
