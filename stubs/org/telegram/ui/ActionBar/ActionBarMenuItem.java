// Stand-in for the host messenger's action-bar item: an icon; a search item opens a text field in the bar instead of reporting its id.
package org.telegram.ui.ActionBar;

import android.animation.Animator;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.telegram.messenger.AndroidUtilities;

/**
 * An icon in the action bar's menu that reports its id through the bar's item-click callback,
 * unless setIsSearchField(true) has first built a hidden text field in the bar. In that case a
 * click runs the listener's own animation if d() returns one, or else shows or hides the field in
 * place of the title. Edits reach the SearchListener only while the field is shown, so the
 * emptying done by closeSearchField sends none.
 */
public class ActionBarMenuItem extends FrameLayout {
    private final ActionBarMenu parentMenu;
    private final ImageView iconView;
    private FrameLayout searchContainer;
    private EditText searchField;
    private SearchListener listener;
    private boolean searchOpen;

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

        /** A screen's own open/close animation of the search; null lets the item open the field itself. */
        public Animator d() {
            return null;
        }
    }

    /** The search callback under the host's other name. */
    public static class ActionBarMenuItemSearchListener extends SearchListener {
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
            searchContainer = new FrameLayout(getContext());
            searchContainer.setVisibility(GONE);
            searchField = new EditText(getContext());
            searchField.setSingleLine(true);
            searchField.setTextColor(0xffffffff);
            searchField.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    if (listener != null && searchContainer.getVisibility() == VISIBLE) {
                        listener.onTextChanged(searchField);
                    }
                }
            });
            searchContainer.addView(searchField);
            parentMenu.parentActionBar.addView(searchContainer, 1, new android.widget.LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        return this;
    }

    public ActionBarMenuItem h1(boolean value) {
        return setIsSearchField(value);
    }

    public ActionBarMenuItem setActionBarMenuItemSearchListener(SearchListener searchListener) {
        listener = searchListener;
        return this;
    }

    public ActionBarMenuItem f1(SearchListener searchListener) {
        return setActionBarMenuItemSearchListener(searchListener);
    }

    public void setSearchFieldHint(CharSequence hint) {
        searchField.setHint(hint);
    }

    public EditText getSearchField() {
        return searchField;
    }

    public FrameLayout getSearchContainer() {
        return searchContainer;
    }

    public boolean isSearchFieldVisible() {
        return searchContainer != null && searchContainer.getVisibility() == VISIBLE;
    }

    /** Marks the search opened or closed; closing empties the field. */
    public void k0() {
        searchOpen = !searchOpen;
        if (!searchOpen) {
            searchField.setText("");
        }
    }

    /** Puts the cursor in the search field. */
    public void e1() {
        searchField.requestFocus();
        AndroidUtilities.showKeyboard(searchField);
    }

    /** A search item toggles its field (or runs the screen's own animation for it); other items report their id. */
    void onClick() {
        if (searchField == null) {
            if (parentMenu.parentActionBar.actionBarMenuOnItemClick != null) {
                parentMenu.parentActionBar.actionBarMenuOnItemClick.onItemClick(getId());
            }
            return;
        }
        Animator custom = listener != null ? listener.d() : null;
        if (custom != null) {
            custom.start();
        } else if (isSearchFieldVisible()) {
            closeSearchField();
        } else {
            searchContainer.setVisibility(VISIBLE);
            parentMenu.parentActionBar.getTitleTextView().setVisibility(GONE);
            e1();
            if (listener != null) {
                listener.onSearchExpand();
            }
        }
    }

    public void closeSearchField() {
        searchContainer.setVisibility(GONE);
        searchField.setText("");
        parentMenu.parentActionBar.getTitleTextView().setVisibility(VISIBLE);
        if (listener != null) {
            listener.onSearchCollapse();
        }
    }
}
