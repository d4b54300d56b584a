// Stand-in for the host messenger's user object.
package org.telegram.tgnet;

public class TLRPC$User extends n5_2 {
    public String first_name;
    public String phone;
    /** Host flag that hides the add-on's extra drawer rows; never set here. */
    public boolean p;
}
