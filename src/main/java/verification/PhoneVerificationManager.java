package verification;

import java.util.function.Function;

import model.PhoneCodeRequest;
import reactive.ActivityObservable;
import subjects.EventSubject;

/**
 * Sends the login screen's phone code requests through the sender it is given. While it is not
 * ready, the screen parks its request (pendingRequest) and the stream waiting for the answer
 * (pendingSubject) here; the running request's subscription is kept so the next one can end it.
 */
public final class PhoneVerificationManager {
    public final Function<PhoneCodeRequest, ActivityObservable> sender;
    public boolean isReady;
    public PhoneCodeRequest pendingRequest;
    public EventSubject pendingSubject;
    public x50.Disposable requestDisposable;

    public PhoneVerificationManager(Function<PhoneCodeRequest, ActivityObservable> sender) {
        this.sender = sender;
    }

    /** Whether a code can be asked for at all. */
    public boolean canRequest() {
        return sender != null;
    }

    /** Asks for a code for the request's phone; the stream gives the answer. */
    public ActivityObservable sendCode(PhoneCodeRequest request) {
        return sender.apply(request);
    }

    /** Forgets the parked request. */
    public void reset() {
        pendingRequest = null;
    }

    /** Forgets the stream that waited for the parked request's answer. */
    public void clearState() {
        pendingSubject = null;
    }
}
