package app.location;

/** The location settings that a location cache is made under (the graph hands the one instance round). */
public final class LocationSettings {
}
