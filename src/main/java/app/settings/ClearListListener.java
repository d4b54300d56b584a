/*
 * Handles a dialog button by reaching the owning fragment through ClearOptionsListener: it calls
 * clearQueueAsync, empties the messages list and calls n() on the adapter if one exists. With the
 * list then empty, it hides the progress layout and sets emptyLayout as the list's empty view.
 */
package app.settings;

import android.content.DialogInterface;
import android.view.View;

class ClearListListener implements DialogInterface.OnClickListener {
    final ClearOptionsListener optionsListener;

    ClearListListener(ClearOptionsListener optionsListener) {
        this.optionsListener = optionsListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        optionsListener.fragment.clearQueueAsync();
        optionsListener.fragment.messages.clear();
        if (optionsListener.fragment.adapter != null) optionsListener.fragment.adapter.n();
        if (optionsListener.fragment.messages.isEmpty()) {
            optionsListener.fragment.progressLayout.setVisibility(View.INVISIBLE);
            optionsListener.fragment.listView.setEmptyView(optionsListener.fragment.emptyLayout);
        }
    }
}
