package app.settings;

import android.view.View;

import java.io.File;

import org.telegram.messenger.AndroidUtilities;

import app.adconfig.AppSettings;
import downloader.OnDownloadListener;

/**
 * Ends a pack download: a finished one records the pack's version, so its row reads downloaded
 * and a tap applies it; a failed one shows the row as it was.
 */
class EmojiDownloadListener implements OnDownloadListener {
    private final EmojiSetSheet owner;
    private final String folder;
    private final int itemIndex;

    EmojiDownloadListener(EmojiSetSheet owner, String folder, int itemIndex, View view) {
        this.owner = owner;
        this.folder = folder;
        this.itemIndex = itemIndex;
    }

    @Override
    public void onDownloadComplete() {
        EmojiSetItem item = owner.items.get(itemIndex);
        AppSettings.setEmojiPackVersion(item.shortName, item.version);
        AndroidUtilities.updateVisibleRows(owner.emojiList);
    }

    @Override
    public void onError(Exception error) {
        // The pack's folder, made for this download, goes again unless an earlier version is in it.
        new File(folder).delete();
        AndroidUtilities.updateVisibleRows(owner.emojiList);
    }
}
