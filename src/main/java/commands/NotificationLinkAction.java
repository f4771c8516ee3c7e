package commands;

/** A notification's link: the url opened when the user follows it. */
public final class NotificationLinkAction {
    public final String url;

    public NotificationLinkAction(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
