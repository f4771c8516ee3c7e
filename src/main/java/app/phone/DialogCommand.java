package app.phone;

/** Commands a dialog screen sends; no constant of it is named by the app's code. */
public enum DialogCommand {
}
