/*
 * Builds a settings screen with two lists stacked in one frame: a category list whose rows each
 * lead to a settings fragment, and a search list that shows either recently picked entries or live
 * matches against a fixed table of searchable settings. The search menu item's listener toggles
 * searchActive and takes an animator from createSearchAnimator, which crossfades the lists by
 * moving searchProgress between 1 (category list) and 0 (search list) and settles the final
 * visibilities in applySearchState. Typed text goes to SearchAdapter.search, which debounces onto
 * a background queue and posts matches back to the UI thread. Picked entries run their action and
 * are stored as hex-encoded records in the global main settings, so the recent list survives
 * restarts. Row positions set by updateRows in h2 are shared by openCategory and CategoryAdapter.
 */
package org.telvirix.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adconfig.AppSettings;
import device.DeviceDefaults;
import app.settings.AnsweringMachineActivity;
import app.settings.AppearanceSettingsActivity;
import app.settings.CameraSettingsFragment;
import app.settings.ChatListSettingsFragment;
import app.settings.ChatSettingsFragment;
import app.settings.ContactsSettingsFragment;
import app.settings.DraftsFragment;
import app.settings.DrawerSettingsFragment;
import app.settings.GeneralSettingsFragment;
import app.settings.PrivacySettingsFragment;
import app.settings.SettingsFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.SerializedData;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenuItem;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BackDrawable;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.a6_2;
import org.telegram.ui.Cells.ac_2;
import org.telegram.ui.Cells.b9_2;
import org.telegram.ui.Cells.cc_2;
import org.telegram.ui.Cells.d5_2;
import org.telegram.ui.Cells.f9_2;
import org.telegram.ui.Cells.mb_2;
import org.telegram.ui.Cells.s4_2;
import org.telegram.ui.Cells.zb_2;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.of0;
import org.telegram.ui.Components.ps1;
import org.telegram.ui.Components.r82;

/**
 * Registers as a notification delegate in h2 and removes the same three ids in i2. Only
 * emojiLoaded leads to any work in didReceivedNotification.
 */
