package app.signupflow;

import java.util.function.Supplier;

/**
 * What the phone sign-up screen opens for the other sign-up way (kind 2): the entry it goes through,
 * the region code of the country chosen (null when none) and the screen asking. It is its own child
 * model.
 */
public final class SignupRequest implements Supplier<Object> {
    public final Object signup;
    public final String regionCode;
    public final Object parent;
    public final int kind;

    public SignupRequest(Object signup, String regionCode, Object parent, int kind) {
        this.signup = signup;
        this.regionCode = regionCode;
        this.parent = parent;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }
}
