package app.drawer;

import org.telegram.tgnet.TLRPC$TL_attachMenuBot;
import org.telegram.ui.Cells.e4_2;

import cells.DrawerCounterCell;
import cells.DrawerSwitchCell;

/**
 * One side-menu row: an id that the launcher dispatches, a text and an icon, and either a switch
 * state or a counter text. Attach-menu bots get a row of their own.
 */
public class DrawerItem {
    public int id;
    public String text;
    public int icon;
    public boolean hasSwitch;
    public boolean checked;
    public String counterText;
    public TLRPC$TL_attachMenuBot attachMenuBot;

    public DrawerItem(int id, String text, int icon) {
        this.id = id;
        this.text = text;
        this.icon = icon;
    }

    public DrawerItem(int id, String text, int icon, boolean hasSwitch, boolean checked) {
        this(id, text, icon);
        this.hasSwitch = hasSwitch;
        this.checked = checked;
    }

    public DrawerItem(int id, String text, int icon, String counterText) {
        this(id, text, icon);
        this.counterText = counterText;
    }

    public DrawerItem(TLRPC$TL_attachMenuBot bot) {
        this(-1, bot.short_name, 0);
        this.attachMenuBot = bot;
    }

    public void bindActionCell(e4_2 cell) {
        cell.setTextAndIcon(text, icon);
    }

    public void bindCounterCell(DrawerCounterCell cell) {
        cell.setTextAndIcon(text, icon);
        cell.setCounter(counterText);
    }

    public void bindSwitchCell(DrawerSwitchCell cell) {
        cell.setTextAndIcon(text, icon);
        cell.setChecked(checked);
    }
}
