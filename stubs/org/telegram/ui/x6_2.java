// Stand-in for the host messenger's kinds of action on a user: send a message, open the profile.
package org.telegram.ui;

public enum x6_2 {
    SEND_MESSAGE,
    OPEN_PROFILE
}
