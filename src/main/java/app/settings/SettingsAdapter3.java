/*
 * Supplies the rows of an appearance settings list whose layout is defined by row-index fields and
 * rowCount on the owning AppearanceSettingsActivity. getItemViewType maps each position to one of
 * seven view types, 0 to 6. onCreateViewHolder builds a cell for a given type, and
 * onBindViewHolder fills it with localized labels and the current AppSettings values, choosing the
 * row by position. K decides which rows are enabled. Every method reads the owner's fields at call
 * time, so the owner must assign them before the list asks for items. The adapter has to be
 * refreshed when the owner changes them.
 */
package app.settings;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.a6_2;
import org.telegram.ui.Cells.b7_2;
import org.telegram.ui.Cells.f9_2;
import org.telegram.ui.Cells.gd_2;
import org.telegram.ui.Cells.mb_2;
import org.telegram.ui.Cells.od_2;
import org.telegram.ui.Cells.ub_2;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.ps1;

import app.adconfig.AppSettings;

class SettingsAdapter3 extends ps1 {

    /**
     * The owner's row fields decide every mapping here, and owner.r is passed into the type 4
     * cell.
     */
    final AppearanceSettingsActivity owner;

    private final Context context;

    public SettingsAdapter3(AppearanceSettingsActivity owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    /**
     * Creates one cell per view type. Types 1 and 4 differ from the rest: type 1 gets no
     * background color set, and type 4 receives owner.r. getItemViewType only returns 0 to 6, so
     * view is assigned for every type it produces.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        //noinspection SwitchIntDef
        switch (viewType) {
            case 0:
                view = new a6_2(context);
                view.setBackgroundColor(Theme.E1(Theme.D5));
                break;
            case 1:
                view = new f9_2(context);
                break;
            case 2:
                view = new mb_2(context);
                view.setBackgroundColor(Theme.E1(Theme.D5));
                break;
            case 3:
                view = new gd_2(context);
                view.setBackgroundColor(Theme.E1(Theme.D5));
                break;
            case 4:
                view = new od_2(context, owner.r, 0);
                view.setBackgroundColor(Theme.E1(Theme.D5));
                break;
            case 5:
                view = new b7_2(context);
                view.setBackgroundColor(Theme.E1(Theme.D5));
                break;
            case 6:
                view = new ub_2(context);
                view.setBackgroundColor(Theme.E1(Theme.D5));
                break;
        }
        //noinspection ConstantConditions
        return new RecyclerListView.Holder(view);
    }

    @Override
    public boolean K(RecyclerView.ViewHolder holder) {
        int type = holder.getAdapterPosition();
        return type != owner.rowEmpty && type != owner.rowFontSettings && type != owner.rowFilters &&
                type != owner.rowHeader;
    }

    /**
     * The item count comes straight from owner.rowCount, so it must cover every row index the
     * owner assigns.
     */
    @Override
    public int getItemCount() {
        return owner.rowCount;
    }

    /**
     * Checks run top to bottom and the first match wins, so if two row fields held the same value,
     * the earlier branch would decide. A position matching none of the fields falls back to type
     * 2, the same as the font and theme rows. For example, owner.rowQuality gives 3 and
     * owner.rowDisablePremiumEmoji gives 6.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == owner.rowEmpty || position == owner.rowHeader) {
            return 0;
        } else if (owner.rowFilters == position) {
            return 1;
        } else if ((position == owner.rowFont || position == owner.rowFontDialog
            || position == owner.rowThemeEditor || position == owner.rowQualityPhoto)) {
            return 2;
        } else if (owner.rowQuality == position) {
            return 3;
        } else if (position == owner.rowFontSettings) {
            return 4;
        } else if (position == owner.rowShowDeletedMessages || position == owner.rowShowEditedMessage
                || position == owner.rowShowCountReal || position == owner.rowHideTimeSticker
                || position == owner.rowHideBottomSilentChannel || position == owner.rowShowDcAndChatId
                || position == owner.rowConfirmVoiceMessage || position == owner.rowConfirmVideoMessage
                || position == owner.rowSwipeToNextChannel || position == owner.rowShowReactions
                || position == owner.rowClipboardManager || position == owner.rowShowStatusInChat
                || position == owner.rowDisableScreenshotSecure) {
            return 5;
        } else if (position == owner.rowDisablePremiumSticker ||
                position == owner.rowDisablePremiumEmoji ||
                position == owner.rowDisableGreetingSticker) {
            return 6;
        }
        return 2;
    }

    /**
     * Switches on the holder's view type first and then on position. The type 1 and type 4 cells
     * have no case here, so they are not changed on bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //noinspection SwitchIntDef
        switch (holder.getItemViewType()) {
            case 0:
                a6_2 infoCell = (a6_2) holder.itemView;
                // Type 0 serves two rows, so the position chooses which localized title the cell
                // shows.
                if (position == owner.rowEmpty) {
                    infoCell.setText(LocaleController.getString("ThemeSetting", R.string.ThemeSetting));
                } else if (position == owner.rowHeader) {
                    infoCell.setText(LocaleController.getString("ChatSettings", R.string.ChatSettings));
                }
                break;
            // Type 2 cells are reused across four rows, so each branch sets both the text and the
            // icon color filter. This stops a tint or an image from an earlier row from staying on
            // the cell.
            case 2:
                mb_2 headerCell = (mb_2) holder.itemView;
                // A pack icon still loading into this reused cell is dropped.
                com.squareup.picasso.Picasso.get().cancelRequest(headerCell.getImageView());
                if (position == owner.rowFont) {
                    // The Theme row shows the result of Theme.Q1() as its value and tints its icon
                    // with the h6 color using MULTIPLY.
                    headerCell.o(LocaleController.getString("Theme", R.string.Theme), Theme.Q1(),
                            R.drawable.msg_colors, true);
                    headerCell.getImageView().setColorFilter(
                            new PorterDuffColorFilter(Theme.E1(Theme.h6), PorterDuff.Mode.MULTIPLY)
                    );
                } else if (position == owner.rowFontDialog) {
                    headerCell.o(LocaleController.getString("Font", R.string.Font),
                            AppSettings.getCurrentFontName(), R.drawable.msg_colors, true);
                    headerCell.getImageView().setColorFilter(
                            new PorterDuffColorFilter(Theme.E1(Theme.h6), PorterDuff.Mode.MULTIPLY)
                    );
                } else if (position == owner.rowThemeEditor) {
                    // The stored check type is used as an index into PRESET_NAMES, so its value
                    // must stay within that array's bounds.
                    headerCell.o(LocaleController.getString("ChecksType", R.string.ChecksType),
                            AppearanceSettingsActivity.PRESET_NAMES[AppSettings.getDoubleCheckType()],
                            R.drawable.msg_seen, true);
                    headerCell.getImageView().setColorFilter(
                            new PorterDuffColorFilter(Theme.E1(Theme.h6), PorterDuff.Mode.MULTIPLY)
                    );
                } else if (position == owner.rowQualityPhoto) {
                    headerCell.o(LocaleController.getString("EmojiSet", R.string.EmojiSet),
                            AppSettings.getEmojiPackName(), R.drawable.input_smile, true);
                    // Loads the emoji pack icon with Picasso, resized to 65 by 65.
                    // ImageLoadCallback2 receives this adapter and the cell as the load's
                    // callback.
                    com.squareup.picasso.Picasso.get().load(
                            AppSettings.getEmojiPackIcon()
                    ).resize(65, 65).into(headerCell.getImageView(),
                            new ImageLoadCallback2(this, headerCell));
                    // The color filter is cleared so the loaded pack icon keeps its own colors,
                    // unlike the tinted icons in the other type 2 rows.
                    headerCell.getImageView().setColorFilter(null);
                }
                break;
            case 3:
                gd_2 detailCell = (gd_2) holder.itemView;
                if (position == owner.rowQuality) {
                    // The photo quality number is shown as text by string concatenation.
                    detailCell.d(LocaleController.getString("QualityPhoto", R.string.QualityPhoto), AppSettings.getPhotoQuality() + "", true);
                }
                break;
            case 5:
                // Every type 5 row passes a label, a detail text and the current AppSettings flag,
                // then the same three trailing arguments 0, true and true. The thirteen branches
                // match the thirteen positions that getItemViewType maps to 5.
                b7_2 textCheckCell = (b7_2) holder.itemView;
                if (position == owner.rowShowDeletedMessages) {
                    textCheckCell.e(
                            LocaleController.getString("ShowDeletedMessages", R.string.ShowDeletedMessages),
                            LocaleController.getString("ShowDeletedMessagesDetail", R.string.ShowDeletedMessagesDetail), AppSettings.isShowDeletedMessages(),
                            0, true, true);
                } else if (position == owner.rowShowEditedMessage) {
                    textCheckCell.e(
                            LocaleController.getString("ShowEditedMessages", R.string.ShowEditedMessages),
                            LocaleController.getString("ShowEditedMessagesDetail", R.string.ShowEditedMessagesDetail), AppSettings.isShowEditedMessage(),
                            0, true, true);
                } else if (position == owner.rowShowCountReal) {
                    textCheckCell.e(
                            LocaleController.getString("ShowCountReal", R.string.ShowCountReal),
                            LocaleController.getString("ShowCountRealDesc", R.string.ShowCountRealDesc), AppSettings.isShowCountReal(),
                            0, true, true);
                } else if (position == owner.rowShowDcAndChatId) {
                    textCheckCell.e(
                            LocaleController.getString("ShowDCAndChatId", R.string.ShowDCAndChatId),
                            LocaleController.getString("ShowDCAndChatIdDesc", R.string.ShowDCAndChatIdDesc), AppSettings.isShowDcAndChatId(),
                            0, true, true);
                } else if (position == owner.rowShowStatusInChat) {
                    textCheckCell.e(
                            LocaleController.getString("ShowStatusInChat", R.string.ShowStatusInChat),
                            LocaleController.getString("ShowStatusInChatDesc", R.string.ShowStatusInChatDesc), AppSettings.isShowStatusInChat(),
                            0, true, true);
                } else if (position == owner.rowHideBottomSilentChannel) {
                    textCheckCell.e(
                            LocaleController.getString("HideBottomSilentChannel", R.string.HideBottomSilentChannel),
                            LocaleController.getString("HideBottomSilentChannelDetail", R.string.HideBottomSilentChannelDetail), AppSettings.isHideBottomSilentChannel(),
                            0, true, true);
                } else if (position == owner.rowConfirmVoiceMessage) {
                    textCheckCell.e(
                            LocaleController.getString("ConfirmVoiceMessage", R.string.ConfirmVoiceMessage),
                            LocaleController.getString("ConfirmVoiceMessageDetail", R.string.ConfirmVoiceMessageDetail), AppSettings.isConfirmVoiceMessage(),
                            0, true, true);
                } else if (position == owner.rowConfirmVideoMessage) {
                    textCheckCell.e(
                            LocaleController.getString("ConfirmVideoMessage", R.string.ConfirmVideoMessage),
                            LocaleController.getString("ConfirmVideoMessageDetail", R.string.ConfirmVideoMessageDetail), AppSettings.isConfirmVideoMessage(),
                            0, true, true);
                } else if (position == owner.rowSwipeToNextChannel) {
                    textCheckCell.e(
                            LocaleController.getString("SwipeToNextChannel", R.string.SwipeToNextChannel),
                            LocaleController.getString("SwipeToNextChannelDetail", R.string.SwipeToNextChannelDetail), AppSettings.isSwipeToNextChannel(),
                            0, true, true);
                } else if (position == owner.rowShowReactions) {
                    textCheckCell.e(
                            LocaleController.getString("ShowReactions", R.string.ShowReactions),
                            LocaleController.getString("ShowReactionsDetail", R.string.ShowReactionsDetail), AppSettings.isShowReactions(),
                            0, true, true);
                } else if (position == owner.rowClipboardManager) {
                    textCheckCell.e(
                            LocaleController.getString("ClipboardManager", R.string.ClipboardManager),
                            LocaleController.getString("ClipboardManagerDetail", R.string.ClipboardManagerDetail), AppSettings.isClipboardManager(),
                            0, true, true);
                } else if (position == owner.rowHideTimeSticker) {
                    textCheckCell.e(
                            LocaleController.getString("HideTimeSticker", R.string.HideTimeSticker),
                            LocaleController.getString("HideTimeStickerDetail", R.string.HideTimeStickerDetail), AppSettings.isHideTimeSticker(),
                            0, true, true);
                }else if (position == owner.rowDisableScreenshotSecure) {
                    textCheckCell.e(
                            LocaleController.getString("DisableScreenshotSecure", R.string.DisableScreenshotSecure),
                            LocaleController.getString("DisableScreenshotSecureDetail", R.string.DisableScreenshotSecureDetail), AppSettings.isDisableScreenshotSecure(),
                            0, true, true);
                }
                break;
            case 6:
                // The three type 6 rows pass a label and the current flag. The greeting sticker
                // row passes false as the last argument, where the other two pass true.
                ub_2 switchCell1 = (ub_2) holder.itemView;
                if (position == owner.rowDisablePremiumSticker) {
                    switchCell1.j(
                            LocaleController.getString("DisablePremiumSticker", R.string.DisablePremiumSticker),
                            AppSettings.isDisablePremiumSticker(),
                            true);
                } else if (position == owner.rowDisablePremiumEmoji) {
                    switchCell1.j(
                            LocaleController.getString("DisablePremiumEmoji", R.string.DisablePremiumEmoji),
                            AppSettings.isDisablePremiumEmoji(),
                            true);
                } else if (position == owner.rowDisableGreetingSticker){
                    switchCell1.j(
                            LocaleController.getString("DisableGreetingSticker", R.string.DisableGreetingSticker),
                            AppSettings.isDisableGreetingSticker(),
                            false);
                }
                break;
        }
    }

}
