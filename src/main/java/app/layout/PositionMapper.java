package app.layout;

/** Maps a position on the screen to the local coordinates of a layout (both packed as two floats, x in the high 32 bits). */
public interface PositionMapper {
    long toLocal(long screenPosition);
}
