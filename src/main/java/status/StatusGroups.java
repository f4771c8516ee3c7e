package status;

import java.util.HashSet;
import java.util.Set;

/**
 * The order statuses grouped by the notice the passenger gets: a first notice, a second notice, or
 * none (silent, which wins over the second notice). The callers name no status, so the groups start
 * empty and are filled where the statuses are known.
 */
public final class StatusGroups {
    public static final Set<Object> firstNoticeStatuses = new HashSet<>();
    public static final Set<Object> secondNoticeStatuses = new HashSet<>();
    public static final Set<Object> silentStatuses = new HashSet<>();

    private StatusGroups() {
    }
}
