/*
 * Enumerates seven commands, from setting texts to showing demo or prod images.
 */
package app.phone;

public enum OperationsCommand {
    SET_TEXTS, SHOW_PROGRESS, SHOW_OPERATIONS, UPDATE_TIME, SHOW_UPDATE_AVAILABLE_SWITCH, SHOW_DEMO_IMAGE, SHOW_PROD_IMAGE
}
