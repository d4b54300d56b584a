package org.telegram.ui;

/**
 * What a feature row shows: a title, its description and an icon.
 */
public class ListItemData {
    public String title;
    public String description;
    public int iconResId;
}
