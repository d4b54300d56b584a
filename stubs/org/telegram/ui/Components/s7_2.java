// Stand-in for the host messenger's part of a bubble that takes touches of its own (a spoiler, a button).
package org.telegram.ui.Components;

public class s7_2 {
}
