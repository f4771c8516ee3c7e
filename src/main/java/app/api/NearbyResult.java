package app.api;

import app.message.Address;

/** A place found near the user, offered as a suggestion: its id, the place and its address. */
public final class NearbyResult {
    public String id;
    public NearbyPlace place;
    public Address address;

    /** What is known of the place itself: the name shown as the suggestion's label. */
    public static final class NearbyPlace {
        public String name;
    }
}
