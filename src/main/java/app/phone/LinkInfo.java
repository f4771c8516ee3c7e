/*
 * Bundles a title, a url string and a Clearable action into three final fields filled by the
 * constructor.
 */
package app.phone;

import lifecycle.Clearable;

public final class LinkInfo {

    public final String title;
    public final String url;
    public final Clearable action;

    public LinkInfo(String title, String url, Clearable action) {
        this.title = title;
        this.url = url;
        this.action = action;
    }
}
