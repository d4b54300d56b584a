/*
 * Connects action bar search to the owner's three media searches. Collapsing clears the search
 * state and all three searches, and reports the change unless ignoreSearchCollapse was set; that
 * flag is consumed by a single collapse. Expanding marks the owner as searching. Each text change
 * sets searchWas by whether the text is empty, reports the state, then sends the text to the
 * search that matches the first media page's type: 1 for documents, 3 for links, 4 for audio.
 */
package app.settings;

import android.widget.EditText;

import org.telegram.ui.ActionBar.ActionBarMenuItem;

class SearchActionListener extends ActionBarMenuItem.SearchListener {
    final AnimationSetup owner;

    SearchActionListener(AnimationSetup owner) {
        this.owner = owner;
    }

    @Override
    public void onSearchCollapse() {
        owner.searching = false;
        owner.searchWas = false;
        owner.documentsSearch.search(null);
        owner.linksSearch.search(null);
        owner.audioSearch.search(null);
        // The flag is cleared here, so only one collapse is kept from calling
        // onSearchStateChanged.
        if (owner.ignoreSearchCollapse) {
            owner.ignoreSearchCollapse = false;
        } else {
            owner.onSearchStateChanged(false);
        }
    }

    @Override
    public void onSearchExpand() {
        owner.searching = true;
        owner.onSearchExpanded();
    }

    @Override
    public void onTextChanged(EditText editText) {
        String text = editText.getText().toString();
        if (text.length() != 0) {
            owner.searchWas = true;
        } else {
            owner.searchWas = false;
        }
        owner.onSearchStateChanged(false);
        MusicPlayerFragment search = null;
        // For example, with mediaType 3 the text goes to linksSearch. For any type other than 1, 3
        // or 4, or when the matching search is null, the method returns without searching.
        if (owner.mediaPages[0].mediaType == 1) {
            if (owner.documentsSearch == null) {
                return;
            }
            search = owner.documentsSearch;
        } else if (owner.mediaPages[0].mediaType == 3) {
            if (owner.linksSearch == null) {
                return;
            }
            search = owner.linksSearch;
        } else if (owner.mediaPages[0].mediaType == 4) {
            if (owner.audioSearch == null) {
                return;
            }
            search = owner.audioSearch;
        } else {
            return;
        }
        search.search(text);
    }
}
