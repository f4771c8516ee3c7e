package app.models;

/** The texts of a share or error sheet: title, message and the invitation details line. */
public final class ShareText {
    public final String title;
    public final String message;
    public final String inviterInfo;

    public ShareText(String title, String message, String inviterInfo) {
        this.title = title;
        this.message = message;
        this.inviterInfo = inviterInfo;
    }
}
