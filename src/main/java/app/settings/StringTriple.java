/*
 * Adds three public string fields to AvatarItem.
 */
package app.settings;

class StringTriple extends AvatarItem {
    public String first;
    public String second;
    public String third;
}
