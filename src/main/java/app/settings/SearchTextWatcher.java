/*
 * Keeps ChatActivity2's search state in step with the search field. Non-empty text sets searching
 * and runs search, showing searchEmptyView only when searchResults is empty. Empty text, or h(),
 * restores every repository item and hides that view. Each path ends with refreshList.
 */
package app.settings;

import android.view.View;
import android.widget.EditText;

class SearchTextWatcher extends org.telegram.ui.ActionBar.h1_2.b_2 {
    final ChatActivity2 owner;

    SearchTextWatcher(ChatActivity2 owner) {
        this.owner = owner;
    }

    @Override
    public void h() {
        owner.searching = false;
        owner.showItems(owner.getRepository().getAll());
        owner.searchEmptyView.setVisibility(View.GONE);
        owner.refreshList();
    }

    @Override
    public void l(EditText editText) {
        String query = editText.getText().toString();
        if (query.length() != 0) {
            owner.searching = true;
            owner.search(query);
            owner.searchEmptyView.setVisibility(owner.searchResults.size() == 0 ? View.VISIBLE : View.GONE);
        } else {
            owner.searching = false;
            owner.showItems(owner.getRepository().getAll());
            owner.searchEmptyView.setVisibility(View.GONE);
        }
        owner.refreshList();
    }
}
