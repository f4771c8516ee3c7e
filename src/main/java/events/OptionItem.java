package events;

/**
 * One order option (for example a child seat) on the options list: its id, its key (names its
 * picture and text), and whether it is selected.
 */
public final class OptionItem {
    public Object id;
    public String key;
    public boolean selected;
}
