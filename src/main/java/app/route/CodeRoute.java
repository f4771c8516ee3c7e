package app.route;

/**
 * Where an action of the code screen leads.
 */
public enum CodeRoute {
    EXIT
}
