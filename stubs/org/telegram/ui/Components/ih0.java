// Stand-in for the host messenger's text field: the platform's.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.EditText;

import org.telegram.ui.ActionBar.Theme;

public class ih0 extends EditText {
    public ih0(Context context, Theme.ResourcesProvider resourcesProvider) {
        super(context);
    }
}
