/*
 * Single-constant enum whose static block only builds an Optional of INSTANCE.
 */
package singleton;

import java.util.Optional;

public enum Singleton {
    INSTANCE;

    static {
        Optional.of(INSTANCE);
    }
}
