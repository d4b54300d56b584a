// Stand-in for the host messenger's text selection in a chat; none is made here.
package org.telegram.ui;

public class u03 {
}
