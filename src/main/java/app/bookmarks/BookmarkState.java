package app.bookmarks;

/** The state of the main screen's bookmark icon, combined with the buttons' state when they are laid out. */
public class BookmarkState {
}
