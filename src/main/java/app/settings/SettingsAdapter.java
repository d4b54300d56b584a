/*
 * Backs the general settings list of GeneralSettingsFragment. It reads the host's row-position
 * fields and rowCount on every call instead of keeping its own copy. k maps a position to a view
 * type from 0 to 6 by comparing it with those fields. A builds the matching cell for a type, and y
 * fills cells with localized titles and current AppSettings values. y switches on the holder's
 * view type first and the position second, so k and y have to agree on which rows belong to which
 * type. K answers false for the header, divider, contacts, contacts section, notifications header
 * and lock positions.
 */
package app.settings;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.a6_2;
import org.telegram.ui.Cells.b7_2;
import org.telegram.ui.Cells.f9_2;
import org.telegram.ui.Cells.gd_2;
import org.telegram.ui.Cells.u_2;
import org.telegram.ui.Cells.ub_2;
import org.telegram.ui.Components.cs1;
import org.telegram.ui.Components.mh2;
import org.telegram.ui.Components.ps1;
import org.telegram.ui.rk3;

import app.adconfig.AppSettings;

class SettingsAdapter extends ps1 {
    /**
     * Owns every row-position field read by K, A, y and k, and is also passed into the type-4
     * cell.
     */
    final GeneralSettingsFragment host;
    private final Context context;

    public SettingsAdapter(GeneralSettingsFragment host, Context context) {
        this.host = host;
        this.context = context;
    }


    @Override
    public boolean K(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        // Only the listed positions give false; every other position gives true, including any
        // that no field names.
        return position != host.firstRow
                && position != host.generalHeaderRow
                && position != host.iconHeaderRow
                && position != host.dividerRow
                && position != host.contactsSectionRow
                && position != host.notificationsHeaderRow
                && position != host.contactsRow
                && position != host.translateHeaderRow
                && position != host.lockRow;
    }

    @Override
    public RecyclerView.ViewHolder A(ViewGroup parent, int viewType) {
        // view stays null for a type outside 0 to 6, and that null is still wrapped below.
        View view = null;
        switch (viewType) {
            // Types 0, 2, 3, 4, 5 and 6 get the D5 theme background color; type 1 keeps its own.
            case 0:
                view = new a6_2(context);
                view.setBackgroundColor(Theme.E1(Theme.D5));
                break;
            case 1:
                view = new f9_2(context);
                break;
            case 2:
                view = new gd_2(context);
                view.setBackgroundColor(Theme.E1(Theme.D5));
                break;
            case 3:
                view = new ub_2(context);
                view.setBackgroundColor(Theme.E1(Theme.D5));
                break;
            case 4:
                // This cell takes the host fragment and its p field in addition to the context.
                view = new u_2(context, host, host.p);
                view.setBackgroundColor(Theme.E1(Theme.D5));
                break;
            case 5:
                // NotificationsSettingView receives this adapter as its first argument.
                view = new NotificationsSettingView(this, context);
                view.setBackgroundColor(Theme.E1(Theme.D5));
                break;
            case 6:
                view = new b7_2(context);
                view.setBackgroundColor(Theme.E1(Theme.D5));
                break;
        }
        return new cs1.b_2(view);
    }

