package app.region;

import app.message.Location2;
import reactive.Single;

/** Looks up the region information that applies at a location. */
public interface RegionInfoSource {
    Single observeItem(Location2 location);
}
