/*
 * Receives location events as a GraphListener, filters them and forwards the survivors to its own
 * listeners. It runs two parallel paths: one through locationTracker, locationFilter and
 * locationState, and one through rangeTracker, rangeFilter and rangeState. An event typically
 * stores the raw latest location in a StateTracker's value, filters it, notifies listeners in
 * order, then calls update with the last kept location. processLocations bridges the two paths by
 * seeding the location tracker from the range tracker.
 */
package app.resolve;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.graph2.GraphListener;
import app.message.Location2;
import app.misc.HitSettingsHandler;
import app.order.state.StateTracker;
import app.util3.CollectionUtils;

import scheduling.Scheduler;

import app.common.DataType;

public final class LocationDispatcher implements GraphListener {
    public final StateTracker locationState;
    public final LocationCallbackRemover locationTracker;
    public final DynamicRangeHelper locationFilter;
    public final HitSettingsHandler locationSource;
    /**
     * Listeners are notified in insertion order, and notification comes before the state update.
     */
    public final LinkedList<GraphListener> listeners;
    public final StateTracker rangeState;
    public final LocationCallbackRemover rangeTracker;
    public final DynamicRangeHelper rangeFilter;

    public LocationDispatcher(HitSettingsHandler locationSource, Scheduler scheduler) {
        this.listeners = new LinkedList<>();
        this.locationSource = locationSource;
        this.locationState = new StateTracker(this, scheduler, 1);
        this.locationTracker = new LocationCallbackRemover(0);
        // Both filters use the no-argument constructor, giving the logger-backed kind that
        // isNewLocation casts to.
        this.locationFilter = new DynamicRangeHelper();
        this.rangeState = new StateTracker(this, scheduler, 2);
        this.rangeTracker = new LocationCallbackRemover(0);
        this.rangeFilter = new DynamicRangeHelper();
    }

    @Override
    public final void onVertexAdded(Location2 location) {
        // The raw location is recorded before filtering, so value holds the latest input even when
        // it is dropped.
        this.locationState.value = location;
        LocationCallbackRemover locationTracker = this.locationTracker;
        if (locationTracker.isBetterLocation(location, (Location2) locationTracker.data)) {
            locationTracker.data = location;
        } else {
            location = null;
        }
        if (location != null) {
            DynamicRangeHelper locationFilter = this.locationFilter;
            Location2 newLocation = null;
            // Applies the same single-item test as filterLocations; last advances only when the
            // location is accepted.
            if (locationFilter.isNewLocation(location, (Location2) locationFilter.last)) {
                locationFilter.last = location;
                newLocation = location;
            }
            if (newLocation != null) {
                Iterator listenersIterator = this.listeners.iterator();
                while (listenersIterator.hasNext()) {
                    ((GraphListener) listenersIterator.next()).onVertexAdded(newLocation);
                }
                this.locationState.update(newLocation);
            }
        }
    }

    @Override
    public final void onChainRemoved(AbstractList locations) {
        ArrayList processLocations = processLocations(locations);
        for (GraphListener graphListener : this.listeners) {
            graphListener.onChainRemoved(processLocations);
        }
    }

    @Override
    public final void onForkChanged(boolean changed, AbstractList locations) {
        // Listeners receive null when changed is false or no list was supplied.
        ArrayList processLocations = (changed && locations != null) ? processLocations(locations) : null;
        for (GraphListener graphListener : this.listeners) {
            graphListener.onForkChanged(changed, processLocations);
        }
    }

    public final ArrayList processLocations(List list) {
        LocationCallbackRemover locationCallbackRemover = this.locationTracker;
        // Seeding from the range tracker makes filtering continue from the range path's last kept
        // location rather than the location path's own.
        locationCallbackRemover.data = (Location2) this.rangeTracker.data;
        ArrayList filterLocations = locationCallbackRemover.filterLocations(list);
        // The guard keeps lastElement from being called on an empty list.
        if (!list.isEmpty()) {
            this.locationState.value = (Location2) CollectionUtils.lastElement(list);
        }
        if (!filterLocations.isEmpty()) {
            this.locationState.update((Location2) CollectionUtils.lastElement(filterLocations));
        }
        return filterLocations;
    }

    @Override
    public final void onFlushed(ArrayList list) {
        this.rangeState.value = (Location2) CollectionUtils.lastElement(list);
        ArrayList filterLocations = this.rangeTracker.filterLocations(list);
        dispatch(2, filterLocations);
    }

    /**
     * Does nothing for an empty list. Classification 0 sends each kept location to listeners one
     * at a time via onVertexAdded; classification 1 sends the kept batch via onFlushed. Any other
     * classification is ignored.
     */
    public final void dispatch(int type, List locations) {
        if (!locations.isEmpty()) {
            int kind = DataType.classify(type);
            if (kind == 0) {
                ArrayList filterLocations = this.locationFilter.filterLocations(locations);
                for (GraphListener graphListener : this.listeners) {
                    for (Object next : filterLocations) {
                        graphListener.onVertexAdded((Location2) next);
                    }
                }
                if (!filterLocations.isEmpty()) {
                    Location2 lastElement = (Location2) CollectionUtils.lastElement(filterLocations);
                    this.locationState.update(lastElement);
                }
            } else if (kind == 1) {
                ArrayList filterLocations2 = this.rangeFilter.filterLocations(locations);

                for (GraphListener graphListener2 : this.listeners) {
                    graphListener2.onFlushed(filterLocations2);
                }
                if (!filterLocations2.isEmpty()) {
                    Location2 lastElement2 = (Location2) CollectionUtils.lastElement(filterLocations2);
                    this.rangeState.update(lastElement2);
                }
            }
        }
    }
}
