// Stand-in for the host messenger's attach sheet: the gallery's photos and videos to tick, in the order ticked, with
// send and schedule buttons. What to do with them is the chat's delegate (b_2), under the host's short names.
package org.telegram.ui.Components;

import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.messenger.MediaController;
import org.telegram.messenger.MessageObject;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

public class ChatAttachAlert extends Dialog {
    public interface b_2 {
        boolean a();

        default void b() {
        }

        void c();

        default void d(Object entry) {
        }

        /** A user was picked: mention them. */
        void e(org.telegram.tgnet.n5_2 user);

        /** The sheet's button of this type was pressed. */
        void f(int type, boolean groupMedia, boolean notify, int scheduleDate, boolean forceDocument);

        void g(Runnable callback);

        default void h(ArrayList photos, CharSequence caption, boolean notify, int scheduleDate) {
        }
    }

    /** The gallery page: the ticked entries by id, and their ids in the order ticked. */
    public static class PhotoLayout {
        private final HashMap<Object, Object> selectedPhotos = new HashMap<>();
        private final ArrayList<Object> selectedPhotosOrder = new ArrayList<>();

        public HashMap<Object, Object> getSelectedPhotos() {
            return selectedPhotos;
        }

        public ArrayList<Object> getSelectedPhotosOrder() {
            return selectedPhotosOrder;
        }

        void setSelected(MediaController.PhotoEntry entry, boolean selected) {
            if (selected) {
                selectedPhotos.put(entry.imageId, entry);
                selectedPhotosOrder.add(entry.imageId);
            } else {
                selectedPhotos.remove(entry.imageId);
                selectedPhotosOrder.remove((Object) entry.imageId);
            }
        }
    }

    /** Send the ticked media, as the sheet's send button does. */
    public static final int TYPE_SEND = 7;
    private static final int ONE_HOUR = 3600;

    private final PhotoLayout photoLayout = new PhotoLayout();
    private b_2 delegate;
    private MessageObject editingMessageObject;
    public final LinearLayout list;
    public final TextView sendButton;
    public final TextView scheduleButton;
    public final TextView galleryButton;

    public ChatAttachAlert(Context context, BaseFragment fragment, boolean forceDarkTheme, boolean showingFromDialog, boolean needCamera, Theme.d_2 resourcesProvider) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (MediaController.PhotoEntry entry : MediaController.getInstance().loadGallery()) {
            CheckBox box = new CheckBox(context);
            box.setText(entry.path);
            box.setOnCheckedChangeListener((view, checked) -> photoLayout.setSelected(entry, checked));
            list.addView(box);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        content.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        LinearLayout buttons = new LinearLayout(context);
        galleryButton = new TextView(context);
        galleryButton.setText("Gallery");
        buttons.addView(galleryButton, new LinearLayout.LayoutParams(0, -2, 1));
        scheduleButton = new TextView(context);
        scheduleButton.setText("Send in an hour");
        scheduleButton.setOnClickListener(v -> delegate.f(TYPE_SEND, true, true, (int) (System.currentTimeMillis() / 1000) + ONE_HOUR, false));
        buttons.addView(scheduleButton, new LinearLayout.LayoutParams(0, -2, 1));
        sendButton = new TextView(context);
        sendButton.setText("Send");
        sendButton.setOnClickListener(v -> delegate.f(TYPE_SEND, true, true, 0, false));
        buttons.addView(sendButton, new LinearLayout.LayoutParams(0, -2, 1));
        content.addView(buttons);
        setContentView(content);
    }

    public void setDelegate(b_2 delegate) {
        this.delegate = delegate;
    }

    public void setEditingMessageObject(MessageObject messageObject) {
        editingMessageObject = messageObject;
    }

    /** The message whose media the sheet replaces, if any. */
    public MessageObject P3() {
        return editingMessageObject;
    }

    public PhotoLayout Q3() {
        return photoLayout;
    }

    /** Closes the sheet once the media are sent; the host keeps it while they upload. */
    public void H3(boolean animated) {
        dismiss();
    }

    public void dismissWithButtonClick(int type) {
        dismiss();
    }

    @Override
    public void dismiss() {
        dismissInternal();
    }

    public void dismissInternal() {
        super.dismiss();
    }
}
