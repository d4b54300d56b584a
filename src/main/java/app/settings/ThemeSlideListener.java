/*
 * Theme description delegate for a donate sheet. Animation progress goes to the shared default
 * handler, and when the theme animation ends, the sheet's colors are reapplied through
 * DonateSheet.applyColorsCallback.
 */
package app.settings;

import org.telegram.ui.ActionBar.ThemeDescriptionDelegateDefaults;
import org.telegram.ui.ActionBar.ThemeDescription;

public final class ThemeSlideListener implements ThemeDescription.ThemeDescriptionDelegate {
   
	public final DonateSheet target;
   
   public ThemeSlideListener(DonateSheet target) {
      this.target = target;
   }
   
   @Override public void onAnimationProgress(float progress) {
      ThemeDescriptionDelegateDefaults.onAnimationProgress(this, progress);
   }
   
   @Override public final void onAnimationEnd() {
      DonateSheet.applyColorsCallback(target);
   }
   
}
