/*
 * A settings screen built on BaseFragment that lists toggles and dialogs backed by AppSettings. h2
 * numbers the rows into the row fields, createView builds a frame holding the RecyclerListView and
 * an UndoView, and each tapped position goes to onRowClick. A tap there flips a boolean setting
 * and updates the tapped cell, opens the font or photo-quality picker, or passes a new screen
 * instance to v2. Choosing a font stores it and pushes the typeface into Theme's static paints and
 * into the rows that are on screen. The row fields are written by h2 and read by onRowClick, so
 * row numbers are only meaningful once h2 has run.
 */
package app.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q0_2;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.ActionBar.n3_2;
import org.telegram.ui.Cells.a6_2;
import org.telegram.ui.Cells.b7_2;
import org.telegram.ui.Cells.cc_2;
import org.telegram.ui.Cells.f9_2;
import org.telegram.ui.Cells.gd_2;
import org.telegram.ui.Cells.k2_2;
import org.telegram.ui.Cells.k8_2;
import org.telegram.ui.Cells.mb_2;
import org.telegram.ui.Cells.od_2;
import org.telegram.ui.Cells.ub_2;
import org.telegram.ui.Cells.zb_2;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.NumberPicker;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.UndoView;
import org.telegram.ui.ThemeActivity;

import app.adconfig.AppSettings;
import app.adconfig.FontList;

public class AppearanceSettingsActivity extends BaseFragment {

    /**
     * Created in createView; onFontSelected walks its adapter positions to restyle visible rows.
     */
    private RecyclerListView listView;
    /**
     * Null until createView runs, which is why onQualitySet and o2 check it before notifying.
     */
    private SettingsAdapter3 adapter;
    /**
     * Also created in createView, so a2 and k2 check it for null before calling m on it.
     */
    private UndoView undoView;

    static final String[] PRESET_NAMES = {"Stock", "Ed Check", "Lex", "Gladiator", "Max Checks", "Elip Lex", "Cube Lex", "Max Lines", "RLex", "Max Lines Pro", "Read Lex", "Max Heart"};

    /**
     * Adapter positions assigned by h2 in display order; a row that is hidden holds -1, which
     * matches no position passed to onRowClick.
     */
    int rowEmpty;
    int rowFont;
    int rowFontSettings;
    int rowFontDialog;
    int rowThemeEditor;
    int rowQualityPhoto;
    int rowFilters;
    int rowHeader;
    int rowShowDeletedMessages;
    int rowShowEditedMessage;
    int rowShowCountReal;
    int rowShowDcAndChatId;
    int rowHideBottomSilentChannel;
    int rowConfirmVoiceMessage;
    int rowConfirmVideoMessage;
    int rowSwipeToNextChannel;
    int rowShowReactions;
    int rowQuality;
    int rowDisableScreenshotSecure;
    int rowClipboardManager;
    int rowHideTimeSticker;
    int rowDisablePremiumSticker;
    int rowDisablePremiumEmoji;
    int rowDisableGreetingSticker;
    int rowShowStatusInChat;
    /**
     * Number of rows counted by h2, for example 23 when the edited and deleted message rows are
     * hidden and 25 when they are shown.
     */
    int rowCount;

