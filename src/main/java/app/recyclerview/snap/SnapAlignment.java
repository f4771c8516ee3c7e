package app.recyclerview.snap;

/**
 * Where a smooth scroll leaves the target item: at the start, in the centre or at the end.
 */
public enum SnapAlignment {
    START,
    CENTER,
    END
}
