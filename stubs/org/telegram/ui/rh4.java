// Stand-in for the host messenger's in-app web page screen: a WebView on the given address, titled.
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import org.telegram.ui.ActionBar.BaseFragment;

public class rh4 extends BaseFragment {
    public final String url;
    private final String title;

    public rh4(String url, String title, boolean isGame) {
        this.url = url;
        this.title = title;
    }

    /** Whether pages can open inside the app: this device has a WebView. */
    public static boolean B3() {
        return true;
    }

    @Override
    public View createView(Context context) {
        actionBar.setTitle(title);
        WebView webView = new WebView(context);
        webView.loadUrl(url);
        return webView;
    }
}
