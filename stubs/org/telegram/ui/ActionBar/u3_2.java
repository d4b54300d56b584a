// Stand-in for the host messenger's screen base under a second short name, as its sheets take it.
package org.telegram.ui.ActionBar;

public abstract class u3_2 extends BaseFragment {
}
