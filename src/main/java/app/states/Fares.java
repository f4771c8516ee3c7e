package app.states;

import app.pricing.FareRules;

/** The fare rules the app prices trips by. */
public final class Fares {
    public static final FareRules DEFAULT_RULES = new FareRules();

    private Fares() {
    }
}
