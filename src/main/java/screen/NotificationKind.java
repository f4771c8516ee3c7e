package screen;

/**
 * Which notification to show for an order; kind tells which one (1 and 2 are used).
 */
public final class NotificationKind {
    public final int kind;

    public NotificationKind(int kind) {
        this.kind = kind;
    }
}
