// Stand-in for the host messenger's chat screen under the name its back listener gives it: a screen with an action bar.
package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

public abstract class ActionBarFragment extends BaseFragment {
}
