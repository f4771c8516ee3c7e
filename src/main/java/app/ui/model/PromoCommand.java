package app.ui.model;

/**
 * The kinds of promo command. Screens dispatch on the ordinal; the code names no constant, so
 * none are declared here.
 */
public enum PromoCommand {
}
