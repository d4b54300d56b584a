// Stand-in for the host messenger's profile screen under its readable name: the add-on's ActionMenuHost.
package org.telegram.ui;

import android.os.Bundle;

public class ProfileActivity extends app.settings.ActionMenuHost {
    public ProfileActivity(Bundle args) {
        super(args);
    }

    /** Whether opening plays the avatar's animation (0: none); the stand-in plays none. */
    public void rd(int type) {
    }
}
