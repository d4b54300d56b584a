// Stand-in for the host messenger's answer button of a poll in a bubble: where it is (a, b).
package org.telegram.ui.Cells;

public class i2_2 {
    public int a;
    public int b;
}
