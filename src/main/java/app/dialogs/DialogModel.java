package app.dialogs;

/**
 * A dialog for a dialog host to show: a message, a list of options or a selection.
 */
public interface DialogModel {
}
