// Stand-in for the host messenger's shared-link row: the message's text, then each web address, e-mail address and
// phone number found in it as a link (http://, mailto:, tel:); a tap or a long press goes to the delegate, as does a
// long press on the text (its first link's page). Checked rows are tinted.
package org.telegram.ui.Cells;

import android.content.Context;
import android.util.Patterns;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Matcher;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.WebPage;

public class v9_2 extends LinearLayout {
    private LinkCellDelegate delegate;
    private boolean checked;

    public v9_2(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(16), AndroidUtilities.dp(8));
    }

    public void setDelegate(LinkCellDelegate delegate) {
        this.delegate = delegate;
    }

    /** Shows the message and its links, with a divider under the row when asked. */
    public void r(MessageObject messageObject, boolean divider) {
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setTextColor(0xff222222);
        text.setText(messageObject.messageText);
        addView(text);
        String first = null;
        String message = messageObject.messageText.toString();
        String[] prefixes = {"", "mailto:", "tel:"};
        java.util.regex.Pattern[] patterns = {Patterns.WEB_URL, Patterns.EMAIL_ADDRESS, Patterns.PHONE};
        for (int i = 0; i < patterns.length; i++) {
            Matcher matcher = patterns[i].matcher(message);
            while (matcher.find()) {
                String found = matcher.group();
                boolean inEmail = found.contains("@") || matcher.start() > 0 && message.charAt(matcher.start() - 1) == '@';
                if (i == 0 && inEmail || i == 2 && found.replaceAll("\\D", "").length() < 5) {
                    continue;
                }
                String link = i == 0 && !found.contains("://") ? "http://" + found : prefixes[i] + found;
                if (first == null && i == 0) {
                    first = link;
                }
                TextView linkView = new TextView(getContext());
                linkView.setTextColor(0xff3a8cd0);
                linkView.setText(link);
                linkView.setOnClickListener(v -> {
                    if (delegate.isLinkEnabled()) {
                        delegate.onLinkClicked(link, false);
                    }
                });
                linkView.setOnLongClickListener(v -> {
                    if (delegate.isLinkEnabled()) {
                        delegate.onLinkClicked(link, true);
                    }
                    return true;
                });
                addView(linkView);
            }
        }
        String page = first;
        text.setOnLongClickListener(v -> {
            if (page != null) {
                delegate.onLinkLongClicked(new WebPage(page), messageObject);
            }
            return page != null;
        });
        setBackgroundColor(checked ? 0x1a3a8cd0 : divider ? 0xffffffff : 0xfffafafa);
    }

    public void q(boolean checked, boolean animated) {
        this.checked = checked;
    }
}
