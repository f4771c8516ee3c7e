package app.share;

/** Gives the trip screen the share links of an order: holds the link source it reads them from. */
public final class ShareLinkProvider {
    public final Object source;
    public final int kind;

    public ShareLinkProvider(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
