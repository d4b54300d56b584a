// Stand-in for the host messenger's "do not translate" language screen: keeps the chosen set, by default the app's language.
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Locale;

import org.telegram.messenger.MessagesController;
import org.telegram.ui.ActionBar.BaseFragment;

public class rk3 extends BaseFragment {

    public static HashSet<String> B3() {
        HashSet<String> defaults = new HashSet<>();
        defaults.add(Locale.getDefault().getLanguage());
        return new HashSet<>(MessagesController.getGlobalMainSettings().getStringSet("translate_button_restricted_languages", defaults));
    }

    @Override
    public View createView(Context context) {
        TextView view = new TextView(context);
        view.setText(String.join(", ", B3()));
        return view;
    }
}
