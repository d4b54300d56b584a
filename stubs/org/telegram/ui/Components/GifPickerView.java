// Stand-in for the host messenger's GIF panel: a row per GIF it is given; a tap sends that GIF when the delegate may
// send media and GIFs.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.Document;

public class GifPickerView extends LinearLayout {
    public interface Delegate {
        void sendAnimation(Document document, String query, Object parent, MessageObject.SendAnimationData sendAnimationData, boolean data, boolean notify, int scheduleDate);

        boolean canSendMedia();

        boolean canSendGifs();
    }

    private Delegate delegate;

    public GifPickerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setGifs(List<Document> gifs) {
        removeAllViews();
        for (Document gif : gifs) {
            TextView row = new TextView(getContext());
            row.setText(gif.file_name);
            row.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(16), AndroidUtilities.dp(8));
            row.setOnClickListener(v -> {
                if (delegate.canSendMedia() && delegate.canSendGifs()) {
                    delegate.sendAnimation(gif, null, null, null, false, true, 0);
                }
            });
            addView(row);
        }
    }
}
