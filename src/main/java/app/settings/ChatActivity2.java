/*
 * Builds the language list from the platform's ISO codes once per screen and shows either all of
 * it or a filtered copy. showItems is the only method that fills shownLanguages, the parallel
 * label and code lists, and the row indices. The header is at row 0 and languages start at row 1,
 * so a tap at position p picks entry p - 1. The isText argument decides whether the pick is saved
 * as the text target or the message target; after saving, the screen's Z0 is called.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BackDrawable;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

import app.adconfig.AppSettings;

/**
 * Picks the translation target language: for typed text when the "isText" argument is set, for
 * received messages otherwise. A header row comes first, then one row a language; the search
 * field filters the rows and a tap saves the language and closes the screen.
 */
public class ChatActivity2 extends BaseFragment {

    /** A language: its code and its label "English name - native name". */
    static class Language {
        final String code;
        final String label;

        Language(String code, String label) {
            this.code = code;
            this.label = label;
        }
    }

    /** Every language the platform names, sorted by English name. */
    static class LanguageRepository {
        private final List<Language> languages = new ArrayList<>();

        LanguageRepository() {
            // Keyed by English name, so the map sorts the languages and keeps one per name; a
            // later code with the same name replaces an earlier one.
            TreeMap<String, Language> byName = new TreeMap<>();
            for (String code : Locale.getISOLanguages()) {
                Locale locale = new Locale(code);
                String english = locale.getDisplayLanguage(Locale.ENGLISH);
                String nativeName = locale.getDisplayLanguage(locale);
                // Skips codes whose English name is empty or just the code itself, which is what
                // the platform returns when it has no name for a code.
                if (!english.isEmpty() && !english.equals(code)) {
                    // For "fr" the label is "French - français".
                    byName.put(english, new Language(code, english + " - " + nativeName));
                }
            }
            languages.addAll(byName.values());
        }

        List<Language> getAll() {
            // A read-only view; showAll stores it as shownLanguages without copying it.
            return Collections.unmodifiableList(languages);
        }
    }

    private final LanguageRepository repository = new LanguageRepository();
    final boolean translateText;
    boolean searching;
    final ArrayList<Language> searchResults = new ArrayList<>();
    private List<Language> shownLanguages = new ArrayList<>();
    final ArrayList<String> languageLabels = new ArrayList<>();
    final ArrayList<String> languageCodes = new ArrayList<>();
    int headerRow;
    int firstLanguageRow;
    int itemCount;
    TextView searchEmptyView;
    private LanguageListAdapter adapter;

    public ChatActivity2(Bundle args) {
        super(args);
        // Null arguments count as false, which selects the message target.
        translateText = args != null && args.getBoolean("isText");
    }

    LanguageRepository getRepository() {
        return repository;
    }

    void showItems(List<Language> languages) {
        shownLanguages = languages;
        languageLabels.clear();
        languageCodes.clear();
        for (Language language : languages) {
            languageLabels.add(language.label);
            languageCodes.add(language.code);
        }
        headerRow = 0;
        firstLanguageRow = 1;
        // Three languages give itemCount 4, with languages on rows 1 to 3.
        itemCount = firstLanguageRow + languages.size();
    }

    /** Keeps the languages whose label holds the query, in any case, and shows them. */
    void search(String query) {
        // Lower-casing with Locale.ROOT makes the match case-insensitive in the same way on every
        // device locale.
        String lowerQuery = query.toLowerCase(Locale.ROOT);
        searchResults.clear();
        for (Language language : repository.getAll()) {
            if (language.label.toLowerCase(Locale.ROOT).contains(lowerQuery)) {
                searchResults.add(language);
            }
        }
        // An empty query matches every label, so clearing the search restores the full sorted
        // list. The copy keeps shownLanguages apart from searchResults, which the next search
        // clears.
        showItems(new ArrayList<>(searchResults));
    }

    void refreshList() {
        // The adapter is null until createView runs, so an earlier call only updates the data.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    static void handleItemClick(ChatActivity2 fragment, View view, int position, float x, float y) {
        int index = position - fragment.firstLanguageRow;
        // The header at position 0 gives index -1 and is ignored, as is any position past the
        // shown list.
        if (index < 0 || index >= fragment.shownLanguages.size()) {
            return;
        }
        String code = fragment.shownLanguages.get(index).code;
        if (fragment.translateText) {
            AppSettings.setTranslationTextTarget(code);
        } else {
            AppSettings.setTranslationMessageTarget(code);
        }
        fragment.Z0();
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setTitle(LocaleController.getString("Language", R.string.Language));
        actionBar.setActionBarMenuOnItemClick(new ActionBarBackListener3(this));
        actionBar.createMenu().addItem(0, R.drawable.ic_ab_search).setIsSearchField(true).setActionBarMenuItemSearchListener(new SearchTextWatcher(this));

        // Filled before the adapter is attached, so the first count it reads already covers every
        // language.
        showItems(repository.getAll());
        FrameLayout frameLayout = new FrameLayout(context);
        RecyclerListView listView = new RecyclerListView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LanguageListAdapter(this, context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickDelegate(this));
        listView.addOnScrollListener(new KeyboardHideScrollListener(this));
        frameLayout.addView(listView, LayoutHelper.b(-1, -1));

        searchEmptyView = new TextView(context);
        searchEmptyView.setText(LocaleController.getString("NoResult", R.string.NoResult));
        searchEmptyView.setGravity(Gravity.CENTER);
        // Starts hidden on top of the list.
        searchEmptyView.setVisibility(View.GONE);
        frameLayout.addView(searchEmptyView, LayoutHelper.b(-1, -1));
        fragmentView = frameLayout;
        return fragmentView;
    }
}
