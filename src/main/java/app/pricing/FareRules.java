package app.pricing;

/** The rules fares are computed by (Fares.DEFAULT_RULES are the app's own). */
public class FareRules {
    public FareRules() {
    }
}
