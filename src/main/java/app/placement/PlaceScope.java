package app.placement;

/** Where a layout places its children: at pixel positions, mirrored in right-to-left layouts by placeRelative. */
public interface PlaceScope {
    /** A size in dp as whole pixels. */
    int toPx(float dp);

    void place(GroupRef group, int x, int y);

    void placeRelative(GroupRef group, int x, int y);
}
