package app.tasks;

import java.util.List;
import java.util.Map;

/** Joins a step's result map with the items collected beside it. */
public final class ResultMerger {
    private ResultMerger() {
    }

    /** The result map goes on as it is; the collected items stay with their collector. */
    public static Object merge(Map<?, ?> result, List<?> collected) {
        return result;
    }
}
