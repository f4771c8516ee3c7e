package app.serviceclass;

import java.util.Objects;

import app.api.ServiceClassType;

/**
 * A class of service a ride can be ordered in (a key of the price and tariff maps); two are the
 * same class when their types and codes are equal.
 */
public final class ServiceClass {
    public ServiceClassType type;
    /** The class's wire code. */
    public int code;

    @Override
    public boolean equals(Object other) {
        return other instanceof ServiceClass && Objects.equals(((ServiceClass) other).type, type) && ((ServiceClass) other).code == code;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, code);
    }
}
