// Stand-in for the host messenger's chat screen under the short name the host opens it by: the add-on's chat, for the
// user (user_id) or the group (chat_id, as a negative dialog id) in its arguments.
package org.telegram.ui;

import android.os.Bundle;

public class m50 extends app.settings.ChatActivity {
    public m50(Bundle args) {
        super(args.containsKey("chat_id") ? -args.getLong("chat_id") : args.getLong("user_id"));
    }
}
