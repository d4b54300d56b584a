// Stand-in for the host messenger's object a filter request is made for, under its short name; no member of it is used.
package org.telegram.ui.ActionBar;

public class e5_2 {
}
