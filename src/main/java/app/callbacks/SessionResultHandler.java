/*
 * Handles the outcome of a secure session for a payment flow, using the session captured at
 * construction. Kind 0 takes a SessionResult: it registers the session with the manager from the
 * coordinator's challenge component, then completes it with that result. Any other kind takes a
 * Throwable and stores the session in the manager's per-address map instead. The manager is
 * fetched from the provider each time it is used.
 */
package app.callbacks;

import java.util.Map;

import app.message.Address2;
import app.message.SessionResult;
import app.repo.ChallengeComponent;
import app.secure.SecureSessionManager;
import app.threeds.SecureSession;

public final class SessionResultHandler implements z50.f_2 {
    public final int kind;
    public final PaymentFlowCoordinator target;
    public final SecureSession argument;

    public SessionResultHandler(PaymentFlowCoordinator target, SecureSession argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                SessionResult resultHolder = (SessionResult) value;
                ChallengeComponent challengeComponent = (ChallengeComponent) target.challengeComponent;
                SecureSessionManager secureSessionManager = (SecureSessionManager) challengeComponent.managerProvider.get();

                SecureSession session = this.argument;

                // Registration comes before completion, so complete acts on a session the manager
                // already holds.
                secureSessionManager.register(session);
                ((SecureSessionManager) challengeComponent.managerProvider.get()).complete(session, resultHolder);
                return;
            }
            default: {
                Throwable error = (Throwable) value;
                PaymentFlowCoordinator flowCoordinator = target;
                SecureSession session = this.argument;
                // The state is set before the session is stored, so the stored entry already
                // carries state 2.
                session.state = 2;
                SecureSessionManager secureSessionManager = (SecureSessionManager) ((ChallengeComponent) flowCoordinator.challengeComponent).managerProvider.get();
                com.google.firebase.messaging.s_2 sessionStore = secureSessionManager.store;
                Map sessionsMap = (Map) sessionStore.b;

                Address2 address = session.address;

                // A previous session under the same key is replaced and reported.
                if ((SecureSession) ((Map) sessionsMap.get(address)).put(session.keyFor(2), session) != null) {
                    sessionStore.h(address);
                    secureSessionManager.onReplaced(session);
                }
                return;
            }
        }
    }
}
