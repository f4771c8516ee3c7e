package wallet;

/** Syncs the wallet's payment methods with the server through the repository. */
public class MethodSyncer {
    public final Object repository;

    public MethodSyncer(Object repository) {
        this.repository = repository;
    }
}
