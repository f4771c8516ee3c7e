/*
 * Three estimate commands; reordering them changes ordinal() and the order of values().
 */
package app.ui.model;

public enum EstimateCommand {
    SHOW_BONUS_INFO,
    UPDATE_BONUS_INFO,
    SET_ESTIMATED_COST
}
