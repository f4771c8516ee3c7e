package app.phone;

import app.link.LinkAction;

/**
 * Title, url and action are stored as given; none is checked for null.
 */
public final class LinkInfo {

    public final String title;
    public final String url;
    public final LinkAction action;

    public LinkInfo(String title, String url, LinkAction action) {
        this.title = title;
        this.url = url;
        this.action = action;
    }
}
