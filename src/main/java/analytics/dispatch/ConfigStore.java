package analytics.dispatch;

import android.os.RemoteException;

import java.util.HashMap;

/**
 * Holds the remote evaluators that custom analytics events are handed to.
 */
public final class ConfigStore {
    /** The evaluator service on the other side of the binder. */
    public interface EvaluatorService {
        Object evaluate(String name, HashMap params) throws RemoteException;
    }

    /** The privileged analytics service, which evaluates on the caller's behalf. */
    public interface PrivilegedService {
        Object callEvaluator(String name, HashMap params) throws RemoteException;
    }

    public final EvaluatorService evaluatorService;
    public final PrivilegedService analyticsPrivileged;
    /** The runtime's local storage, read and switched off by the localStorage functions. */
    public final LocalStorage storage = new LocalStorage();

    public ConfigStore(EvaluatorService evaluatorService, PrivilegedService analyticsPrivileged) {
        this.evaluatorService = evaluatorService;
        this.analyticsPrivileged = analyticsPrivileged;
    }
}
