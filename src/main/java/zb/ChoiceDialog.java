/*
 * Builds a dialog with a vertical list holding one row for each item, then shows it at once. Each
 * row gets its item and whether its index equals checked. On a tap it calls the callback with its
 * index and then dismisses the dialog.
 */
package zb;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.Cells.k8_2;

/**
 * A dialog that lists items with radio marks; a tap reports the item's index and closes it.
 */
public class ChoiceDialog {

    public interface OnChoice {
        void onChoice(int which);
    }

    public static AlertDialog show(ArrayList<String> items, String title, int checked, Context context, OnChoice callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // The dialog is created before the rows so that each click lambda can capture it. Rows
        // added to list afterwards still appear, because list is already the dialog's view.
        AlertDialog dialog = builder.setView(list).create();
        for (int i = 0; i < items.size(); i++) {
            k8_2 cell = new k8_2(context);
            cell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
            cell.e(items.get(i), i == checked);
            final int which = i;
            cell.setOnClickListener(v -> {
                // The callback runs before dismissal, so the dialog is still open while it runs.
                callback.onChoice(which);
                dialog.dismiss();
            });
            list.addView(cell);
        }
        dialog.show();
        return dialog;
    }
}
