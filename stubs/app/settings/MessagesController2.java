// Stand-in for the host messenger's message loader under the name its request and progress callbacks give it. The
// host sends its filter requests and hands each answer, with the request's arguments, to processFilterResult; no
// such request can be sent here, so nothing creates a RequestCompleteCallback and the answer is not read.
package app.settings;

import android.util.Pair;

import org.telegram.ui.ActionBar.e5_2;
import org.telegram.ui.Components.fd1;

public class MessagesController2 {
    static void processFilterResult(MessagesController2 owner, e5_2 chat, boolean forceRefresh, fd1 filter, int requestId, Pair response) {
    }
}
