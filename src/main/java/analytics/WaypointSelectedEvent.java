package analytics;

import app.analytics.EventParams;
import java.util.function.Consumer;

/**
 * Parameters of the "Waypoint_Selected_From_List" event: which waypoint was being edited, the
 * kind of suggestion picked, and the matched part of its text (start and end offsets).
 */
public final class WaypointSelectedEvent implements Consumer<EventParams> {
    public final int waypointIndex;
    public final Object suggestionType;
    public final int startOffset;
    public final int endOffset;

    public WaypointSelectedEvent(int waypointIndex, Object suggestionType, int startOffset, int endOffset) {
        this.waypointIndex = waypointIndex;
        this.suggestionType = suggestionType;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public void accept(EventParams params) {
        params.putNumber("waypoint_index", waypointIndex);
        params.putString("suggestion_type", String.valueOf(suggestionType));
        params.putNumber("start_offset", startOffset);
        params.putNumber("end_offset", endOffset);
    }
}
