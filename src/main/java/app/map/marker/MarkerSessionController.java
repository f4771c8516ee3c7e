package app.map.marker;

import fw.SessionDependencies;

/** The map-marker part of a session: keeps the dependencies the session's markers are built from. */
public final class MarkerSessionController {
    public final SessionDependencies dependencies;

    public MarkerSessionController(SessionDependencies dependencies) {
        this.dependencies = dependencies;
    }
}
