package app.tracking;

/**
 * Screen ids read before analytics calls, and (through the constructor) the parameters of an
 * analytics event: the value and the kind of parameter it fills (0 = the menu item name).
 */
public final class ScreenConstants {
    public static final int DEFAULT = 0;
    public static final int code = DEFAULT;
    public static final int mode = DEFAULT;
    public static final int classTag = DEFAULT;
    public static final int screenId = DEFAULT;
    public static final int SCREEN_ID = DEFAULT;
    public static final int INDEX = DEFAULT;
    public static final int detailsScreenId = DEFAULT;
    public static final int CURRENT_SCREEN = DEFAULT;
    public static final int ID = DEFAULT;

    public final String value;
    public final int kind;

    public ScreenConstants(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
