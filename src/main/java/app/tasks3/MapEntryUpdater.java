/*
 * Edits a map of destination to a set of sources, kept in the registry's b field, for one pair of
 * route endpoints. Index 0 removes the source from the destination's set; any other index adds it.
 * The registry map is changed in place and shared with whatever else reads it.
 */
package app.tasks3;

import com.bumptech.glide.h_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.actions.RunnableAction;
import app.message.Address2;
import app.route.RouteEndpoints;
import app.util3.CollectionUtils;

/**
 * Both branches read source and destination from the endpoints at run time, not at construction.
 */
public final class MapEntryUpdater implements RunnableAction {
    public final int index;
    public final h_2 registry;
    public final RouteEndpoints endpoints;

    public MapEntryUpdater(h_2 registry, RouteEndpoints routeEndpoints, int i) {
        this.index = i;
        this.registry = registry;
        this.endpoints = routeEndpoints;
    }

    @Override // RunnableAction
    public final void run() {
        switch (this.index) {
            case 0:
                h_2 registry = this.registry;
                RouteEndpoints routeEndpoints = this.endpoints;
                Address2 source = (Address2) routeEndpoints.source;
                Address2 destination = (Address2) routeEndpoints.destination;
                // Removing a source that is not in the set leaves it unchanged.
                HashMap<Address2, Set<Address2>> map = registry.b;
                Set<Address2> set = map.get(destination);
                if (set != null) {
                    set.remove(source);
                }
                // A destination whose set became empty, or that had no set at all, is removed so
                // the map keeps no empty entries.
                if (CollectionUtils.isNullOrEmpty(set)) {
                    map.remove(destination);
                    return;
                }
                return;
            default:
                h_2 registry2 = this.registry;
                RouteEndpoints routeEndpoints2 = this.endpoints;
                Address2 source2 = (Address2) routeEndpoints2.source;
                Address2 destination2 = (Address2) routeEndpoints2.destination;
                HashMap<Address2, Set<Address2>> map2 = registry2.b;
                Set<Address2> set2 = map2.get(destination2);
                // A destination seen for the first time gets a new set; adding the same source
                // twice keeps one copy.
                if (set2 == null) {
                    set2 = new HashSet<>();
                }
                set2.add(source2);
                // Putting the set back is needed for a newly created set and harmless for an
                // existing one.
                map2.put(destination2, set2);
                return;
        }
    }
}
