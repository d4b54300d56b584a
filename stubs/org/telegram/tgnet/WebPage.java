// Stand-in for the host messenger's web page preview of a message: its address.
package org.telegram.tgnet;

public class WebPage extends TLObject {
    public final String url;

    public WebPage(String url) {
        this.url = url;
    }
}
