package internal;

import predicates.AlwaysTruePredicate;

/** Shared conditions: ANY accepts every value (every error, when used as an error filter). */
public final class Conditions {
    public static final AlwaysTruePredicate ANY = new AlwaysTruePredicate();

    private Conditions() {
    }
}
