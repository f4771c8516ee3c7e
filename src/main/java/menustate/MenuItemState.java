package menustate;

/**
 * The state of one menu entry: which entry it is (the key, an enum constant) and whether it is
 * shown.
 */
public final class MenuItemState {
    public final Enum key;
    public final boolean visible;

    public MenuItemState(Enum key, boolean visible) {
        this.key = key;
        this.visible = visible;
    }
}