    @Override
    public void y(RecyclerView.ViewHolder holder, int position) {
        // Only types 0, 2, 3 and 6 are filled here; cells of types 1, 4 and 5 are shown as A built
        // them.
        switch (holder.getItemViewType()) {
            case 0: {
                a6_2 textInfoCell = (a6_2) holder.itemView;
                if (position == host.generalHeaderRow) {
                    textInfoCell.setText(LocaleController.getString("GeneralSettings", R.string.GeneralSettings));
                } else if (position == host.iconHeaderRow) {
                    textInfoCell.setText(LocaleController.getString("Icon", R.string.Icon));
                } else if (position == host.notificationsHeaderRow) {
                    textInfoCell.setText(LocaleController.getString("Notifications", R.string.Notifications));
                } else if (position == host.translateHeaderRow) {
                    textInfoCell.setText(LocaleController.getString("TranslateMessage", R.string.TranslateMessage));
                }
                break;
            }
            case 2: {
                gd_2 textCell = (gd_2) holder.itemView;
                if (position == host.animationTypeRow) {
                    // The stored animation type indexes animationTypeNames directly, so it has to
                    // stay within that array's bounds.
                    textCell.d(LocaleController.getString("EnableAnimations", R.string.EnableAnimations), GeneralSettingsFragment.animationTypeNames[AppSettings.getAnimationType()], true);
                } else if (position == host.translationLanguageRow) {
                    String messageTarget = AppSettings.getTranslationMessageTarget();
                    CharSequence messageTargetName;
                    // The stored value "app" shows the localized Default text instead of a
                    // language name.
                    if (messageTarget.equals("app")) {
                        messageTargetName = LocaleController.getString("Default", R.string.Default);
                    } else {
                        // Any other value is parsed as a language tag. A tag with a script subtag
                        // shows the script's display name, as for "zh-Hant"; a tag without one
                        // shows the capitalized locale name, for example "German" for "de" in an
                        // English default locale.
                        Locale locale = Locale.forLanguageTag(messageTarget);
                        if (!TextUtils.isEmpty(locale.getScript())) {
                            // The script name is run through HTML parsing, so any entities in it
                            // become plain characters.
                            messageTargetName = HtmlCompat.fromHtml(AndroidUtilities.capitalize(locale.getDisplayScript()), HtmlCompat.FROM_HTML_MODE_LEGACY);
                        } else {
                            messageTargetName = AndroidUtilities.capitalize(locale.getDisplayName());
                        }
                    }

                    textCell.d(LocaleController.getString("TranslationLanguage", R.string.TranslationLanguage), messageTargetName, true);
                } else if (position == host.translationSendLanguageRow) {
                    // Follows the same "app" and language-tag rules as the message target above,
                    // applied to the target for outgoing text.
                    String textTarget = AppSettings.getTranslationTextTarget();
                    CharSequence textTargetName;
                    if (textTarget.equals("app")) {
                        textTargetName = LocaleController.getString("Default", R.string.Default);
                    } else {
                        Locale locale = Locale.forLanguageTag(textTarget);
                        if (!TextUtils.isEmpty(locale.getScript())) {
                            textTargetName = HtmlCompat.fromHtml(AndroidUtilities.capitalize(locale.getDisplayScript()), HtmlCompat.FROM_HTML_MODE_LEGACY);
                        } else {
                            textTargetName = AndroidUtilities.capitalize(locale.getDisplayName());
                        }
                    }

                    textCell.d(LocaleController.getString("TranslationLanguageSendMessage", R.string.TranslationLanguageSendMessage), textTargetName, true);
                } else if (position == host.doNotTranslateRow) {
                    textCell.f();
                    // The size of this set chooses the text: the result of mh2.e0 for one entry, a
                    // comma-joined list for several, or a count.
                    HashSet<String> ds = rk3.B3();
                    String doNotTranslate = LocaleController.getString("DoNotTranslate", R.string.DoNotTranslate);
                    String detail = null;
                    // If any lookup throws, detail is still null, and the plural count text below
                    // is shown instead.
                    try {
                        if (ds.size() == 1) {
                            boolean[] removed = new boolean[1];
                            String code = mh2.n0(ds.iterator().next(), removed);
                            // With a single entry there is no width check; if mh2.e0 gives null,
                            // the count text is used.
                            detail = mh2.e0(code);
                        } else {
                            boolean[] removed = new boolean[1];
                            Iterator<String> iterator = ds.iterator();
                            boolean first = true;
                            StringBuilder languages = new StringBuilder();
                            while (iterator.hasNext()) {
                                String code = iterator.next();
                                String displayName = mh2.e0(mh2.n0(code, removed));
                                // Codes whose display name is null are left out of the joined
                                // text, separator included.
                                if (displayName != null) {
                                    if (!first) {
                                        languages.append(", ");
                                    }
                                    languages.append(displayName);
                                    first = false;
                                }
                            }
                            detail = languages.toString();
                            // Too wide a list falls back to the plural language count below
                            try {
                                // The limit is the smaller of two widths: half of (screen width
                                // minus 34dp), and the screen width minus 84dp minus the title's
                                // width. For example, on a 1080px screen at density 3 the first
                                // bound is (1080 - 102) / 2 = 489px.
                                if (textCell.getValueTextView().getPaint().measureText(detail) > Math.min((AndroidUtilities.displaySize.x - AndroidUtilities.dp(34)) / 2f, AndroidUtilities.displaySize.x - AndroidUtilities.dp(84) - textCell.getTextView().getPaint().measureText(doNotTranslate)))
                                    detail = null;
                            } catch (Exception ignored) {
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    // The fallback formats the plural "Languages" string with the set size. An
                    // empty set takes the joined-list branch instead, so it shows an empty detail
                    // rather than a count.
                    textCell.e(doNotTranslate, detail != null ? detail : String.format(LocaleController.getPluralString("Languages", ds.size()), ds.size()), true, false);
                }
                break;
            }
            case 3: {
                ub_2 t = (ub_2) holder.itemView;
                if (position == host.persianDateRow) {
                    String title = LocaleController.getString("ShowShamsiDate", R.string.ShowShamsiDate);
                    t.j(title, AppSettings.isDatePersian(), true);
                } else if (position == host.disableProxyRow) {
                    String title = LocaleController.getString("DisableProxy", R.string.DisableProxy);
                    t.j(title, AppSettings.isDisableRefreshProxy(), true);
                }
                break;
            }
            case 6:
                b7_2 textCell = (b7_2) holder.itemView;
                boolean value;
                boolean param;
                String title, description;
                // Each of the three rows supplies a title, a description, the stored flag and
                // param. param is true for the foreground-service and automatic-translation rows
                // and false for speed-up.
                if (position == host.notificationForegroundRow) {
                    title = LocaleController.getString("NotificationForegroundService", R.string.NotificationForegroundService);
                    description = LocaleController.getString("NotificationForegroundServiceDetail", R.string.NotificationForegroundServiceDetail);
                    value = AppSettings.isNotificationForeground();
                    param = true;
                } else if (position == host.speedUpRow) {
                    title = LocaleController.getString("SpeedUp", R.string.SpeedUp);
                    description = LocaleController.getString("SpeedUpDetail", R.string.SpeedUpDetail);
                    value = AppSettings.isSpeedUp();
                    param = false;
                } else if (position == host.autoTranslateRow) {
                    title = LocaleController.getString("AutomaticTranslation", R.string.AutomaticTranslation);
                    description = LocaleController.getString("AutomaticTranslationDetail", R.string.AutomaticTranslationDetail);
                    value = AppSettings.isAutoTranslate();
                    param = true;
                } else {
                    // A type-6 position that matches none of the three rows is left unbound.
                    break;
                }
                textCell.e(title, description, value, 0, true, param);
                break;
        }
    }

    @Override
    public int i() {
        // Read from the host on every call, since the adapter keeps no count of its own.
        return host.rowCount;
    }

    @Override
    public int k(int position) {
        // The groups are checked in order, so when two fields hold the same position, the earlier
        // group decides the type.
        if (position == host.generalHeaderRow || position == host.iconHeaderRow || position == host.notificationsHeaderRow || position == host.translateHeaderRow) {
            return 0;
        } else if (host.firstRow == position || host.dividerRow == position || host.contactsRow == position || host.lockRow == position) {
            return 1;
        } else if (host.animationTypeRow == position || host.translationLanguageRow == position || host.translationSendLanguageRow == position || host.doNotTranslateRow == position) {
            return 2;
        } else if (position == host.persianDateRow || position == host.disableProxyRow) {
            return 3;
        } else if (position == host.spacerRow) {
            return 4;
        } else if (position == host.contactsSectionRow) {
            return 5;
        } else if (position == host.notificationForegroundRow || position == host.speedUpRow || position == host.autoTranslateRow) {
            return 6;
        }
        // Any position not listed falls back to type 2, and y fills that type only for its four
        // named rows.
        return 2;
    }
}
