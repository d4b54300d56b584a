// Stand-in for the host messenger's action-bar item: an icon; a search item opens a text field in the bar instead of reporting its id.
package org.telegram.ui.ActionBar;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.telegram.messenger.AndroidUtilities;

public class ActionBarMenuItem extends FrameLayout {
    private final ActionBarMenu parentMenu;
    private final ImageView iconView;
    private EditText searchField;
    private SearchListener listener;

    public static class SearchListener {
        public void onSearchExpand() {
        }

        public void onSearchCollapse() {
            h();
        }

        public void h() {
        }

        public void onTextChanged(EditText editText) {
            l(editText);
        }

        public void l(EditText editText) {
        }
    }

    ActionBarMenuItem(ActionBarMenu menu, int icon) {
        super(menu.getContext());
        parentMenu = menu;
        iconView = new ImageView(getContext());
        iconView.setImageResource(icon);
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        addView(iconView, new LayoutParams(AndroidUtilities.dp(48), LayoutParams.MATCH_PARENT));
    }

    public ActionBarMenuItem setIsSearchField(boolean value) {
        if (value && searchField == null) {
            searchField = new EditText(getContext());
            searchField.setSingleLine(true);
            searchField.setTextColor(0xffffffff);
            searchField.setVisibility(GONE);
            searchField.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    if (listener != null && searchField.getVisibility() == VISIBLE) {
                        listener.onTextChanged(searchField);
                    }
                }
            });
            parentMenu.parentActionBar.addView(searchField, 1, new android.widget.LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        return this;
    }

    public ActionBarMenuItem setActionBarMenuItemSearchListener(SearchListener searchListener) {
        listener = searchListener;
        return this;
    }

    public EditText getSearchField() {
        return searchField;
    }

    public boolean isSearchFieldVisible() {
        return searchField != null && searchField.getVisibility() == VISIBLE;
    }

    /** A search item toggles its field: opening hides the title, closing clears the text and reports the collapse. */
    void onClick() {
        if (searchField == null) {
            if (parentMenu.parentActionBar.actionBarMenuOnItemClick != null) {
                parentMenu.parentActionBar.actionBarMenuOnItemClick.onItemClick(getId());
            }
            return;
        }
        if (isSearchFieldVisible()) {
            closeSearchField();
        } else {
            searchField.setVisibility(VISIBLE);
            parentMenu.parentActionBar.getTitleTextView().setVisibility(GONE);
            searchField.requestFocus();
            if (listener != null) {
                listener.onSearchExpand();
            }
        }
    }

    public void closeSearchField() {
        searchField.setVisibility(GONE);
        searchField.setText("");
        parentMenu.parentActionBar.getTitleTextView().setVisibility(VISIBLE);
        if (listener != null) {
            listener.onSearchCollapse();
        }
    }
}
