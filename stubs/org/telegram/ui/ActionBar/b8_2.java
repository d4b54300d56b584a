// Stand-in: the host messenger's theme under its short name.
package org.telegram.ui.ActionBar;

public class b8_2 extends Theme {
}
