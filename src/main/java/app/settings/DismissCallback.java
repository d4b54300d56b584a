/*
 * Whenever a theme color is set, calls the static LexPresetFragment.forceRefresh with the fragment
 * this callback was built for.
 */
package app.settings;

import org.telegram.ui.ActionBar.ThemeDescription;

public final class DismissCallback implements ThemeDescription.ThemeDescriptionDelegate {
	public final LexPresetFragment owner;
	
	public DismissCallback(LexPresetFragment owner) {
	  this.owner = owner;
	}
	
	@Override
	public final void didSetColor() {
	  LexPresetFragment.forceRefresh(this.owner);
	}
  }
