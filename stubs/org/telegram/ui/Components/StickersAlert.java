// Stand-in for the host messenger's sticker-set sheet: the set's title and an add button that installs it through MediaDataController.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MediaDataController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;

public class StickersAlert extends android.app.Dialog {
    private ib2 installDelegate;
    public final TextView titleView;
    public final TextView addButton;

    public StickersAlert(Context context, BaseFragment fragment, TLRPC.InputStickerSet inputSet, Object sticker, Object resourcesProvider) {
        super(context);
        TLRPC.TL_messages_stickerSet set = null;
        // Only sets already held for this account are found, so an unknown set gives an empty
        // title and an add button that just closes the dialog; unlike this stub, the host's sheet
        // requests a missing set from the server and also shows its stickers.
        for (TLRPC.TL_messages_stickerSet known : ConnectionsManager.getInstance(UserConfig.selectedAccount).stickerSets.values()) {
            boolean byName = inputSet instanceof TLRPC.TL_inputStickerSetShortName && known.set.short_name.equals(((TLRPC.TL_inputStickerSetShortName) inputSet).short_name);
            if (byName || known.set.id == inputSet.id && inputSet.id != 0) {
                set = known;
            }
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xffffffff);
        content.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16));
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setText(set != null ? set.set.title : "");
        content.addView(titleView);
        addButton = new TextView(context);
        addButton.setTextColor(0xff3a8cd0);
        addButton.setPadding(0, AndroidUtilities.dp(16), 0, 0);
        addButton.setText("ADD STICKERS");
        final TLRPC.TL_messages_stickerSet shown = set;
        addButton.setOnClickListener(v -> {
            if (shown != null) {
                MediaDataController.getInstance(UserConfig.selectedAccount).installStickerSet(shown);
                if (installDelegate != null) {
                    installDelegate.a();
                }
            }
            dismiss();
        });
        content.addView(addButton);
        setContentView(content);
    }

    public void i2(ib2 delegate) {
        installDelegate = delegate;
    }
}
