package core;

import json.InstanceFactory;

/**
 * An instance creator for a type that can't be made: creating fails with the message given. The
 * kind tells why (2 JDK Unsafe disabled, 3 constructor not accessible, 4 abstract or interface
 * type, 5 no way to instantiate).
 */
public final class PageHost implements InstanceFactory {
    public final String message;
    public final int kind;

    public PageHost(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    public Object create() {
        throw new IllegalStateException(message);
    }
}
