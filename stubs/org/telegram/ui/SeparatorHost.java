// Stand-in for the host messenger's screen that holds feature separators.
package org.telegram.ui;

public interface SeparatorHost {
}
