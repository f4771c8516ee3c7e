package app.module;

import app.api.ServiceSpace;

/** Gives the server environment the app works in now (its service space: production, demo...). */
public interface ServiceSpaceSource {
    Current current();

    /** The current environment. */
    final class Current {
        public final ServiceSpace serviceSpace;

        public Current(ServiceSpace serviceSpace) {
            this.serviceSpace = serviceSpace;
        }
    }
}
