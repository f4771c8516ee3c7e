package app.walletstate;

import app.message.Location2;

/** Gives the wallet's current state, such as the location its options are asked for. */
public interface WalletProvider {
    State getState();

    /** The wallet's state at one moment. */
    final class State {
        public final Location2 location;

        public State(Location2 location) {
            this.location = location;
        }
    }
}
