package states;

/** The state pushed to a screen's state stream when the screen should refresh. */
public final class Refresh {
    public static final Refresh INSTANCE = new Refresh();

    private Refresh() {
    }

    @Override
    public String toString() {
        return "Refresh";
    }
}
