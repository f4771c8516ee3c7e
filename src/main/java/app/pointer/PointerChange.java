/*
 * Holds one pointer's values in the current event beside its values from the previous event, for
 * pointer input handlers to compare; all fields are final and set once by the constructor.
 */
package app.pointer;

import java.util.List;

/** A pointer's change between the previous event and this one, as handed to the pointer input handlers. */
public final class PointerChange {
    public final long id;
    public final long uptime;
    public final long position;
    public final boolean down;
    public final float pressure;
    /**
     * The previous fields pair with uptime, position and down above, giving the same pointer's
     * values one event earlier.
     */
    public final long previousUptime;
    public final long previousPosition;
    public final boolean previousDown;
    public final int type;
    public final List<?> historical;
    public final long scrollDelta;
    public final long originalPosition;

    /**
     * Arguments come in field order and are stored unchecked; historical keeps the caller's list
     * itself.
     */
    public PointerChange(long id, long uptime, long position, boolean down, float pressure, long previousUptime,
            long previousPosition, boolean previousDown, int type, List<?> historical, long scrollDelta,
            long originalPosition) {
        this.id = id;
        this.uptime = uptime;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.previousUptime = previousUptime;
        this.previousPosition = previousPosition;
        this.previousDown = previousDown;
        this.type = type;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalPosition = originalPosition;
    }
}
