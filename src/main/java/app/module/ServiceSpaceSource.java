package app.module;

import app.api.ServiceSpace;

/** Gives the server environment the app works in now (its service space: production, demo...). */
public interface ServiceSpaceSource {
    Current current();

    /** The current environment. */
    final class Current {
        public final ServiceSpace serviceSpace;
        /**
         * The ride options the order confirmation reads: whether the cost is shown (the passenger properties' showCost,
         * null when the server doesn't say), tolls included or notified (no server message names them).
         */
        public Boolean showCost;
        public boolean includeTolls;
        public boolean notifyTolls;

        public Current(ServiceSpace serviceSpace) {
            this.serviceSpace = serviceSpace;
        }
    }
}
