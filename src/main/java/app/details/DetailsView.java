package app.details;

import events.EventBus;

/** A details screen's view; publishing on updates asks it to refresh. */
public interface DetailsView {
    EventBus getUpdates();
}
