/*
 * Enumerates five commands for back button, URL, page body and 3DS cancelling.
 */
package app.phone;

public enum ThreeDsCommand {
    SHOW_BACK_BUTTON, OPEN_URL, OPEN_PAGE_BODY, SHOW_CANCEL_3DS_DIALOG, IMPOSSIBLE_TO_CANCEL_3DS
}
