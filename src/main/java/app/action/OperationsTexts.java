package app.action;

/**
 * The texts an operations screen (app update check, demo notice) shows, sent with SET_TEXTS: the
 * kind of notice (1 update check, 2 demo), its title and its message; either text may be null.
 */
public final class OperationsTexts {
    public final int kind;
    public final String title;
    public final String message;
    /** The message, under the name the screen reads it (shown below the title). */
    public final String subtitle;

    public OperationsTexts(int kind, String title, String message) {
        this.kind = kind;
        this.title = title;
        this.message = message;
        this.subtitle = message;
    }
}