    // Stores the chosen font and applies the typeface to the shared theme paints and the visible rows.
    private void onFontSelected(ArrayList fontFiles, String[] fontNames, AlertDialog.Builder alertDialogBuilder, Runnable runnable, View view) {
        Typeface typeface;
        // The tag was set to the loop index in createFontDialog, so one index picks matching
        // entries in both fontFiles and fontNames; tapping the fifth cell gives index 4,
        // fontFiles.get(4) and fontNames[4].
        int index = (Integer) view.getTag();
        String fontFile = (String) fontFiles.get(index);
        // The custom-font flag is false only for the file name "rmedium"; every other file turns
        // it on, and the file and display name are both stored.
        AppSettings.setCustomFontEnabled(!fontFile.equals("rmedium"));
        AppSettings.setCurrentFont(fontFile);
        AppSettings.setCurrentFontName(fontNames[index]);
        if (index != 0) {
            typeface = AndroidUtilities.getTypeface("fonts/" + fontFile + ".ttf");
        } else {
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        // Every static paint below gets the same typeface, and all are set before Theme.e0 runs
        // and before the visible rows are laid out again.
        Theme.c2.setTypeface(typeface);
        Theme.m2.setTypeface(typeface);
        Theme.C2.setTypeface(typeface);
        Theme.t2.setTypeface(typeface);
        Theme.D2.setTypeface(typeface);
        Theme.E2.setTypeface(typeface);
        Theme.M2.setTypeface(typeface);
        Theme.O1.setTypeface(typeface);
        Theme.I2.setTypeface(typeface);
        Theme.P1.setTypeface(typeface);
        Theme.Q1.setTypeface(typeface);
        Theme.R1.setTypeface(typeface);
        Theme.h2.setTypeface(typeface);
        Theme.j2.setTypeface(typeface);
        Theme.k2.setTypeface(typeface);
        Theme.l2.setTypeface(typeface);
        Theme.K0.setTypeface(typeface);
        Theme.O0.setTypeface(typeface);
        Theme.P0.setTypeface(typeface);
        // D0, E0 and H0 are read at indices 0 and 1, so each must hold at least two entries.
        for (int i = 0; i < 2; i++) {
            Theme.D0[i].setTypeface(typeface);
            Theme.E0[i].setTypeface(typeface);
            Theme.H0[i].setTypeface(typeface);
        }
        Theme.F0.setTypeface(typeface);
        Theme.G0.setTypeface(typeface);
        Theme.I0.setTypeface(typeface);
        Theme.L0.setTypeface(typeface);
        Theme.M0.setTypeface(typeface);
        Theme.N0.setTypeface(typeface);
        Theme.g2.setTypeface(typeface);
        Theme.o2.setTypeface(typeface);
        Theme.q2.setTypeface(typeface);
        Theme.r2.setTypeface(typeface);
        Theme.p2.setTypeface(typeface);
        Theme.y2.setTypeface(typeface);
        Theme.A2.setTypeface(typeface);
        Theme.B2.setTypeface(typeface);
        Theme.u2.setTypeface(typeface);
        Theme.F2.setTypeface(typeface);
        Theme.H2.setTypeface(typeface);
        Theme.w2.setTypeface(typeface);
        Theme.d2.setTypeface(typeface);
        Theme.L2.setTypeface(typeface);
        Theme.e0();
        // The title text view of s takes the new typeface, and requestLayout makes Android measure
        // it again for the new glyph widths.
        this.s.getTitleTextView().setTypeface(typeface);
        this.s.requestLayout();
        // Walks every adapter position but only changes those for which Z returns a holder; null
        // holders are skipped.
        for (int position = 0; position < this.listView.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder holder = this.listView.Z(position);
            if (holder != null) {
                View itemView = holder.itemView;
                // An od_2 row holds several k2_2 cells; each cell's message object gets
                // resetLayout and the cell is laid out again so its text is measured with the
                // updated paints.
                if (itemView instanceof od_2) {
                    for (k2_2 messageCell : ((od_2) itemView).getCells()) {
                        messageCell.getMessageObject().resetLayout();
                        messageCell.requestLayout();
                    }
                }
                // These are separate if checks rather than else-if, so a view that is an instance
                // of more than one of these types gets every matching update.
                if (itemView instanceof a6_2) {
                    a6_2 textInfoCell = (a6_2) itemView;
                    textInfoCell.getTextView().setTypeface(typeface);
                    textInfoCell.requestLayout();
                }
                if (itemView instanceof gd_2) {
                    gd_2 textDetailCell = (gd_2) itemView;
                    textDetailCell.getTextView().setTypeface(typeface);
                    textDetailCell.getValueTextView().setTypeface(typeface);
                    textDetailCell.requestLayout();
                }
                if (itemView instanceof ub_2) {
                    ub_2 switchCell = (ub_2) itemView;
                    switchCell.getTextView().setTypeface(typeface);
                    switchCell.getValueTextView().setTypeface(typeface);
                    switchCell.requestLayout();
                }
                if (itemView instanceof mb_2) {
                    mb_2 textDetailSettingsCell = (mb_2) itemView;
                    textDetailSettingsCell.getTextView().setTypeface(typeface);
                    textDetailSettingsCell.getValueTextView().setTypeface(typeface);
                    textDetailSettingsCell.requestLayout();
                }
                if (itemView instanceof b7_2) {
                    b7_2 textCheckCell = (b7_2) itemView;
                    textCheckCell.getTextView().setTypeface(typeface);
                    textCheckCell.getValueTextView().setTypeface(typeface);
                    textCheckCell.requestLayout();
                }
            }
        }
        // d() on the builder returns a Runnable, and it runs before the caller's runnable; from
        // onRowClick that runnable is resetFilters.
        alertDialogBuilder.d().run();
        // A null runnable is allowed and simply skipped.
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Passed by onRowClick as the after-selection runnable of the font dialog, so it runs once per
     * chosen font; it uses adapter, which createView must already have set.
     */
    private void resetFilters() {
        this.adapter.n();
        this.r.t(false, false);
    }

    /**
     * Builds a vertical list of twelve cells, one per font, each drawn in its own typeface, and
     * returns the Dialog from a(). Indices 0 to 11 of fontFiles are read either here or in
     * onFontSelected, so the list must hold at least twelve entries.
     */
    public Dialog createFontDialog(Activity activity, final Runnable runnable) {
        final ArrayList fontFiles = FontList.getFontFiles();
        // The order of these names must match the order of fontFiles, because a single index
        // selects from both arrays.
        final String[] fontNames = {LocaleController.getString("Default", R.string.Default), LocaleController.getString("SansLight", R.string.SansLight), LocaleController.getString("Sans", R.string.Sans), LocaleController.getString("SansBold", R.string.SansBold), LocaleController.getString("Homa", R.string.Homa), LocaleController.getString("Dastnevis", R.string.Dastnevis), LocaleController.getString("Afsaneh", R.string.Afsaneh), LocaleController.getString("Morvarid", R.string.Morvarid), LocaleController.getString("Byekan", R.string.Byekan), LocaleController.getString("Vazir", R.string.Vazir), LocaleController.getString("VazirBold", R.string.VazirBold), LocaleController.getString("VazirLight", R.string.VazirLight)};
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The builder exists before the cells so each click lambda can capture it and pass it to
        // onFontSelected.
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        for (int i = 0; i < 12; i++) {
            k8_2 fontRadioCell = new k8_2(activity);
            fontRadioCell.setPadding(AndroidUtilities.dp(4.0f), 0, AndroidUtilities.dp(4.0f), 0);
            // The tag is the index that onFontSelected reads back from the clicked view.
            fontRadioCell.setTag(i);
            fontRadioCell.b(Theme.E1(Theme.F6), Theme.E1(Theme.g5));
            // A cell is marked checked when its display name equals the stored font name, so the
            // match is by name, not by file.
            fontRadioCell.e(fontNames[i], fontNames[i].equals(AppSettings.getCurrentFontName()));
            // The typeface choice mirrors onFontSelected: system sans-serif for index 0, the asset
            // file for the others.
            fontRadioCell.setTypeFace(i != 0 ? AndroidUtilities.getTypeface("fonts/" + fontFiles.get(i) + ".ttf") : Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
            linearLayout.addView(fontRadioCell);
            fontRadioCell.setOnClickListener(view -> onFontSelected(fontFiles, fontNames, alertDialogBuilder, runnable, view));
        }
        alertDialogBuilder.y(LocaleController.getString("Font", R.string.Font));
        alertDialogBuilder.F(linearLayout);
        // The Cancel text is passed with a null listener, so no code of this class runs for it.
        alertDialogBuilder.w(LocaleController.getString("Cancel", R.string.Cancel), null);
        return alertDialogBuilder.a();
    }

    @Override
    public View createView(final Context context) {
        this.s.setBackButtonDrawable(new n3_2(false));
        this.s.setAllowOverlayTitle(false);
        this.s.setTitle(LocaleController.getString("Settings", R.string.Settings) + " " + LocaleController.getString("FilterChats", R.string.FilterChats));
        this.s.setActionBarMenuOnItemClick(new AppearanceSettingsMenuClick(this));
        // The adapter is created before the list so setAdapter on the list receives a non-null
        // adapter.
        this.adapter = new SettingsAdapter3(this, context);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Theme.E1(Theme.z6));
        // q holds the root frame; it is returned below and used as the view of the first two theme
        // descriptions in D1.
        this.q = frameLayout;
        this.listView = new RecyclerListView(context);
        this.listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        this.listView.setVerticalScrollBarEnabled(false);
        this.listView.setAdapter(this.adapter);
        ((q0_2) this.listView.getItemAnimator()).T0(false);
        frameLayout.addView(this.listView, LayoutHelper.b(-1, -1.0f));
        // Each tapped row reaches onRowClick with its view and adapter position.
        this.listView.setOnItemClickListener(this::onRowClick);
        this.undoView = new UndoView(context);
        // The UndoView is added after the list, so in the FrameLayout it sits above the list.
        frameLayout.addView(this.undoView, LayoutHelper.c(-1, -2.0f, Gravity.BOTTOM | Gravity.LEFT, 8.0f, 0.0f, 8.0f, 8.0f));
        return this.q;
    }

    /**
     * Saves the picker value, 1 to 100, as the photo quality. It then refreshes the row at position
     * only if the adapter exists.
     */
    private void onQualitySet(NumberPicker numberPicker, int position, DialogInterface dialogInterface, int which) {
        AppSettings.setPhotoQuality(numberPicker.getValue());
        if (this.adapter != null) {
            this.adapter.notifyItemChanged(position);
        }
    }

    /**
     * Compares position with the row fields from h2 in a nested chain. Boolean rows flip the
     * stored setting first, then update the cell only if the view has the expected type. Most of
     * them reach the shared tail at the end, which sets the check to the new value. Rows holding
     * -1 never match.
     */
    private void onRowClick(View view, int position) {
        boolean enabled;
        if (position == this.rowHideBottomSilentChannel) {
            enabled = AppSettings.isHideBottomSilentChannel();
            AppSettings.setHideBottomSilentChannel(!enabled);
            // The setting is already flipped here even when the view is not a b7_2; only the
            // visual update is skipped.
            if (!(view instanceof b7_2)) {
                return;
            }
        } else if (position == this.rowConfirmVoiceMessage) {
            enabled = AppSettings.isConfirmVoiceMessage();
            AppSettings.setConfirmVoiceMessage(!enabled);
            if (!(view instanceof b7_2)) {
                return;
            }
        } else if (position == this.rowConfirmVideoMessage) {
            enabled = AppSettings.isConfirmVideoMessage();
            AppSettings.setConfirmVideoMessage(!enabled);
            if (!(view instanceof b7_2)) {
                return;
            }
        } else if (position == this.rowSwipeToNextChannel) {
            enabled = AppSettings.isSwipeToNextChannel();
            AppSettings.setSwipeToNextChannel(!enabled);
            if (!(view instanceof b7_2)) {
                return;
            }
        } else if (position == this.rowShowReactions) {
            enabled = AppSettings.isShowReactions();
            AppSettings.setShowReactions(!enabled);
            if (!(view instanceof b7_2)) {
                return;
            }
        } else if (position == this.rowClipboardManager) {
            enabled = AppSettings.isClipboardManager();
            AppSettings.setClipboardManager(!enabled);
            if (!(view instanceof b7_2)) {
                return;
            }
        } else if (position != this.rowHideTimeSticker) {
            if (position == this.rowDisablePremiumSticker) {
                boolean isDisablePremiumSticker = AppSettings.isDisablePremiumSticker();
                AppSettings.setDisablePremiumSticker(!isDisablePremiumSticker);
                // These three rows expect a ub_2 cell instead of b7_2 and return at once, so they
                // never reach the shared tail.
                if (!(view instanceof ub_2)) {
                    return;
                }
                ((ub_2) view).setChecked(!isDisablePremiumSticker);
                return;
            } else if (position == this.rowDisablePremiumEmoji) {
                boolean isDisablePremiumEmoji = AppSettings.isDisablePremiumEmoji();
                AppSettings.setDisablePremiumEmoji(!isDisablePremiumEmoji);
                if (!(view instanceof ub_2)) {
                    return;
                }
                ((ub_2) view).setChecked(!isDisablePremiumEmoji);
                return;
            } else if (position == this.rowDisableGreetingSticker) {
                boolean isDisableGreetingSticker = AppSettings.isDisableGreetingSticker();
                AppSettings.setDisableGreetingSticker(!isDisableGreetingSticker);
                if (!(view instanceof ub_2)) {
                    return;
                }
                ((ub_2) view).setChecked(!isDisableGreetingSticker);
                return;
            } else if (position == this.rowFontDialog) {
                // The dialog built for the current activity goes to e3, with resetFilters as the
                // runnable run after a font is picked.
                e3(createFontDialog(getParentActivity(), this::resetFilters));
                return;
            } else if (position == this.rowThemeEditor) {
                // This branch and the next create a new instance on every tap and pass it to v2.
                v2(new LexPresetFragment());
                return;
            } else if (position == this.rowQualityPhoto) {
                v2(new EmojiSetSheet());
                return;
            } else if (position == this.rowShowDeletedMessages) {
                enabled = AppSettings.isShowDeletedMessages();
                AppSettings.setShowDeletedMessages(!enabled);
                if (!(view instanceof b7_2)) {
                    return;
                }
            } else if (position == this.rowShowEditedMessage) {
                enabled = AppSettings.isShowEditedMessage();
                AppSettings.setShowEditedMessage(!enabled);
                if (!(view instanceof b7_2)) {
                    return;
                }
            } else if (position == this.rowShowCountReal) {
                enabled = AppSettings.isShowCountReal();
                AppSettings.setShowCountReal(!enabled);
                if (!(view instanceof b7_2)) {
                    return;
                }
            } else if (position == this.rowShowDcAndChatId) {
                enabled = AppSettings.isShowDcAndChatId();
                AppSettings.setShowDcAndChatId(!enabled);
                if (!(view instanceof b7_2)) {
                    return;
                }
            } else if (position == this.rowShowStatusInChat) {
                enabled = AppSettings.isShowStatusInChat();
                AppSettings.setShowStatusInChat(!enabled);
                if (!(view instanceof b7_2)) {
                    return;
                }
            } else if (position != this.rowDisableScreenshotSecure) {
                if (position == this.rowFont) {
                    v2(new ThemeActivity(0));
                    return;
                } else if (position != this.rowQuality) {
                    return;
                } else {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getParentActivity());
                    alertDialogBuilder.y(LocaleController.getString("QualityPhoto", R.string.QualityPhoto));
                    final NumberPicker numberPicker = new NumberPicker(getParentActivity());
                    // The bounds 1 to 100 give the range that onQualitySet stores.
                    numberPicker.setMinValue(1);
                    numberPicker.setMaxValue(100);
                    // Opens at the stored quality.
                    numberPicker.setValue(AppSettings.getPhotoQuality());
                    alertDialogBuilder.F(numberPicker);
                    // The handler captures the position, so only the quality row is refreshed.
                    alertDialogBuilder.q(LocaleController.getString("Done", R.string.Done), (dialogInterface, which) -> onQualitySet(numberPicker, position, dialogInterface, which));
                    e3(alertDialogBuilder.a());
                    return;
                }
            } else {
                enabled = AppSettings.isDisableScreenshotSecure();
                AppSettings.setDisableScreenshotSecure(!enabled);
                if (!(view instanceof b7_2)) {
                    return;
                }
            }
        } else {
            enabled = AppSettings.isHideTimeSticker();
            AppSettings.setHideTimeSticker(!enabled);
            if (!(view instanceof b7_2)) {
                return;
            }
        }
        ((b7_2) view).setChecked(!enabled);
    }

    @Override
    public boolean Z1() {
        return super.Z1();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public boolean h2() {
        super.h2();
        // Assign row positions in display order; hidden rows get -1.
        this.rowCount = 0;
        // Example: with isEditAndDeletedMessage false, rows run rowEmpty 0 to rowHeader 7, both
        // message rows get -1, rowShowCountReal is 8 and rowDisableGreetingSticker is 22, giving
        // rowCount 23. With it true, those shift by two and rowCount is 25.
        this.rowEmpty = this.rowCount++;
        this.rowFont = this.rowCount++;
        this.rowFontSettings = this.rowCount++;
        this.rowFontDialog = this.rowCount++;
        this.rowThemeEditor = this.rowCount++;
        this.rowQualityPhoto = this.rowCount++;
        this.rowFilters = this.rowCount++;
        this.rowHeader = this.rowCount++;
        // Both rows depend on the same flag, so they are shown or hidden as a pair.
        this.rowShowDeletedMessages = AppSettings.isEditAndDeletedMessage() ? this.rowCount++ : -1;
        this.rowShowEditedMessage = AppSettings.isEditAndDeletedMessage() ? this.rowCount++ : -1;
        this.rowShowCountReal = this.rowCount++;
        this.rowShowDcAndChatId = this.rowCount++;
        this.rowShowStatusInChat = this.rowCount++;
        this.rowConfirmVoiceMessage = this.rowCount++;
        this.rowConfirmVideoMessage = this.rowCount++;
        this.rowHideBottomSilentChannel = this.rowCount++;
        this.rowSwipeToNextChannel = this.rowCount++;
        this.rowShowReactions = this.rowCount++;
        this.rowQuality = this.rowCount++;
        this.rowDisableScreenshotSecure = this.rowCount++;
        this.rowClipboardManager = this.rowCount++;
        this.rowHideTimeSticker = this.rowCount++;
        this.rowDisablePremiumSticker = this.rowCount++;
        this.rowDisablePremiumEmoji = this.rowCount++;
        this.rowDisableGreetingSticker = this.rowCount++;
        // Returns true whatever super.h2 returned.
        return true;
    }

    @Override
    public void a2() {
        // a2 calls m(true, 0) on the UndoView without calling super; k2 below does the same after
        // calling super.k2.
        if (this.undoView != null) {
            this.undoView.m(true, 0);
        }
    }

    @Override
    public void k2() {
        super.k2();
        if (this.undoView != null) {
            this.undoView.m(true, 0);
        }
    }

    @Override
    public void o2() {
        super.o2();
        // Marks every row as changed once the adapter exists, so toggles are bound again from
        // current state.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public ArrayList<ThemeDescription> D1() {
        // Returns 27 descriptions: two for the root q, seven for s, eleven for listView and seven
        // for undoView. Views from createView are read at call time, so calling this earlier would
        // put null views into the entries.
        ArrayList<ThemeDescription> arrayList = new ArrayList<>();
        arrayList.add(new ThemeDescription(this.q, 0, null, null, null, null, Theme.D5));
        arrayList.add(new ThemeDescription(this.q, 0, null, null, null, null, Theme.z6));
        arrayList.add(new ThemeDescription(this.s, ThemeDescription.q, null, null, null, null, Theme.B7));
        arrayList.add(new ThemeDescription(this.listView, ThemeDescription.F, null, null, null, null, Theme.B7));
        arrayList.add(new ThemeDescription(this.s, ThemeDescription.w, null, null, null, null, Theme.D7));
        arrayList.add(new ThemeDescription(this.s, ThemeDescription.x, null, null, null, null, Theme.X7));
        arrayList.add(new ThemeDescription(this.s, ThemeDescription.y, null, null, null, null, Theme.C7));
        arrayList.add(new ThemeDescription(this.s, ThemeDescription.V, null, null, null, null, Theme.d8));
        arrayList.add(new ThemeDescription(this.s, ThemeDescription.U, null, null, null, null, Theme.b8));
        arrayList.add(new ThemeDescription(this.s, ThemeDescription.U | ThemeDescription.t, null, null, null, null, Theme.c8));
        arrayList.add(new ThemeDescription(this.listView, ThemeDescription.C, null, null, null, null, Theme.I5));
        arrayList.add(new ThemeDescription(this.listView, 0, new Class[]{View.class}, Theme.m0, null, null, Theme.C6));
        arrayList.add(new ThemeDescription(this.listView, ThemeDescription.v, new Class[]{f9_2.class}, null, null, null, Theme.A6));
        arrayList.add(new ThemeDescription(this.listView, ThemeDescription.u | ThemeDescription.v, new Class[]{f9_2.class}, null, null, null, Theme.z6));
        arrayList.add(new ThemeDescription(this.listView, 0, new Class[]{a6_2.class}, new String[]{"textView"}, null, null, null, Theme.k6));
        arrayList.add(new ThemeDescription(this.listView, 0, new Class[]{zb_2.class}, new String[]{"textView"}, null, null, null, Theme.f6));
        arrayList.add(new ThemeDescription(this.listView, 0, new Class[]{zb_2.class}, new String[]{"valueTextView"}, null, null, null, Theme.Y5));
        arrayList.add(new ThemeDescription(this.listView, ThemeDescription.v, new Class[]{cc_2.class}, null, null, null, Theme.A6));
        arrayList.add(new ThemeDescription(this.listView, ThemeDescription.u | ThemeDescription.v, new Class[]{cc_2.class}, null, null, null, Theme.z6));
        arrayList.add(new ThemeDescription(this.listView, 0, new Class[]{cc_2.class}, new String[]{"textView"}, null, null, null, Theme.a6));
        arrayList.add(new ThemeDescription(this.undoView, ThemeDescription.v, null, null, null, null, Theme.jh));
        arrayList.add(new ThemeDescription(this.undoView, 0, new Class[]{UndoView.class}, new String[]{"undoImageView"}, null, null, null, Theme.kh));
        arrayList.add(new ThemeDescription(this.undoView, 0, new Class[]{UndoView.class}, new String[]{"undoTextView"}, null, null, null, Theme.kh));
        arrayList.add(new ThemeDescription(this.undoView, 0, new Class[]{UndoView.class}, new String[]{"infoTextView"}, null, null, null, Theme.lh));
        arrayList.add(new ThemeDescription(this.undoView, 0, new Class[]{UndoView.class}, new String[]{"textPaint"}, null, null, null, Theme.lh));
        arrayList.add(new ThemeDescription(this.undoView, 0, new Class[]{UndoView.class}, new String[]{"progressPaint"}, null, null, null, Theme.lh));
        arrayList.add(new ThemeDescription(this.undoView, ThemeDescription.t, new Class[]{UndoView.class}, new String[]{"leftImageView"}, null, null, null, Theme.lh));
        return arrayList;
    }
}
