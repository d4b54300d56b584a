/*
 * Subclass of fl0 that forwards the fragment, context, resources provider and request list to fl0.
 * The ChatFragment argument is accepted but not kept, and dismiss only calls the parent.
 */
package app.settings;

import android.content.Context;

import java.util.ArrayList;

import org.telegram.ui.Components.fl0;

class SelectionPopupSheet extends fl0 {

    SelectionPopupSheet(ChatFragment chatFragment, org.telegram.ui.ActionBar.u3_2 baseFragment, Context context, org.telegram.ui.ActionBar.b8_2.d_2 resourcesProvider, ArrayList requests) {
        super(baseFragment, context, resourcesProvider, requests);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
