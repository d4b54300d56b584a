// Stand-in for the host messenger's topics screen of a forum, which a dialogs picker may pass on; none here.
package org.telegram.ui;

public class t74 extends org.telegram.ui.ActionBar.BaseFragment {
}
