// Stand-in for the host messenger's emoji keyboard; B3() closes its search.
package org.telegram.ui.Components;

public class EmojiView {
    public void B3() {
    }
}
