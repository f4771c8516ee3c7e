package actions;

/** Sends the passenger's location to the server through the location API held in apiHolder. */
public class LocationAction {
    public final ApiRef apiHolder;

    public LocationAction(Object api) {
        this.apiHolder = new ApiRef(api);
    }

    /** Holds the location API. */
    public static final class ApiRef {
        public final Object api;

        public ApiRef(Object api) {
            this.api = api;
        }
    }
}
