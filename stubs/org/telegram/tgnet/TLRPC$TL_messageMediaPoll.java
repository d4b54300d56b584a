// Stand-in for the host messenger's poll in a message: its answers and how many voted for each.
package org.telegram.tgnet;

import java.util.ArrayList;

public class TLRPC$TL_messageMediaPoll extends m3_2 {
    public final ArrayList<p4_2> answers = new ArrayList<>();
    public final ArrayList<Integer> results = new ArrayList<>();
}
