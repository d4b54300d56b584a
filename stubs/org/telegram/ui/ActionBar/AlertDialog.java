// Stand-in for the host messenger's alert dialog: a real Dialog with a title, a message, a list of items and buttons.
package org.telegram.ui.ActionBar;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class AlertDialog extends Dialog {
    final LinearLayout content;
    final LinearLayout buttons;
    private final android.util.SparseArray<View> buttonViews = new android.util.SparseArray<>();

    public AlertDialog(Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xffffffff);
        content.setPadding(AndroidUtilities.dp(24), AndroidUtilities.dp(16), AndroidUtilities.dp(24), AndroidUtilities.dp(8));
        buttons = new LinearLayout(context);
        setContentView(content);
    }

    TextView addText(CharSequence text, int size, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(color);
        view.setPadding(0, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));
        content.addView(view, content.getChildCount() - (buttons.getParent() != null ? 1 : 0));
        return view;
    }

    /** Runs the listener with this dialog and which, then closes the dialog. */
    void addButton(CharSequence text, int which, DialogInterface.OnClickListener listener) {
        if (buttons.getParent() == null) {
            content.addView(buttons);
        }
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(0xff3a8cd0);
        button.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12));
        button.setOnClickListener(clickFor(which, listener));
        buttons.addView(button);
        buttonViews.put(which, button);
    }

    View.OnClickListener clickFor(int which, DialogInterface.OnClickListener listener) {
        return v -> {
            if (listener != null) {
                listener.onClick(this, which);
            }
            dismiss();
        };
    }

    public Runnable getDismissRunnable() {
        return this::dismiss;
    }

    /** The button for which (DialogInterface.BUTTON_POSITIVE, …), or null. */
    public View K0(int which) {
        return buttonViews.get(which);
    }

    public void c1(boolean cancelable) {
        setCancelable(cancelable);
    }

    public static class Builder {
        protected final AlertDialog dialog;

        public Builder(Context context) {
            this(new AlertDialog(context));
        }

        /** Type 3 is a progress dialog: a spinner and no buttons. */
        public Builder(Context context, int progressStyle, org.telegram.ui.ActionBar.Theme.ResourcesProvider resourcesProvider) {
            this(context);
            if (progressStyle == 3) {
                dialog.content.addView(new android.widget.ProgressBar(context));
            }
        }

        protected Builder(AlertDialog dialog) {
            this.dialog = dialog;
        }

        public Builder setTitle(CharSequence title) {
            // Each call here adds another text line below those already shown, so a title set
            // after the message appears under it, whereas the host's dialog keeps a single title
            // at the top.
            dialog.addText(title, 20, 0xff222222);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            dialog.addText(message, 16, 0xff222222);
            return this;
        }

        public Builder o(CharSequence message) {
            return setMessage(message);
        }

        public Builder setView(View view) {
            dialog.content.addView(view, dialog.content.getChildCount() - (dialog.buttons.getParent() != null ? 1 : 0));
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.addButton(text, DialogInterface.BUTTON_POSITIVE, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.addButton(text, DialogInterface.BUTTON_NEGATIVE, listener);
            return this;
        }

        public Builder setItems(CharSequence[] items, int[] icons, DialogInterface.OnClickListener listener) {
            for (int i = 0; i < items.length; i++) {
                TextView item = dialog.addText(items[i], 16, 0xff222222);
                item.setCompoundDrawablesWithIntrinsicBounds(icons[i], 0, 0, 0);
                item.setCompoundDrawablePadding(org.telegram.messenger.AndroidUtilities.dp(16));
                item.setOnClickListener(dialog.clickFor(i, listener));
            }
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            for (int i = 0; i < items.length; i++) {
                dialog.addText(items[i], 16, 0xff222222).setOnClickListener(dialog.clickFor(i, listener));
            }
            return this;
        }

        public AlertDialog create() {
            return dialog;
        }

        public Runnable getDismissRunnable() {
            return dialog.getDismissRunnable();
        }

        // The same calls under the short names the screens use.
        public Builder y(CharSequence title) {
            return setTitle(title);
        }

        public Builder l(CharSequence title) {
            return setTitle(title);
        }

        public Builder e(View view) {
            return setView(view);
        }

        /** Whether the buttons close the dialog; this one's always do. */
        public Builder d(boolean dismissByButtons) {
            // The flag is ignored here; in the host's dialog, false leaves the dialog open after a
            // button press, so the listener has to close it itself.
            return this;
        }

        public Builder c(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder F(View view) {
            return setView(view);
        }

        public Builder w(CharSequence text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(text, listener);
        }

        public Builder q(CharSequence text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(text, listener);
        }

        public Builder i(CharSequence[] items, DialogInterface.OnClickListener listener) {
            return setItems(items, listener);
        }

        public AlertDialog show() {
            AlertDialog alertDialog = create();
            alertDialog.show();
            return alertDialog;
        }

        public AlertDialog H() {
            return show();
        }

        public AlertDialog a() {
            return create();
        }

        public Runnable b() {
            return getDismissRunnable();
        }

        public Runnable d() {
            return getDismissRunnable();
        }
    }
}
