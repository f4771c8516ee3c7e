package credentials;

/** Where the passenger's sign-in credentials are kept; the navigation menu's builder is given it. */
public class CredentialStore {
    public CredentialStore() {
    }
}
