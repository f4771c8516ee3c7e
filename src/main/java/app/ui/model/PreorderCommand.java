/*
 * Single-constant command enum; its ordinal() is 0.
 */
package app.ui.model;

public enum PreorderCommand {
    SHOW_PREORDER_INFO
}
