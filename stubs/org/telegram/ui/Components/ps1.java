// Stand-in: the host messenger's list adapter base under its short name.
package org.telegram.ui.Components;

public abstract class ps1 extends SelectionAdapter {
}