public class SettingsActivity extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    /**
     * Category list, always backed by categoryAdapter. It is visible while searchProgress is above
     * 0.5 during a transition and is hidden once search has fully opened.
     */
    private RecyclerListView listView;
    private CategoryAdapter categoryAdapter;

    /**
     * Search list. It starts GONE, is made visible by createSearchAnimator, and is then kept or
     * hidden by applySearchState.
     */
    private RecyclerListView searchListView;
    private SearchAdapter searchAdapter;
    /**
     * Attached as the search list's empty view. SearchAdapter switches its text between the
     * no-recent and no-results messages.
     */
    private r82 emptyView;
    private ActionBarMenuItem searchItemHeader;

    /**
     * Flipped on every call of the search listener's d(), so successive calls alternate between
     * expand and collapse requests.
     */
    private boolean searchActive;
    /**
     * The running search transition, kept so that a new toggle can cancel it before building
     * another. It is cleared when an animation ends normally.
     */
    private Animator currentAnimator;
    /**
     * Backing value of the animationProgress property animated by e2. A value of 0 is the shifted,
     * transparent state and 1 is the resting state.
     */
    private float animationProgress;
    /**
     * Search transition position: 1 means the category list is fully shown and 0 means the search
     * list is fully shown. Each new animator starts from this value, so a toggle reversed mid-way
     * continues from where the previous animator stopped.
     */
    private float searchProgress;

    /**
     * Gate for e2. While it is false, e2 returns null instead of an animator set.
     */
    private boolean animationsEnabled;
    /**
     * Number of category rows. Each *Row field below holds a position from 0 to rowCount - 1,
     * except cameraRow, which is -1 when that row is left out.
     */
    private int rowCount;
    private int headerRow;
    private int generalRow;
    private int categoryRow;
    private int privacyRow;
    private int cameraRow;
    private int secretRow;
    private int answeringMachineRow;
    private int contactsRow;
    private int filtersRow;
    private int chatListRow;
    private int drawerRow;
    private int draftRow;

    /**
     * Handle returned by setAnimationInProgress in s2 and handed back to onAnimationFinish in q2.
     */
    private int notificationLock;

    /**
     * Resets the search state to the category side before building, so a recreated view never
     * starts half-searched. Both lists fill the same FrameLayout, and the views added later
     * (search list, empty view, s) are layered above the category list. Visibility and alpha
     * decide which list is seen.
     */
    @Override
    public View createView(Context context) {
        searchProgress = 1f;
        searchActive = false;
        s.setBackButtonDrawable(new BackDrawable(false));
        s.setAllowOverlayTitle(false);
        s.setTitle(LocaleController.getString("JgramSettings", R.string.JgramSettings));
        // Only item id -1 is handled; it is passed on to Z0.
        s.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void b(int id) {
                if (id == -1) {
                    Z0();
                }
            }
        });

        // Adds menu item 3 with the search icon. Its listener drives both the open/close animation
        // and every query.
        searchItemHeader = s.B().c(3, R.drawable.ic_ab_search)
                .h1(true)
                .f1(new ActionBarMenuItem.ActionBarMenuItemSearchListener() {
                    // Toggles searchActive first so that the animator built next targets the new
                    // state. The first call expands (searchProgress toward 0), the next one
                    // collapses.
                    @Override
                    public Animator d() {
                        searchActive = !searchActive;
                        searchItemHeader.k0();
                        return createSearchAnimator(searchActive);
                    }

                    // Lowercases the field text because runSearch compares tokens against
                    // lowercased titles. An empty string sends the adapter back to the recent
                    // items.
                    @Override
                    public void l(EditText editText) {
                        searchAdapter.search(editText.getText().toString().toLowerCase());
                    }
                });
        searchItemHeader.setContentDescription(LocaleController.getString("SearchInSettingsJgram", R.string.SearchInSettingsJgram));
        searchItemHeader.setSearchFieldHint(LocaleController.getString("SearchInSettingsJgram", R.string.SearchInSettingsJgram));

        // Both adapters exist before the lists that use them. SearchAdapter's constructor also
        // restores the saved recent entries.
        categoryAdapter = new CategoryAdapter(context);
        searchAdapter = new SearchAdapter(context);

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Theme.E1(Theme.z6));
        q = frameLayout;

        // Returning false from hasOverlappingRendering lets alpha changes during the crossfade be
        // applied directly, without an offscreen buffer.
        listView = new RecyclerListView(context) {
            @Override
            public boolean hasOverlappingRendering() {
                return false;
            }
        };
        listView.setHideIfEmpty(false);
        listView.setVerticalScrollBarEnabled(false);
        // Predictive item animations are off. With the item animator also set to null,
        // notifyDataSetChanged redraws rows without animating them.
        listView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        listView.setGlowColor(Theme.E1(Theme.B7));
        frameLayout.addView(listView, LayoutHelper.d(-1, -1, Gravity.TOP | Gravity.LEFT));
        listView.setAdapter(categoryAdapter);
        listView.setItemAnimator(null);
        listView.setLayoutAnimation(null);
        listView.setClipToPadding(false);
        // Clicks are routed by comparing the position against the row fields set in updateRows.
        listView.setOnItemClickListener(this::openCategory);

        searchListView = new RecyclerListView(context) {
            @Override
            public boolean hasOverlappingRendering() {
                return false;
            }
        };
        searchListView.setVerticalScrollBarEnabled(false);
        searchListView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        searchListView.setGlowColor(Theme.E1(Theme.B7));
        frameLayout.addView(searchListView, LayoutHelper.d(-1, -1, Gravity.TOP | Gravity.LEFT));
        searchListView.setAdapter(searchAdapter);
        searchListView.setItemAnimator(null);
        searchListView.setLayoutAnimation(null);
        searchListView.setOnItemClickListener(this::onSearchItemClick);
        searchListView.setOnItemLongClickListener(this::onSearchItemLongClick);
        // Hidden until the first search toggle. createSearchAnimator makes it visible before
        // fading it in.
        searchListView.setVisibility(View.GONE);
        searchListView.b3(true, 1);

        // The empty view and its inner q view start hidden. The empty view is attached to the
        // search list only when a search transition begins.
        emptyView = new r82(context, null, 1);
        emptyView.setAnimateLayoutChange(true);
        emptyView.q.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        frameLayout.addView(emptyView);
        // s is added last, so it is drawn above both lists and the empty view.
        frameLayout.addView(s);

        // Starting a drag on the search list hides the soft keyboard for the currently focused
        // view.
        searchListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    AndroidUtilities.hideKeyboard(getParentActivity().getCurrentFocus());
                }
            }
        });
        return q;
    }

    /**
     * generalRow and filtersRow are handled by the first block and passed to v2 there. Neither
     * matches any branch of the second chain, so that chain reaches its else and returns, and
     * those rows reach v2 only once. Every other known row picks its fragment in the second chain
     * and reaches v2 at the end. Any unmatched position, such as headerRow, returns without doing
     * anything.
     */
    private void openCategory(View view, int position) {
        BaseFragment fragment = null;
        if (position == generalRow) {
            fragment = new GeneralSettingsFragment();
            v2(fragment);
        } else if (position == filtersRow) {
            fragment = new AppearanceSettingsActivity();
            v2(fragment);
        }

        if (position == categoryRow) {
            fragment = new SettingsFragment();
        } else if (position == privacyRow) {
            fragment = new PrivacySettingsFragment();
        } else if (position == secretRow) {
            // A non-empty hidden password picks ChatSettingsFragment(2), otherwise
            // ChatSettingsFragment(0). openSecretConversationSettings makes the same choice.
            fragment = AppSettings.getHiddenPassword().length() > 0 ? new ChatSettingsFragment(2) : new ChatSettingsFragment(0);
        } else if (position == cameraRow) {
            fragment = new CameraSettingsFragment();
        } else if (position == answeringMachineRow) {
            fragment = new AnsweringMachineActivity();
        } else if (position == chatListRow) {
            fragment = new ChatListSettingsFragment();
        } else if (position == contactsRow) {
            fragment = new ContactsSettingsFragment();
        } else if (position == drawerRow) {
            fragment = new DrawerSettingsFragment();
        } else if (position == draftRow) {
            fragment = new DraftsFragment();
        } else {
            return;
        }

        v2(fragment);
    }

    /**
     * In search mode, positions map straight onto searchResults. In recent mode, position 0 is the
     * header, so the index is shifted down by one; for example, position 3 selects recentItems[2].
     * Out-of-range positions leave item null, and nothing happens. Only SearchItem entries run an
     * action, but any non-null entry, including a FaqSearchResult from the recent list, is moved
     * to the front of the recents.
     */
    private void onSearchItemClick(View view, int position) {
        if (position < 0) {
            return;
        }
        Object item = null;
        if (searchAdapter.isSearching()) {
            if (position < searchAdapter.searchResults.size()) {
                item = searchAdapter.searchResults.get(position);
            }
        } else {
            position--;
            if (position < 0) {
                return;
            }
            if (position < searchAdapter.recentItems.size()) {
                item = searchAdapter.recentItems.get(position);
            }
        }
        if (item instanceof SearchAdapter.SearchItem) {
            ((SearchAdapter.SearchItem) item).performAction();
        }
        if (item != null) {
            searchAdapter.addRecentItem(item);
        }
    }

    /**
     * A long press acts only on the recent list. During a search it returns false, so the press is
     * not consumed. Otherwise it shows a confirmation dialog whose clear button empties the
     * recents, and it returns true.
     */
    private boolean onSearchItemLongClick(View view, int position) {
        if (searchAdapter.isSearching()) {
            return false;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.y(LocaleController.getString("AppName", R.string.AppName));
        builder.o(LocaleController.getString("ClearSearch", R.string.ClearSearch));
        builder.w(LocaleController.getString("ClearButton", R.string.ClearButton).toUpperCase(), (dialog, which) -> onClearSearchConfirmed(dialog, which));
        builder.q(LocaleController.getString("Cancel", R.string.Cancel), null);
        e3(builder.a());
        return true;
    }

    /**
     * Runs when the dialog's clear button is pressed. The recents are dropped both from memory and
     * from storage.
     */
    private void onClearSearchConfirmed(DialogInterface dialog, int which) {
        searchAdapter.clearRecentItems();
    }

    /**
     * Builds, but does not start, a 220 ms animator from the current searchProgress toward 0
     * (expand) or 1 (collapse); the caller of d() receives it. Both lists are made visible up
     * front so the crossfade can show them together, and the header visibilities are set from the
     * side of 0.5 that progress is currently on. Example: toggling back at searchProgress 0.3
     * during an expand animates from 0.3 to 1 rather than jumping to 0 first.
     */
    private Animator createSearchAnimator(boolean expand) {
        // Pan mode is used while the search opens. The end listener requests adjust-resize once an
        // expand has finished, while a collapse requests adjust-nothing immediately.
        if (expand) {
            getParentActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        // Listeners are removed before cancel because cancelling also fires onAnimationEnd.
        // Without this, the old animator would apply its final state and clear currentAnimator
        // while the new one is running.
        if (currentAnimator != null) {
            currentAnimator.removeAllListeners();
            currentAnimator.cancel();
        }

        ValueAnimator animator = ValueAnimator.ofFloat(searchProgress, expand ? 0f : 1f);
        searchListView.setVisibility(View.VISIBLE);
        searchItemHeader.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
        s.T(searchProgress > 0.5f);
        searchItemHeader.setVisibility(searchProgress > 0.5f ? View.VISIBLE : View.GONE);
        searchItemHeader.getSearchContainer().setVisibility(searchProgress > 0.5f ? View.GONE : View.VISIBLE);
        searchListView.setEmptyView(emptyView);
        animator.addUpdateListener(anim -> updateSearchTransition(animator, expand, anim));
        // On end, the final visibilities replace the animated alphas. For an expand,
        // searchItemHeader.e1() is called again and the window is switched to adjust-resize.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                applySearchState(expand);
                if (expand) {
                    searchItemHeader.e1();
                }
                currentAnimator = null;
                q.invalidate();
                if (expand) {
                    AndroidUtilities.requestAdjustResize(getParentActivity(), w);
                    emptyView.setPreventMoving(false);
                }
            }
        });
        // A collapse sets these when the animator is built rather than when it ends.
        // setPreventMoving(true) is undone only by the end listener of the next expand.
        if (!expand) {
            AndroidUtilities.requestAdjustNothing(getParentActivity(), w);
            emptyView.setPreventMoving(true);
        }
        animator.setDuration(220);
        animator.setInterpolator(of0.f);
        currentAnimator = animator;
        return animator;
    }

    /**
     * Maps searchProgress onto two ramps that each cover half of the range. normalAlpha rises from
     * 0 at 0.5 to 1 at 1.0, and searchAlpha rises from 0 at 0.5 to 1 at 0.0. At 0.75, the category
     * list and header item are at 0.5, the search list is at 0.5, and the search field is at 0. At
     * 0.25, the category list is at 0, the search list at 1, and the search field at 0.5. The
     * header parts swap visibility as progress crosses 0.5.
     */
    private void updateSearchTransition(ValueAnimator parentAnimator, boolean expand, ValueAnimator animation) {
        searchProgress = (float) parentAnimator.getAnimatedValue();
        float normalAlpha = (searchProgress - 0.5f) / 0.5f;
        float searchAlpha = (0.5f - searchProgress) / 0.5f;
        if (normalAlpha < 0) {
            normalAlpha = 0;
        }
        if (searchAlpha < 0) {
            searchAlpha = 0;
        }
        listView.setAlpha(normalAlpha);
        searchListView.setAlpha(1f - normalAlpha);
        emptyView.setAlpha(1f - normalAlpha);
        searchItemHeader.getSearchField().setAlpha(searchAlpha);

        // During an expand, searchItemHeader.e1() is called on every frame once progress falls
        // below 0.7.
        if (expand && searchProgress < 0.7f) {
            searchItemHeader.e1();
        }

        searchItemHeader.getSearchContainer().setVisibility(searchProgress < 0.5f ? View.VISIBLE : View.GONE);
        searchItemHeader.setVisibility(searchProgress > 0.5f ? View.VISIBLE : View.GONE);
        s.T(searchProgress < 0.5f);
        searchItemHeader.setAlpha(normalAlpha);
    }

    /**
     * Final state of a transition: only the target list stays visible, and every animated alpha is
     * reset to 1 so the next animator starts from fully opaque views. Collapsing hides the empty
     * view directly, while expanding attaches it to the search list again.
     */
    private void applySearchState(boolean expand) {
        listView.setVisibility(expand ? View.GONE : View.VISIBLE);
        searchListView.setVisibility(expand ? View.VISIBLE : View.GONE);
        searchItemHeader.getSearchContainer().setVisibility(expand ? View.VISIBLE : View.GONE);
        s.T(expand);
        searchItemHeader.setVisibility(expand ? View.GONE : View.VISIBLE);
        searchItemHeader.setAlpha(1f);
        listView.setAlpha(1f);
        searchListView.setAlpha(1f);
        emptyView.setAlpha(1f);
        if (expand) {
            searchListView.setEmptyView(emptyView);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Of the three ids registered in h2, only emojiLoaded causes work here. listView is checked
     * because a notification can arrive before createView has run.
     */
    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.emojiLoaded) {
            if (listView != null) {
                listView.R2();
            }
        }
    }

    /**
     * Returns the transition animation for this screen, or null when animationsEnabled is false.
     * Opening animates animationProgress from 0 to 1 and slides searchItemHeader in from dp(48) to
     * 0; closing plays the reverse. The set is returned at once but started after a 50 ms delay on
     * the UI thread, and callback runs from its end listener.
     */
    @Override
    public AnimatorSet e2(boolean isOpen, Runnable callback) {
        if (animationsEnabled) {
            AnimatorSet set = new AnimatorSet();
            set.setDuration(180);
            // The hardware layer is used only for the duration of the transition. It is cleared on
            // end, before callback runs.
            listView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            s.B();
            if (isOpen) {
                // The list is put into its start state immediately, so it is not seen at rest
                // during the 50 ms before the set starts.
                setAnimationProgress(0f);
                ArrayList<Animator> list = new ArrayList<>();
                // ObjectAnimator finds setAnimationProgress and getAnimationProgress through the
                // property name "animationProgress", which is why both accessors carry @Keep.
                list.add(ObjectAnimator.ofFloat(this, "animationProgress", 0f, 1f));
                searchItemHeader.setTranslationX(AndroidUtilities.dp(48));
                list.add(ObjectAnimator.ofFloat(searchItemHeader, View.TRANSLATION_X, 0));
                set.playTogether(list);
            } else {
                ArrayList<Animator> list = new ArrayList<>();
                list.add(ObjectAnimator.ofFloat(this, "animationProgress", 1f, 0f));
                list.add(ObjectAnimator.ofFloat(searchItemHeader, View.TRANSLATION_X, AndroidUtilities.dp(48)));
                set.playTogether(list);
            }
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    listView.setLayerType(View.LAYER_TYPE_NONE, null);
                    callback.run();
                }
            });
            set.setInterpolator(of0.g);
            AndroidUtilities.runOnUIThread(set::start, 50);
            return set;
        }
        return null;
    }

    @Keep
    public float getAnimationProgress() {
        return animationProgress;
    }

    /**
     * Registers three notification observers and computes the rows before the screen is used. i2
     * removes the same three, so any observer added here needs a matching removal there. It also
     * starts loads through q1() and r1(), passing the current user to the user info load, and
     * always returns true.
     */
    @Override
    public boolean h2() {
        super.h2();
        y = true;
        NotificationCenter.getInstance(p).addObserver(this, NotificationCenter.updateInterfaces);
        NotificationCenter.getInstance(p).addObserver(this, NotificationCenter.userInfoDidLoad);
        NotificationCenter.getGlobalInstance().addObserver(this, NotificationCenter.emojiLoaded);
        updateRows();
        q1().checkFeaturedStickers();
        r1().loadSuggestedFilters();
        r1().loadUserInfo(UserConfig.getInstance(p).getCurrentUser(), true, w);
        return true;
    }

    @Override
    public void i2() {
        super.i2();
        NotificationCenter.getInstance(p).removeObserver(this, NotificationCenter.updateInterfaces);
        NotificationCenter.getInstance(p).removeObserver(this, NotificationCenter.userInfoDidLoad);
        NotificationCenter.getGlobalInstance().removeObserver(this, NotificationCenter.emojiLoaded);
    }

    /**
     * On every resume the category rows are rebound so that changed texts appear. The Settings
     * string is then passed to Q2.
     */
    @Override
    public void o2() {
        super.o2();
        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
        }
        Q2(LocaleController.getString("Settings", R.string.Settings));
    }

    /**
     * Releases the handle taken in s2, and only after an open transition. s2 also takes it only on
     * open, so the two calls stay paired.
     */
    @Override
    public void q2(boolean isOpen, boolean backward) {
        if (isOpen) {
            NotificationCenter.getInstance(p).onAnimationFinish(notificationLock);
        }
    }

    /**
     * Registers the listed notification ids as animation-in-progress for the open transition. The
     * returned handle is stored in notificationLock for q2.
     */
    @Override
    public void s2(boolean isOpen, boolean backward) {
        if (isOpen) {
            notificationLock = NotificationCenter.getInstance(p).setAnimationInProgress(
                    notificationLock,
                    new int[]{
                            NotificationCenter.dialogsNeedReload,
                            NotificationCenter.closeChats,
                            NotificationCenter.mediaCountDidLoad,
                            NotificationCenter.mediaCountsDidLoad,
                            NotificationCenter.userInfoDidLoad
                    }
            );
        }
    }

    /**
     * Positions the category list for the screen transition. At 0 it is transparent and shifted by
     * dp(48) along x; at 1 it is opaque with no translation. The color passed to s.Y is blended
     * per channel from Theme.S7 at 0 to Theme.D7 at 1, and alpha is dropped because Color.rgb
     * builds an opaque color. Example: red channels of 40 (S7) and 240 (D7) at value 0.5 give 40 +
     * (int)(200 * 0.5) = 140.
     */
    @Keep
    public void setAnimationProgress(float value) {
        animationProgress = value;
        listView.setAlpha(value);
        // The offset shrinks linearly; at 0.25, three quarters of dp(48) remains.
        listView.setTranslationX(AndroidUtilities.dp(48) - AndroidUtilities.dp(48) * value);
        int color1 = Theme.E1(Theme.D7);
        int color2 = Theme.E1(Theme.S7);
        int red2 = Color.red(color2);
        int green2 = Color.green(color2);
        int blue2 = Color.blue(color2);
        int red = red2 + (int) ((Color.red(color1) - red2) * value);
        int green = green2 + (int) ((Color.green(color1) - green2) * value);
        int blue = blue2 + (int) ((Color.blue(color1) - blue2) * value);
        int color = Color.rgb(red, green, blue);
        s.Y(color, false);
    }

    /**
     * Assigns consecutive positions in display order, so the order of these lines is the order on
     * screen. The same fields drive openCategory and every CategoryAdapter check. With a camera,
     * the rows run from header 0 through draft 11 and rowCount is 12. Without one, cameraRow is
     * -1, which matches no adapter position, answeringMachineRow through draftRow each move up by
     * one, and rowCount is 11.
     */
    private void updateRows() {
        rowCount = 0;
        headerRow = rowCount++;
        generalRow = rowCount++;
        chatListRow = rowCount++;
        filtersRow = rowCount++;
        categoryRow = rowCount++;
        secretRow = rowCount++;
        privacyRow = rowCount++;
        cameraRow = DeviceDefaults.isCameraAvailable() ? rowCount++ : -1;
        answeringMachineRow = rowCount++;
        contactsRow = rowCount++;
        drawerRow = rowCount++;
        draftRow = rowCount++;
        // createView may not have run yet, so the adapter can still be null here.
        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Pairs the root view, s, both lists and their cell classes with theme keys so a theme change
     * can recolor them. String entries such as "textView" pick parts inside each cell class by
     * name.
     */
    @Override
    public ArrayList getThemeDescriptions() {
        ArrayList<ThemeDescription> list = new ArrayList<>();
        list.add(new ThemeDescription(q, 0, null, null, null, null, Theme.D5));
        list.add(new ThemeDescription(q, 0, null, null, null, null, Theme.z6));
        list.add(new ThemeDescription(s, ThemeDescription.q, null, null, null, null, Theme.B7));
        list.add(new ThemeDescription(listView, ThemeDescription.F, null, null, null, null, Theme.B7));
        list.add(new ThemeDescription(s, ThemeDescription.w, null, null, null, null, Theme.D7));
        list.add(new ThemeDescription(s, ThemeDescription.x, null, null, null, null, Theme.X7));
        list.add(new ThemeDescription(s, ThemeDescription.y, null, null, null, null, Theme.C7));
        list.add(new ThemeDescription(s, ThemeDescription.V, null, null, null, null, Theme.d8));
        list.add(new ThemeDescription(s, ThemeDescription.U, null, null, null, null, Theme.b8));
        list.add(new ThemeDescription(s, ThemeDescription.U | ThemeDescription.t, null, null, null, null, Theme.c8));
        list.add(new ThemeDescription(listView, ThemeDescription.C, null, null, null, null, Theme.I5));
        list.add(new ThemeDescription(listView, 0, new Class[]{View.class}, Theme.m0, null, null, Theme.C6));
        list.add(new ThemeDescription(listView, ThemeDescription.v, new Class[]{f9_2.class}, null, null, null, Theme.A6));
        list.add(new ThemeDescription(listView, ThemeDescription.v | ThemeDescription.u, new Class[]{f9_2.class}, null, null, null, Theme.z6));
        list.add(new ThemeDescription(listView, 0, new Class[]{mb_2.class}, new String[]{"textView"}, null, null, null, Theme.f6));
        list.add(new ThemeDescription(listView, 0, new Class[]{mb_2.class}, new String[]{"valueTextView"}, null, null, null, Theme.h6));
        list.add(new ThemeDescription(listView, 0, new Class[]{mb_2.class}, new String[]{"imageView"}, null, null, null, Theme.L5));
        list.add(new ThemeDescription(listView, 0, new Class[]{a6_2.class}, new String[]{"textView"}, null, null, null, Theme.k6));
        list.add(new ThemeDescription(listView, 0, new Class[]{zb_2.class}, new String[]{"textView"}, null, null, null, Theme.f6));
        list.add(new ThemeDescription(listView, 0, new Class[]{zb_2.class}, new String[]{"valueTextView"}, null, null, null, Theme.Y5));
        list.add(new ThemeDescription(listView, ThemeDescription.v, new Class[]{cc_2.class}, null, null, null, Theme.A6));
        list.add(new ThemeDescription(listView, ThemeDescription.v | ThemeDescription.u, new Class[]{cc_2.class}, null, null, null, Theme.z6));
        list.add(new ThemeDescription(listView, 0, new Class[]{cc_2.class}, new String[]{"textView"}, null, null, null, Theme.a6));
        list.add(new ThemeDescription(searchListView, 0, new Class[]{a6_2.class}, new String[]{"textView"}, null, null, null, Theme.k6));
        list.add(new ThemeDescription(searchListView, 0, new Class[]{d5_2.class}, new String[]{"textView"}, null, null, null, Theme.E6));
        list.add(new ThemeDescription(searchListView, ThemeDescription.u, new Class[]{d5_2.class}, null, null, null, Theme.D6));
        list.add(new ThemeDescription(searchListView, 0, new Class[]{b9_2.class}, new String[]{"textView"}, null, null, null, Theme.f6));
        list.add(new ThemeDescription(searchListView, 0, new Class[]{b9_2.class}, new String[]{"valueTextView"}, null, null, null, Theme.Y5));
        list.add(new ThemeDescription(searchListView, 0, new Class[]{b9_2.class}, new String[]{"imageView"}, null, null, null, Theme.L5));
        return list;
    }

    /**
     * Adapter for the category list. Every count, view type and text comes from the outer row
     * fields, so updateRows must have run before it binds.
     */
    private class CategoryAdapter extends ps1 {
        private final Context context;

        public CategoryAdapter(Context context) {
            this.context = context;
        }

        /**
         * Every row except headerRow is enabled for clicks. A cameraRow of -1 never equals a real
         * position, so it never matches.
         */
        @Override
        public boolean K(RecyclerView.ViewHolder holder) {
            int position = holder.getAdapterPosition();
            return position == chatListRow ||
                    position == cameraRow ||
                    position == categoryRow ||
                    position == privacyRow ||
                    position == contactsRow ||
                    position == secretRow ||
                    position == filtersRow ||
                    position == drawerRow ||
                    position == answeringMachineRow ||
                    position == draftRow ||
                    position == generalRow;
        }

        @Override
        public int getItemCount() {
            return rowCount;
        }

        /**
         * getItemViewType returns only types 2 and 4. Type 2 creates an ac_2 with a multiline
         * detail, and type 4 creates an a6_2; both get the D5 background.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            switch (viewType) {
                case 0:
                    view = new s4_2(context, LocaleController.isRTL ? 46 : 36);
                    break;
                case 2:
                    view = new ac_2(context);
                    ((ac_2) view).setMultilineDetail(true);
                    view.setBackgroundColor(Theme.E1(Theme.D5));
                    break;
                case 4:
                    view = new a6_2(context, 23);
                    view.setBackgroundColor(Theme.E1(Theme.D5));
                    break;
                case 6:
                    view = new zb_2(context);
                    break;
            }
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row is full width with wrapping
            // height.
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return new RecyclerListView.Holder(view);
        }

        /**
         * Each type 2 row binds a title string, a detail string and an icon. The final argument is
         * true for every row except draftRow, which is the last row.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case 2: {
                    ac_2 viewTxt = (ac_2) holder.itemView;
                    if (position == generalRow) {
                        viewTxt.setTextAndValueAndIcon(LocaleController.getString("GeneralSettings", R.string.GeneralSettings), LocaleController.getString("GeneralSettingsDetail", R.string.GeneralSettingsDetail), R.drawable.msg_settings, true);
                    } else if (position == chatListRow) {
                        viewTxt.setTextAndValueAndIcon(LocaleController.getString("ChatListSetting", R.string.ChatListSetting), LocaleController.getString("ChatListSettingDetail", R.string.ChatListSettingDetail), R.drawable.msg_discussion, true);
                    } else if (position == filtersRow) {
                        viewTxt.setTextAndValueAndIcon(LocaleController.getString("FilterChats", R.string.FilterChats), LocaleController.getString("ChatsSettingDetail", R.string.ChatsSettingDetail), R.drawable.profile_newmsg, true);
                    } else if (position == categoryRow) {
                        viewTxt.setTextAndValueAndIcon(LocaleController.getString("CategorySetting", R.string.CategorySetting), LocaleController.getString("CategorySettingsDetail", R.string.CategorySettingsDetail), R.drawable.menu_folders, true);
                    } else if (position == privacyRow) {
                        viewTxt.setTextAndValueAndIcon(LocaleController.getString("PrivacyTitle", R.string.PrivacyTitle), LocaleController.getString("PrivacySettingDetail", R.string.PrivacySettingDetail), R.drawable.msg_secret_hw, true);
                    } else if (position == secretRow) {
                        viewTxt.setTextAndValueAndIcon(LocaleController.getString("SecretConversation", R.string.SecretConversation), LocaleController.getString("SecretConversationSecurity", R.string.SecretConversationSecurity), R.drawable.msg_secret, true);
                    } else if (position == cameraRow) {
                        viewTxt.setTextAndValueAndIcon(LocaleController.getString("CameraSetting", R.string.CameraSetting), LocaleController.getString("CameraSettingDetail", R.string.CameraSettingDetail), R.drawable.msg_camera, true);
                    } else if (position == answeringMachineRow) {
                        viewTxt.setTextAndValueAndIcon(LocaleController.getString("AnsweringMachine", R.string.AnsweringMachine), LocaleController.getString("AnsweringMachineSettingDetail", R.string.AnsweringMachineSettingDetail), R.drawable.msg_bots, true);
                    } else if (position == contactsRow) {
                        viewTxt.setTextAndValueAndIcon(LocaleController.getString("Contacts", R.string.Contacts), LocaleController.getString("ContactSettingDetail", R.string.ContactSettingDetail), R.drawable.msg_contacts, true);
                    } else if (position == drawerRow) {
                        viewTxt.setTextAndValueAndIcon(LocaleController.getString("Drawer", R.string.Drawer), LocaleController.getString("SlidingMenuSettingDetail", R.string.SlidingMenuSettingDetail), R.drawable.msg_list, true);
                    } else if (position == draftRow) {
                        viewTxt.setTextAndValueAndIcon(LocaleController.getString("Draft", R.string.Draft), LocaleController.getString("DraftDetail", R.string.DraftDetail), R.drawable.msg_sendfile, false);
                    }
                    break;
                }
                case 4: {
                    a6_2 cell = (a6_2) holder.itemView;
                    if (position == headerRow) {
                        cell.setText(LocaleController.getString("SETTINGS", R.string.SETTINGS));
                    }
                    break;
                }
            }
        }

        /**
         * headerRow yields type 4 and every other position yields type 2; both the long row test
         * and the final fallback give 2.
         */
        @Override
        public int getItemViewType(int position) {
            return position == answeringMachineRow || position == cameraRow || position == categoryRow || position == privacyRow || position == contactsRow || position == secretRow || position == filtersRow || position == generalRow || position == drawerRow || position == chatListRow || position == draftRow ? 2 : position == headerRow ? 4 : 2;
        }
    }

    /**
     * Adapter for the search list, with two modes. When searching is false it shows a header
     * followed by recentItems. When searching is true it shows searchResults, whose highlighted
     * titles are held at the same index in filteredTitles. Recent entries are SearchItem or
     * FaqSearchResult objects persisted under the key settingsSearchRecent1.
     */
    private class SearchAdapter extends ps1 {
        /**
         * Most recent first. addRecentItem caps it at 20, and on load it is ordered by each
         * entry's order or num.
         */
        private final ArrayList recentItems = new ArrayList();
        /**
         * Fixed table of searchable entries. Ids should stay unique and stable: they key the map
         * that restores recents, equals compares them, and saved records store them, so a changed
         * id makes its saved entries be skipped on load. Entries built with the five-argument
         * constructor store their second string as path, which performAction later reads.
         */
        private final SearchItem[] allItems = {
                new SearchItem(1, LocaleController.getString("ChatListSetting", R.string.ChatListSetting), R.drawable.msg_discussion, this::openChatListSettings),
                new SearchItem(2, LocaleController.getString("FloatingButton", R.string.FloatingButton), LocaleController.getString("ChatListSetting", R.string.ChatListSetting), R.drawable.msg_discussion, this::openFloatingButtonSettings),
                new SearchItem(3, LocaleController.getString("UnlimitedPinnedDialogs", R.string.UnlimitedPinnedDialogs), LocaleController.getString("ChatListSetting", R.string.ChatListSetting), R.drawable.msg_discussion, this::openUnlimitedPinnedSettings),
                new SearchItem(100, LocaleController.getString("FilterChats", R.string.FilterChats), R.drawable.profile_newmsg, this::openFilterChatsSettings),
                new SearchItem(101, LocaleController.getString("Font", R.string.Font), LocaleController.getString("FilterChats", R.string.FilterChats), R.drawable.profile_newmsg, this::openFontSettings),
                new SearchItem(102, LocaleController.getString("ShowShamsiDate", R.string.ShowShamsiDate), LocaleController.getString("FilterChats", R.string.FilterChats), R.drawable.profile_newmsg, this::openShamsiDateSettings),
                new SearchItem(103, LocaleController.getString("ShowDeletedMessages", R.string.ShowDeletedMessages), LocaleController.getString("FilterChats", R.string.FilterChats), R.drawable.profile_newmsg, this::openDeletedMessagesSettings),
                new SearchItem(104, LocaleController.getString("ShowEditedMessages", R.string.ShowEditedMessages), LocaleController.getString("FilterChats", R.string.FilterChats), R.drawable.profile_newmsg, this::openEditedMessagesSettings),
                new SearchItem(105, LocaleController.getString("ShowCountReal", R.string.ShowCountReal), LocaleController.getString("FilterChats", R.string.FilterChats), R.drawable.profile_newmsg, this::openCountRealSettings),
                new SearchItem(107, LocaleController.getString("HideBottomSilentChannel", R.string.HideBottomSilentChannel), LocaleController.getString("FilterChats", R.string.FilterChats), R.drawable.profile_newmsg, this::openSilentChannelSettings),
                new SearchItem(108, LocaleController.getString("ConfirmVoiceMessage", R.string.ConfirmVoiceMessage), LocaleController.getString("FilterChats", R.string.FilterChats), R.drawable.profile_newmsg, this::openVoiceConfirmSettings),
                new SearchItem(109, LocaleController.getString("ConfirmVideoMessage", R.string.ConfirmVideoMessage), LocaleController.getString("FilterChats", R.string.FilterChats), R.drawable.profile_newmsg, this::openVideoConfirmSettings),
                new SearchItem(200, LocaleController.getString("CategorySetting", R.string.CategorySetting), R.drawable.menu_folders, this::openCategorySettings),
                new SearchItem(201, LocaleController.getString("DefaultCategory", R.string.DefaultCategory), LocaleController.getString("CategorySetting", R.string.CategorySetting), R.drawable.menu_folders, this::openDefaultCategorySettings),
                new SearchItem(202, LocaleController.getString("IconCategory", R.string.IconCategory), LocaleController.getString("CategorySetting", R.string.CategorySetting), R.drawable.menu_folders, this::openIconCategorySettings),
                new SearchItem(203, LocaleController.getString("ForwardCategory", R.string.ForwardCategory), LocaleController.getString("CategorySetting", R.string.CategorySetting), R.drawable.menu_folders, this::openForwardCategorySettings),
                new SearchItem(300, LocaleController.getString("SecretConversation", R.string.SecretConversation), R.drawable.msg_secret, this::openSecretConversationSettings),
                new SearchItem(400, LocaleController.getString("PrivacyTitle", R.string.PrivacyTitle), R.drawable.msg_secret_hw, this::openPrivacySettings),
                new SearchItem(401, LocaleController.getString("HideTypingState", R.string.HideTypingState), LocaleController.getString("PrivacyTitle", R.string.PrivacyTitle), R.drawable.msg_secret_hw, this::openTypingStateSettings),
                new SearchItem(402, LocaleController.getString("SendDeliverCheck", R.string.SendDeliverCheck), LocaleController.getString("PrivacyTitle", R.string.PrivacyTitle), R.drawable.msg_secret_hw, this::openDeliveryCheckSettings),
                new SearchItem(403, LocaleController.getString("CustomStealthMode", R.string.CustomStealthMode), LocaleController.getString("PrivacyTitle", R.string.PrivacyTitle), R.drawable.msg_secret_hw, this::openStealthModeSettings),
                new SearchItem(404, LocaleController.getString("HidePhone", R.string.HidePhone), LocaleController.getString("PrivacyTitle", R.string.PrivacyTitle), R.drawable.msg_secret_hw, this::openHidePhoneSettings),
                new SearchItem(500, LocaleController.getString("AnsweringMachine", R.string.AnsweringMachine), R.drawable.msg_bots, this::openAnsweringMachineSettings),
                new SearchItem(501, LocaleController.getString("AnsweringMachineText", R.string.AnsweringMachineText), LocaleController.getString("AnsweringMachine", R.string.AnsweringMachine), R.drawable.msg_bots, this::openAnsweringTextSettings),
                new SearchItem(600, LocaleController.getString("Contacts", R.string.Contacts), R.drawable.msg_contacts, this::openContactsSettings),
                new SearchItem(601, LocaleController.getString("MutualContacts", R.string.MutualContacts), LocaleController.getString("Contacts", R.string.Contacts), R.drawable.msg_contacts, this::openMutualContactsSettings),
                new SearchItem(602, LocaleController.getString("DebugMenuResetContacts", R.string.DebugMenuResetContacts), LocaleController.getString("Contacts", R.string.Contacts), R.drawable.msg_contacts, this::openResetContactsSettings),
                new SearchItem(700, LocaleController.getString("Drawer", R.string.Drawer), R.drawable.msg_list, this::openDrawerSettings),
                new SearchItem(701, LocaleController.getString("AccDescrProfilePicture", R.string.AccDescrProfilePicture), LocaleController.getString("Drawer", R.string.Drawer), R.drawable.msg_list, this::openProfilePictureSettings),
                new SearchItem(702, LocaleController.getString("BlurAvatarBackground", R.string.BlurAvatarBackground), LocaleController.getString("Drawer", R.string.Drawer), R.drawable.msg_list, this::openBlurAvatarSettings),
                new SearchItem(703, LocaleController.getString("DarkenAvatarBackground", R.string.DarkenAvatarBackground), LocaleController.getString("Drawer", R.string.Drawer), R.drawable.msg_list, this::openDarkenAvatarSettings),
                new SearchItem(704, LocaleController.getString("HidePhone", R.string.HidePhone), LocaleController.getString("Drawer", R.string.Drawer), R.drawable.msg_list, this::openDrawerHidePhoneSettings),
                new SearchItem(800, LocaleController.getString("Draft", R.string.Draft), R.drawable.msg_sendfile, this::openDraftSettings),
                new SearchItem(801, LocaleController.getString("Drafts", R.string.Drafts), LocaleController.getString("Draft", R.string.Draft), R.drawable.msg_sendfile, this::openDraftsSettings),
                new SearchItem(802, LocaleController.getString("NewDrafts", R.string.NewDrafts), LocaleController.getString("Draft", R.string.Draft), R.drawable.msg_sendfile, this::openNewDraftsSettings),
                new SearchItem(900, LocaleController.getString("GeneralSettings", R.string.GeneralSettings), R.drawable.msg_settings, this::openGeneralSettings),
                new SearchItem(901, LocaleController.getString("Icon", R.string.Icon), LocaleController.getString("GeneralSettings", R.string.GeneralSettings), R.drawable.msg_settings, this::openIconSettings),
                new SearchItem(902, LocaleController.getString("Notifications", R.string.Notifications), LocaleController.getString("GeneralSettings", R.string.GeneralSettings), R.drawable.msg_settings, this::openNotificationSettings),
                new SearchItem(903, LocaleController.getString("EnableAnimations", R.string.EnableAnimations), LocaleController.getString("GeneralSettings", R.string.GeneralSettings), R.drawable.msg_settings, this::openAnimationSettings),
        };

        /**
         * Debounced search task still waiting on Utilities.searchQueue. Every call to search
         * cancels or replaces it.
         */
        private Runnable pendingSearch;
        /**
         * Latest query. onSearchResults drops results computed for an older value.
         */
        private String query;
        private boolean searching;
        private final Context context;
        /**
         * Replaced rather than mutated when results arrive. filteredTitles is replaced at the same
         * moment and stays index-aligned with it.
         */
        private ArrayList searchResults = new ArrayList();
        private ArrayList filteredTitles = new ArrayList();

        /**
         * Builds an id-to-item map, then decodes each saved hex record. Type 0 records rebuild a
         * FaqSearchResult from a title, a counted string array (left null when the count is 0 or
         * less) and a path. Type 1 records look up a SearchItem by id and are skipped if that id
         * is not in allItems. A record that fails to decode is skipped by the empty catch. A
         * string set keeps no order, so the list is sorted by the stored order afterwards.
         */
        public SearchAdapter(Context context) {
            this.context = context;
            HashMap<Integer, SearchItem> map = new HashMap<>();
            for (SearchItem item : allItems) {
                if (item != null) {
                    map.put(item.id, item);
                }
            }
            // Recent entries are stored as hex strings: order, type (0 = FAQ result, 1 = settings item), then payload
            Set<String> recent = MessagesController.getGlobalMainSettings().getStringSet("settingsSearchRecent1", null);
            if (recent != null) {
                for (String key : recent) {
                    try {
                        SerializedData data = new SerializedData(Utilities.hexToBytes(key));
                        int order = data.readInt32(false);
                        int type = data.readInt32(false);
                        if (type == 0) {
                            String title = data.readString(false);
                            int count = data.readInt32(false);
                            String[] restored = null;
                            if (count > 0) {
                                restored = new String[count];
                                for (int i = 0; i < count; i++) {
                                    restored[i] = data.readString(false);
                                }
                            }
                            String path = data.readString(false);
                            MessagesController.FaqSearchResult item = new MessagesController.FaqSearchResult(title, restored, path);
                            item.num = order;
                            recentItems.add(item);
                        } else if (type == 1) {
                            int id = data.readInt32(false);
                            SearchItem item = map.get(id);
                            if (item != null) {
                                item.order = order;
                                recentItems.add(item);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
            // Ascending order puts order 0, the entry picked most recently before saving, first.
            Collections.sort(recentItems, (o1, o2) -> compareByOrder(o1, o2));
        }

        /**
         * Sort key for either kind of recent entry; anything else sorts as 0.
         */
        private int getSortOrder(Object obj) {
            if (obj instanceof SearchItem) {
                return ((SearchItem) obj).order;
            }
            if (obj instanceof MessagesController.FaqSearchResult) {
                return ((MessagesController.FaqSearchResult) obj).num;
            }
            return 0;
        }

        /**
         * Only type 0 rows, the result and recent cells, are clickable; the header is not.
         */
        @Override
        public boolean K(RecyclerView.ViewHolder holder) {
            return holder.getItemViewType() == 0;
        }

        /**
         * Search mode shows exactly the number of results. Recent mode adds one row for the
         * header, but an empty recents list yields 0 rows, so no lone header appears. Example:
         * three recents give four rows.
         */
        @Override
        public int getItemCount() {
            if (searching) {
                return searchResults.size();
            }
            return recentItems.isEmpty() ? 0 : recentItems.size() + 1;
        }

        /**
         * Type 0 creates a b9_2, type 1 a d5_2, and any other type, including the header's type 2,
         * an a6_2.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            switch (viewType) {
                case 0:
                    view = new b9_2(context);
                    break;
                case 1:
                    view = new d5_2(context);
                    break;
                default:
                    view = new a6_2(context, 16);
                    break;
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return new RecyclerListView.Holder(view);
        }

        /**
         * Each keystroke cancels the pending search. For non-empty text it queues a new search 300
         * ms later on Utilities.searchQueue, so fast typing runs only the last query. Empty text
         * leaves search mode immediately on the calling thread, sets the empty view to the
         * no-recent message and shows the recents again.
         */
        public void search(String value) {
            query = value;
            if (pendingSearch != null) {
                Utilities.searchQueue.cancelRunnable(pendingSearch);
                pendingSearch = null;
            }
            if (TextUtils.isEmpty(value)) {
                searching = false;
                searchResults.clear();
                filteredTitles.clear();
                emptyView.n.getImageReceiver().startAnimation();
                emptyView.p.setText(LocaleController.getString("SettingsNoRecent", R.string.SettingsNoRecent));
                notifyDataSetChanged();
            } else {
                Utilities.searchQueue.postRunnable(pendingSearch = () -> runSearch(value), 300);
            }
        }

        public boolean isSearching() {
            return searching;
        }

        /**
         * In search mode, the offset passed to cell.b is 0 when the previous result has the same
         * level and that result's own level otherwise; the last argument is false only for the
         * final row. In recent mode the header takes position 0, so row n shows recentItems[n -
         * 1], and only SearchItem entries are bound.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case 0: {
                    b9_2 cell = (b9_2) holder.itemView;
                    if (searching) {
                        if (position < searchResults.size()) {
                            SearchItem item = (SearchItem) searchResults.get(position);
                            SearchItem nextItem = position > 0 ? (SearchItem) searchResults.get(position - 1) : null;
                            int offset = nextItem != null && nextItem.level == item.level ? 0 : item.level;
                            CharSequence title = (CharSequence) filteredTitles.get(position);
                            cell.b(title, item.keywords, offset, position < searchResults.size() - 1);
                        }
                    } else {
                        Object item = recentItems.get(position - 1);
                        if (item instanceof SearchItem) {
                            SearchItem recent = (SearchItem) item;
                            cell.a(recent.title, recent.keywords, false, position - 1 < recentItems.size() - 1);
                        }
                    }
                    break;
                }
                case 1: {
                    d5_2 cell = (d5_2) holder.itemView;
                    cell.setText(LocaleController.getString("SettingsFaqSearchTitle", R.string.SettingsFaqSearchTitle));
                    break;
                }
                case 2: {
                    a6_2 cell = (a6_2) holder.itemView;
                    cell.setText(LocaleController.getString("SettingsRecent", R.string.SettingsRecent));
                    break;
                }
            }
        }

        /**
         * In search mode, positions inside searchResults are type 0 and the position equal to its
         * size maps to type 1. Otherwise position 0 is the header (type 2) and every later
         * position is type 0.
         */
        @Override
        public int getItemViewType(int position) {
            if (searching) {
                if (position < searchResults.size()) {
                    return 0;
                }
                if (position == searchResults.size()) {
                    return 1;
                }
                return 0;
            } else if (position == 0) {
                return 2;
            } else {
                return 0;
            }
        }

        /**
         * Moves an entry to the front, first removing an entry equal to it so that a re-picked
         * SearchItem is not listed twice. After trimming, each entry's order or num is set to its
         * index, and the whole list is written as a new string set of toString records that
         * replaces the stored one. Example: picking the third of five recents makes it index 0 and
         * moves the first two to indexes 1 and 2.
         */
        public void addRecentItem(Object item) {
            int index = recentItems.indexOf(item);
            if (index >= 0) {
                recentItems.remove(index);
            }
            recentItems.add(0, item);
            if (!searching) {
                notifyDataSetChanged();
            }
            // Each call adds only one entry, so removing a single tail entry keeps the list at 20
            // or fewer.
            if (recentItems.size() > 20) {
                recentItems.remove(recentItems.size() - 1);
            }
            int count = recentItems.size();
            LinkedHashSet<String> saved = new LinkedHashSet<>();
            for (int i = 0; i < count; i++) {
                Object entry = recentItems.get(i);
                if (entry instanceof SearchItem) {
                    ((SearchItem) entry).order = i;
                } else if (entry instanceof MessagesController.FaqSearchResult) {
                    ((MessagesController.FaqSearchResult) entry).num = i;
                }
                saved.add(entry.toString());
            }
            MessagesController.getGlobalMainSettings().edit().putStringSet("settingsSearchRecent1", saved).apply();
        }

        /**
         * Empties the list and removes the stored key. In recent mode the adapter then shows no
         * rows.
         */
        public void clearRecentItems() {
            recentItems.clear();
            MessagesController.getGlobalMainSettings().edit().remove("settingsSearchRecent1").apply();
            notifyDataSetChanged();
        }

        /**
         * Actions attached to allItems. Several entries lead to the same fragment class; each
         * action builds a new instance and hands it to v2.
         */
        private void openChatListSettings() {
            v2(new ChatListSettingsFragment());
        }

        private void openFloatingButtonSettings() {
            v2(new ChatListSettingsFragment());
        }

        private void openVoiceConfirmSettings() {
            v2(new AppearanceSettingsActivity());
        }

        private void openVideoConfirmSettings() {
            v2(new AppearanceSettingsActivity());
        }

        private void openCategorySettings() {
            v2(new SettingsFragment());
        }

        private void openDefaultCategorySettings() {
            v2(new SettingsFragment());
        }

        private void openIconCategorySettings() {
            v2(new SettingsFragment());
        }

        private void openForwardCategorySettings() {
            v2(new SettingsFragment());
        }

        /**
         * Makes the same password-based choice as the secretRow branch of openCategory.
         */
        private void openSecretConversationSettings() {
            BaseFragment fragment = AppSettings.getHiddenPassword().length() > 0 ? new ChatSettingsFragment(2) : new ChatSettingsFragment(0);
            v2(fragment);
        }

        private void openPrivacySettings() {
            v2(new PrivacySettingsFragment());
        }

        private void openTypingStateSettings() {
            v2(new PrivacySettingsFragment());
        }

        private void openDeliveryCheckSettings() {
            v2(new PrivacySettingsFragment());
        }

        private void openUnlimitedPinnedSettings() {
            v2(new ChatListSettingsFragment());
        }

        private void openStealthModeSettings() {
            v2(new PrivacySettingsFragment());
        }

        private void openHidePhoneSettings() {
            v2(new PrivacySettingsFragment());
        }

        private void openAnsweringMachineSettings() {
            v2(new AnsweringMachineActivity());
        }

        private void openAnsweringTextSettings() {
            v2(new AnsweringMachineActivity());
        }

        private void openContactsSettings() {
            v2(new ContactsSettingsFragment());
        }

        private void openMutualContactsSettings() {
            v2(new ContactsSettingsFragment());
        }

        private void openResetContactsSettings() {
            v2(new ContactsSettingsFragment());
        }

        private void openDrawerSettings() {
            v2(new DrawerSettingsFragment());
        }

        private void openProfilePictureSettings() {
            v2(new DrawerSettingsFragment());
        }

        private void openBlurAvatarSettings() {
            v2(new DrawerSettingsFragment());
        }

        private void openFilterChatsSettings() {
            v2(new AppearanceSettingsActivity());
        }

        private void openDarkenAvatarSettings() {
            v2(new DrawerSettingsFragment());
        }

        private void openDrawerHidePhoneSettings() {
            v2(new DrawerSettingsFragment());
        }

        private void openDraftSettings() {
            v2(new DraftsFragment());
        }

        private void openDraftsSettings() {
            v2(new DraftsFragment());
        }

        private void openNewDraftsSettings() {
            v2(new DraftsFragment());
        }

        private void openGeneralSettings() {
            v2(new GeneralSettingsFragment());
        }

        private void openIconSettings() {
            v2(new GeneralSettingsFragment());
        }

        private void openNotificationSettings() {
            v2(new GeneralSettingsFragment());
        }

        private void openAnimationSettings() {
            v2(new GeneralSettingsFragment());
        }

        /**
         * Three-way comparison of the sort keys for Collections.sort. It is ascending, and because
         * that sort is stable, entries with equal keys keep their relative order.
         */
        private int compareByOrder(Object o1, Object o2) {
            int order1 = getSortOrder(o1);
            int order2 = getSortOrder(o2);
            if (order1 < order2) {
                return -1;
            }
            if (order1 > order2) {
                return 1;
            }
            return 0;
        }

        private void openFontSettings() {
            v2(new AppearanceSettingsActivity());
        }

        private void openShamsiDateSettings() {
            v2(new AppearanceSettingsActivity());
        }

        private void openDeletedMessagesSettings() {
            v2(new AppearanceSettingsActivity());
        }

        private void openEditedMessagesSettings() {
            v2(new AppearanceSettingsActivity());
        }

        private void openCountRealSettings() {
            v2(new AppearanceSettingsActivity());
        }

        private void openSilentChannelSettings() {
            v2(new AppearanceSettingsActivity());
        }

        /**
         * Runs on the UI thread. Results whose value no longer equals query come from a superseded
         * search and are ignored. On the first results after recent mode, the empty view switches
         * to the no-results message. Then both lists are swapped in together and the rows are
         * redrawn.
         */
        private void onSearchResults(String value, ArrayList results, ArrayList titles) {
            if (!value.equals(query)) {
                return;
            }
            if (!searching) {
                emptyView.n.getImageReceiver().startAnimation();
                emptyView.p.setText(LocaleController.getString("SettingsNoResults", R.string.SettingsNoResults));
            }
            searching = true;
            searchResults = results;
            filteredTitles = titles;
            notifyDataSetChanged();
            emptyView.n.getImageReceiver().startAnimation();
        }

        /**
         * Runs on the search queue, off the UI thread. The query is split on single spaces, and
         * each token gets a transliterated form that is kept only when it differs from the token.
         * Each hit is colored in a SpannableStringBuilder of the original title, and the collected
         * results are posted back through runOnUIThread.
         */
        private void runSearch(String value) {
            ArrayList<SearchItem> results = new ArrayList<>();
            ArrayList<CharSequence> titles = new ArrayList<>();
            String[] tokens = value.split(" ");
            String[] translit = new String[tokens.length];
            for (int i = 0; i < tokens.length; i++) {
                translit[i] = LocaleController.getInstance().getTranslitString(tokens[i]);
                if (translit[i].equals(tokens[i])) {
                    translit[i] = null;
                }
            }
            for (SearchItem item : allItems) {
                if (item == null) {
                    continue;
                }
                // The leading space lets the first word match " " + token as well. Because the
                // search text is one character longer and the pattern also starts with that space,
                // the index found is also the token's start in item.title. Example: title Font,
                // token fo: " font".indexOf(" fo") is 0, so characters 0 to 2 of Font are colored.
                String searchText = " " + item.title.toLowerCase();
                SpannableStringBuilder title = null;
                // Every non-empty token must match the start of a word in the title
                for (int i = 0; i < tokens.length; i++) {
                    if (tokens[i].length() != 0) {
                        String match = tokens[i];
                        int index = searchText.indexOf(" " + match);
                        // The transliterated form is tried only when the token itself is not
                        // found.
                        if (index < 0 && translit[i] != null) {
                            match = translit[i];
                            index = searchText.indexOf(" " + match);
                        }
                        // One missing token rejects the item, even if earlier tokens have already
                        // created title.
                        if (index < 0) {
                            break;
                        }
                        if (title == null) {
                            title = new SpannableStringBuilder(item.title);
                        }
                        title.setSpan(new ForegroundColorSpan(Theme.E1(Theme.P5)), index, index + match.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // The item is added on reaching the last token, which only happens when no
                    // earlier token broke out. A query made only of empty tokens leaves title null
                    // and adds nothing. Example: a title Show Edited Messages matches the query
                    // show ed, while Show Deleted Messages does not.
                    if (title != null && i == tokens.length - 1) {
                        results.add(item);
                        titles.add(title);
                    }
                }
            }
            AndroidUtilities.runOnUIThread(() -> onSearchResults(value, results, titles));
        }

        /**
         * One searchable setting. id identifies it for equality and persistence. order is its
         * position in the recent list, written by addRecentItem and restored from storage.
         */
        private class SearchItem {
            private final int id;
            private final String title;
            private final String path;
            private final Runnable action;
            private final int level;
            private String[] keywords;
            private int order;

            public SearchItem(int id, String title, int icon, Runnable action) {
                this(id, title, null, null, null, icon, action);
            }

            public SearchItem(int id, String title, String path, int icon, Runnable action) {
                this(id, title, null, path, null, icon, action);
            }

            /**
             * level takes the icon argument. keywords is set only when keywords1 is non-null, and
             * the two shorter constructors pass null for both keyword arguments, so their items
             * keep keywords null.
             */
            public SearchItem(int id, String title, String path, String keywords1, String keywords2, int icon, Runnable action) {
                this.id = id;
                this.title = title;
                this.path = path;
                this.action = action;
                level = icon;
                if (keywords1 != null && keywords2 != null) {
                    keywords = new String[]{keywords1, keywords2};
                } else if (keywords1 != null) {
                    keywords = new String[]{keywords1};
                }
            }

            // Reads the row index from the fragment field named by path and scrolls its list to that row
            private int scrollToField(BaseFragment fragment) {
                // Returns -1 when either field cannot be found or read. Both fields are looked up
                // with getDeclaredField, so they must be declared on the fragment's own class, not
                // on a superclass.
                int offset = -1;
                try {
                    Field listView = fragment.getClass().getDeclaredField(path);
                    Field layoutManager = fragment.getClass().getDeclaredField("layoutManager");
                    listView.setAccessible(true);
                    layoutManager.setAccessible(true);
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager.get(fragment);
                    offset = listView.getInt(fragment);
                    manager.scrollToPositionWithOffset(offset, 0);
                    listView.setAccessible(false);
                    layoutManager.setAccessible(false);
                } catch (Throwable e) {
                }
                return offset;
            }

            /**
             * Runs the action first. Then, when path is set, it takes the last entry of r's
             * fragment stack and hands that fragment's listView field a callback wrapping
             * scrollToField. Any reflection failure, such as a fragment without a listView field,
             * is ignored after the action has already run.
             */
            private void performAction() {
                action.run();
                if (path != null) {
                    BaseFragment fragment = (BaseFragment) SettingsActivity.this.r.getFragmentStack().get(SettingsActivity.this.r.getFragmentStack().size() - 1);
                    try {
                        Field listView = fragment.getClass().getDeclaredField("listView");
                        listView.setAccessible(true);
                        RecyclerListView.IntReturnCallback callback = () -> scrollToField(fragment);
                        ((RecyclerListView) listView.get(fragment)).O2(callback);
                        listView.setAccessible(false);
                    } catch (Throwable e) {
                    }
                }
            }

            /**
             * Equality is by id only, so recentItems.indexOf finds an existing entry for the same
             * setting.
             */
            @Override
            public boolean equals(Object other) {
                if (!(other instanceof SearchItem)) {
                    return false;
                }
                return id == ((SearchItem) other).id;
            }

            /**
             * Encodes a type 1 record as hex: order, the type tag 1, then id. The constructor's
             * loader reads the same three ints in this order, so the two must change together.
             */
            @Override
            public String toString() {
                SerializedData data = new SerializedData();
                data.writeInt32(order);
                data.writeInt32(1);
                data.writeInt32(id);
                return Utilities.bytesToHex(data.b());
            }
        }
    }
}
