// Stand-in for the Play services sign-in API object (a GoogleApi), which is not served here: it only
// names the API whose calls go to the account service; sign-in is not available on this machine.
package accounts;

public class AccountApi {
    public static final String NAME = "SignIn.API";

    @Override
    public String toString() {
        return NAME;
    }
}
