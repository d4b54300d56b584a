// Stand-in for the host messenger's image view of a thumbnail: a square of the thumbnail's placeholder colour, with
// its image holder.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.ImageReceiver;

public class td_2 extends View {
    private final ImageReceiver imageReceiver = new ImageReceiver();

    public td_2(Context context) {
        super(context);
        setBackgroundColor(0xff9fb8cc);
    }

    public ImageReceiver getImageReceiver() {
        return imageReceiver;
    }
}
