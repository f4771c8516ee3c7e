package identity;

/** The identity API client of the app: the name it calls the identity service under. */
public class IdentityApi {
    public final String callerName;

    public IdentityApi(String callerName) {
        this.callerName = callerName;
    }
}
