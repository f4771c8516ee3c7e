package limitsource;

import reactive.SingleValue;

/** Loads the wallet's top-up limits once. */
public interface TopUpLimitSource {
    SingleValue load();
}
