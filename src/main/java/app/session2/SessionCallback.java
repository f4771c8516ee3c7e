package app.session2;

import java.util.function.Consumer;
import java.util.function.Function;

import api.AuthResponse;
import api.ProfileResponse;
import app.api.InitializeResponse;
import app.api.SessionInfo;
import reactive.Observable;

/**
 * The steps of the session manager's init and sign-in chains; kind picks the step:
 * 0 keeps the init answer, 1 turns an init failure into an empty answer after reporting it,
 * 2 keeps the profile, 3 ends a successful init, 4 ends a failed init, 5 ends a successful
 * sign-in (keeping its answer's session info and profile) and 6 a failed one.
 */
public final class SessionCallback implements Consumer, Function {
    public final SessionManager manager;
    public final int kind;

    public SessionCallback(SessionManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        SessionManager manager = this.manager;
        switch (kind) {
            case 0:
                if (value instanceof SessionInfo) {
                    manager.sessionInfo = (SessionInfo) value;
                }
                if (value instanceof InitializeResponse) {
                    manager.brandContact = ((InitializeResponse) value).brandContact;
                }
                // The id the server gave this installation: connect() sends it with the next init.
                if (value instanceof InitializeResponse && ((InitializeResponse) value).installationId != null) {
                    manager.preferences.putString("INSTALLATION_ID_TAG", ((InitializeResponse) value).installationId.toString());
                }
                break;
            case 2:
                if (value instanceof ProfileResponse) {
                    manager.profile = (ProfileResponse) value;
                }
                break;
            case 3:
                // Init is done: the app may be used, and a held token signs in at once (signIn() sends
                // only while signInAllowed is up; the init chain's end lowers it again).
                manager.initDisposable = null;
                manager.dispatchState(SessionState.AppVersionActual);
                manager.signInAllowed = true;
                manager.signIn();
                break;
            case 4:
                manager.initDisposable = null;
                reportInitFailure(value);
                break;
            case 5:
                manager.signInDisposable = null;
                // The sign-in answer: who the user may act as, and the user's name.
                if (value instanceof AuthResponse) {
                    manager.sessionInfo = ((AuthResponse) value).sessionInfo;
                    manager.profile = ((AuthResponse) value).profile;
                    // Told again now, the payment component takes this profile before the start goes on (SessionReady may come later).
                    manager.appConfig.onlineSubject.onNext(manager.appConfig.connected);
                }
                manager.dispatchState(SessionState.SignedIn);
                break;
            case 6:
                manager.signInDisposable = null;
                manager.errorMessage = value instanceof Throwable ? ((Throwable) value).getMessage() : null;
                manager.dispatchState(SessionState.AuthAccessDenied);
                break;
            default:
                break;
        }
    }

    /** Kind 1: an init failure is reported and the chain goes on empty. Other kinds pass the value on. */
    @Override
    public Object apply(Object value) {
        if (kind == 1) {
            reportInitFailure(value);
            return Observable.empty();
        }
        accept(value);
        return value;
    }

    private void reportInitFailure(Object error) {
        manager.errorMessage = error instanceof Throwable ? ((Throwable) error).getMessage() : null;
        manager.dispatchState(SessionState.ServerError);
    }
}
