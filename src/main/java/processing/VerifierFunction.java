package processing;

import java.util.function.Function;

import verification.PhoneVerificationManager;

/**
 * A step of the sign-in phone screen's SMS code request on its verification manager, picked by
 * kind; each hands the answer on unchanged. 7: the code request answered, so the manager forgets
 * the parked request; 10: the answer reached the manager's own subscription, so it forgets the
 * stream that waited for it.
 */
public final class VerifierFunction implements Function<Object, Object> {
    public final PhoneVerificationManager manager;
    public final int kind;

    public VerifierFunction(PhoneVerificationManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object apply(Object answer) {
        if (kind == 7) {
            manager.reset();
        } else if (kind == 10) {
            manager.clearState();
        }
        return answer;
    }
}
