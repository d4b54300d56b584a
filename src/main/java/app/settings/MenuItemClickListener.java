/*
 * Routes action bar menu ids to ChatSettingsFragment. -1 calls Z0(), 1 runs the handler for
 * currentMode 0 or 1, and 2 and 3 select option 0 or 1; other ids are ignored.
 */
package app.settings;

import org.telegram.ui.ActionBar.ActionBar;

  class MenuItemClickListener extends ActionBar.ActionBarMenuOnItemClick {
	final ChatSettingsFragment owner;
	
	MenuItemClickListener(ChatSettingsFragment owner) {
	  this.owner = owner;
	}
	
	@Override
	public void onItemClick(int id) {
	  if (id == -1) {
		owner.Z0();
	  } else if (id == 1) {
		// Any currentMode other than 0 or 1 makes id 1 do nothing.
		if (owner.currentMode == 0) {
		  owner.handleActionForFirstMode();
		} else if (owner.currentMode == 1) {
		  owner.handleActionForSecondMode();
		}
	  } else if (id == 2) {
		// selectedOption is stored before applySelectedOption is called.
		owner.selectedOption = 0;
		owner.applySelectedOption();
	  } else if (id == 3) {
		owner.selectedOption = 1;
		owner.applySelectedOption();
	  }
	}
  }
