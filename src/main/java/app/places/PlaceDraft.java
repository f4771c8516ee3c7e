package app.places;

import app.message.Waypoint;
import app.tags.PlaceTags;

/** A place being saved to the passenger's places: its title, where it is and its tags. */
public final class PlaceDraft {
    public String title;
    public Waypoint target;
    public PlaceTags tags;
}
