/*
 * Subclass of fl0 that passes the fragment, context, resources provider and list straight to its
 * constructor; dismiss only calls the superclass version.
 */
package app.settings;

import android.content.Context;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.fl0;

class PopupWrapper extends fl0 {
    PopupWrapper(PopupOwner popupOwner, BaseFragment baseFragment, Context context, Theme.d_2 resourcesProvider, ArrayList arrayList) {
        super(baseFragment, context, resourcesProvider, arrayList);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
