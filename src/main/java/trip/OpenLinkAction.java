package trip;

/** A trip screen link: the url opened when the user follows it (nothing opens for an empty url). */
public final class OpenLinkAction {
    public final String url;

    public OpenLinkAction(String url) {
        this.url = url;
    }
}
