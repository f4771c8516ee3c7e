package app.links;

import android.net.Uri;

import app.api.PageRequest;

/** Turns links to the app's API host into requests for the page they point at. */
public final class LinkParser {
    private LinkParser() {
    }

    /**
     * The page request of a link on the API host (page from its "page" parameter, unset when
     * absent or not a number); null for a link elsewhere or when the host is unknown.
     */
    public static PageRequest parse(String url, String apiHost) {
        if (url == null || apiHost == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null || !(host.equalsIgnoreCase(apiHost) || host.toLowerCase().endsWith("." + apiHost.toLowerCase()))) {
            return null;
        }
        PageRequest request = new PageRequest();
        String page = uri.getQueryParameter("page");
        if (page != null) {
            try {
                request.page = Integer.valueOf(page);
            } catch (NumberFormatException e) {
                request.page = null;
            }
        }
        return request;
    }
}
