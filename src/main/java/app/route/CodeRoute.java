package app.route;

/**
 * Where an action of the code screen leads.
 */
public enum CodeRoute {
    EXIT,
    COPY_CODE_TO_CLIPBOARD,
    REGENERATE_CODE
}
