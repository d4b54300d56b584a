// Stand-in for the host messenger's shared-media screen under the name its back listener gives it.
// MediaSectionsFragment is the screen itself.
package app.settings;

import org.telegram.ui.ActionBar.BaseFragment;

abstract class ActionBarOwner extends BaseFragment {
}
