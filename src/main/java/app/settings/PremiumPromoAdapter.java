/*
 * Builds the rows of a premium promotion list from row indexes held by host: a header, a run of
 * feature cells from featureStart up to featureEnd, a section header, an info view, two text rows
 * (promo text and footer) and a gray spacer. getItemViewType maps each position to a view type,
 * and onCreateViewHolder makes the matching view. onBindViewHolder fills the feature cells from
 * host.features and turns the promo text from host.promoSource() and its entities into link and
 * style spans. Only feature rows can be tapped.
 */
package app.settings;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import feature.PremiumFeatureCell;
import phone.PhoneFormat;
import premium.PremiumInfoView;

import org.telegram.messenger.MediaDataController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Components.BotCommandSpan;
import org.telegram.ui.Components.BrowserLinkSpan;
import org.telegram.ui.Components.CombinedDrawable;
import org.telegram.ui.Components.MonoTextSpan;
import org.telegram.ui.Components.PlainLinkSpan;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SelectionAdapter;
import org.telegram.ui.Components.TextLinkSpan;
import org.telegram.ui.Components.TextStyleSpan;
import org.telegram.ui.Components.UserMentionSpan;

class PremiumPromoAdapter extends SelectionAdapter {

    final ChatListHost host;

    PremiumPromoAdapter(ChatListHost host) {
        this.host = host;
    }
    @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            Context context = parent.getContext();
            switch (viewType) {
                // default falls through to case 0, so any unknown type, including 3, which
                // getItemViewType never returns, gets the header view. This keeps view assigned
                // before setLayoutParams.
                default:
                case 0:
                    view = new PremiumHeaderView(this, context);
                    break;
                case 1:
                    view = new RoundedFrameLayout2(this, context);
                    break;
                case 2:
                    view = new HeaderCell(context,12, Theme.getColor(Theme.keyBackgroundGray));
                    Drawable shadowDrawable = Theme.getThemedDrawable(context, R.drawable.greydivider_bottom, Theme.getColor(Theme.keyBackgroundGrayShadow));
                    ColorDrawable background = new ColorDrawable(Theme.getColor(Theme.keyBackgroundGray));
                    // Layers a gray fill under the bottom divider shadow, so the section header
                    // sits on the gray list background.
                    CombinedDrawable combinedDrawable = new CombinedDrawable(background, shadowDrawable, 0, 0);
                    combinedDrawable.setFullsize(true);
                    view.setBackgroundDrawable(combinedDrawable);
                    break;
                case 4:
                    view = new PremiumInfoView(context);
                    break;
                case 5:
                    view = new TextSettingsCell(context);
                    break;
                case 6:
                    view = new View(context);
                    view.setBackgroundColor(Theme.getColor(Theme.keyBackgroundGray));
                    break;
            }
            // Every row spans the parent's width and wraps its content's height.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }
        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            return holder.getItemViewType() == 1;
        }
        @Override
        public int getItemCount() {
            return host.itemCount;
        }

        @Override
        public int getItemViewType(int position) {
            // The checks run in order, so if two row indexes coincide, the earlier check wins. A
            // position that matches nothing falls back to the header type 0.
            if (position == host.headerRow) {
                return 0;
            } else if (position >= host.featureStart && position < host.featureEnd) {
                return 1;
            } else if (position == host.headerCellRow) {
                return 2;
            } else if (position == host.infoRow) {
                return 4;
            } else if (position == host.promoTextRow || position == host.footerRow) {
                return 5;
            } else if (position == host.spacerRow) {
                return 6;
            }
            return 0;
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binding is chosen by position ranges, not by view type. Header, section header, info
            // and spacer rows get nothing bound here.
            if (position >= host.featureStart && position < host.featureEnd) {
                PremiumFeatureCell cell = (PremiumFeatureCell) holder.itemView;
                // The feature index is relative to featureStart, so the first feature row reads
                // features.get(0).
                PremiumFeature feature = (PremiumFeature) host.features.get(position - host.featureStart);
                // The second argument is true for every feature row except the last. With
                // featureEnd 4, position 3 gets false.
                cell.setData(feature, position != host.featureEnd - 1);
            } else if (position == host.promoTextRow || position == host.footerRow) {
                TextSettingsCell cell = (TextSettingsCell) holder.itemView;
                // Both the promo text row and the footer get a gray background with a divider
                // shadow, rebuilt on each bind.
                Drawable shadowDrawable = Theme.getThemedDrawable(cell.getContext(), R.drawable.greydivider, Theme.getColor(Theme.keyBackgroundGrayShadow));
                ColorDrawable background = new ColorDrawable(Theme.getColor(Theme.keyBackgroundGray));
                CombinedDrawable combinedDrawable = new CombinedDrawable(background, shadowDrawable, 0, 0);
                combinedDrawable.setFullsize(true);
                cell.setBackground(combinedDrawable);
                if (position == host.promoTextRow) {
                    // The promo is fetched on every bind. When it is null, the method returns
                    // after the background is set, and no text is assigned here.
                    TLRPC.TL_help_premiumPromo promo = host.promoSource().getPremiumPromo();
                    if (promo == null) {
                        return;
                    }
                    SpannableString text = new SpannableString(promo.text);
                    // Attaches TextStyleSpan runs for the promo's entities. The loop below reads
                    // them back to add link spans over the same ranges.
                    MediaDataController.addTextStyleRuns(promo.entities, promo.text, text);
                    TextStyleSpan[] spans = text.getSpans(0, text.length(), TextStyleSpan.class);
                    for (TextStyleSpan span : spans) {
                        TextStyleSpan.TextStyleRun run = span.getTextStyleRun();
                        String entityText = null;
                        if (run.entity != null) {
                            // entityText is the run's entity text taken from promo.text, and it
                            // stays null when the run has no entity. For example, offset 4 with
                            // length 3 covers characters 4 to 6.
                            entityText = promo.text.substring(run.entity.offset, run.entity.offset + run.entity.length);
                        }
                        // Tracks whether a link-type span was attached for this run. That decides
                        // whether monospace and the plain style span are applied below.
                        boolean custom = false;
                        if (run.entity instanceof TLRPC.TL_messageEntityBotCommand) {
                            custom = true;
                            // Exclusive at both ends, so text typed at either edge does not extend
                            // the span.
                            text.setSpan(new BotCommandSpan(entityText, 0, run), run.start, run.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else if (run.entity instanceof TLRPC.TL_messageEntityHashtag || run.entity instanceof TLRPC.TL_messageEntityMention || run.entity instanceof TLRPC.TL_messageEntityCashtag) {
                            custom = true;
                            text.setSpan(new PlainLinkSpan(entityText, run), run.start, run.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else if (run.entity instanceof TLRPC.TL_messageEntityEmail) {
                            custom = true;
                            // Email entities become a mailto: link over the entity text.
                            text.setSpan(new TextLinkSpan("mailto:" + entityText, run), run.start, run.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else if (run.entity instanceof TLRPC.TL_messageEntityUrl) {
                            custom = true;
                            if (!entityText.toLowerCase().contains("://")) {
                                text.setSpan(new BrowserLinkSpan("http://" + entityText, run), run.start, run.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                text.setSpan(new BrowserLinkSpan(entityText, run), run.start, run.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else if (run.entity instanceof TLRPC.TL_messageEntityBankCard) {
                            custom = true;
                            // Bank card entities are marked with a "card:" prefix on a plain link
                            // span.
                            text.setSpan(new PlainLinkSpan("card:" + entityText, run), run.start, run.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else if (run.entity instanceof TLRPC.TL_messageEntityPhone) {
                            custom = true;
                            // Only digits are kept, and a leading plus is put back. "+1 (23) 4"
                            // becomes "tel:+1234", while "12-3" becomes "tel:123".
                            String phone = PhoneFormat.stripExceptNumbers(entityText);
                            if (entityText.startsWith("+")) {
                                phone = "+" + phone;
                            }
                            text.setSpan(new BrowserLinkSpan("tel:" + phone, run), run.start, run.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else if (run.entity instanceof TLRPC.TL_messageEntityTextUrl) {
                            custom = true;
                            // A text URL uses the entity's url rather than the visible text, and
                            // it is marked to be handled inside the app.
                            TextLinkSpan linkSpan = new TextLinkSpan(run.entity.url, run);
                            linkSpan.setHandledInApp(true);
                            text.setSpan(linkSpan, run.start, run.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else if (run.entity instanceof TLRPC.TL_messageEntityMentionName) {
                            custom = true;
                            // The mention span is keyed by the user id turned into a string.
                            text.setSpan(new UserMentionSpan("" + ((TLRPC.TL_messageEntityMentionName) run.entity).userId, 0, run), run.start, run.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else if (run.entity instanceof TLRPC.TL_inputMessageEntityMentionName) {
                            custom = true;
                            // The input variant reads the id from its user object instead of from
                            // the entity itself.
                            text.setSpan(new UserMentionSpan("" + ((TLRPC.TL_inputMessageEntityMentionName) run.entity).user.userId, 0, run), run.start, run.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // Flag 4 adds a monospace span, but only when no link span was attached
                        // for this run.
                        if (!custom && (run.flags & 4) != 0) {
                            custom = true;
                            text.setSpan(new MonoTextSpan(text, run.start, run.end, (byte) 0, run), run.start, run.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // a plain run gets only the style span; other runs get it too when flagged 0x100
                        if (!custom || (run.flags & 0x100) != 0) {
                            text.setSpan(new TextStyleSpan(run), run.start, run.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    // The text is set only after every span is attached, so the cell shows the
                    // finished spans.
                    cell.setText(text);
                }
            }
        }
    }
