package coordination;

import java.util.function.Function;

import model.PhoneCodeResult;

/**
 * A function of the sign-in phone screen's SMS code request, picked by kind. 21: which failures end
 * the verification manager's own subscription quietly: all of them, since the screen's subscription
 * to the same request reports them. 22: the server's answer as the PhoneCodeResult the screen keeps.
 */
public final class WalletFunction implements Function<Object, Object> {
    public final int kind;

    public WalletFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 21) {
            return Boolean.TRUE;
        }
        return new PhoneCodeResult();
    }
}
