package flows;

import java.util.function.Supplier;

/**
 * Gives the child that the flow launcher opens for a payment wallet, chosen by kind (0, 2, 3: setting
 * up the wallet's Pix, Fawry or Rahal account; 1: the wallet chosen for a payment); as for saved
 * places, the child is the wallet it is given.
 */
public final class WalletStep implements Supplier<Object> {
    public final Object launcher;
    public final Object wallet;
    public final int kind;

    public WalletStep(Object launcher, Object wallet, int kind) {
        this.launcher = launcher;
        this.wallet = wallet;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return wallet;
    }
}
