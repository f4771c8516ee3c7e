package app.style;

/**
 * How a status or timer view is drawn: normally, as a success or as an error. It is the look a styled
 * view applies (ViewUpdater 13), in the order of the text styles (TextStyle: normal, active, error).
 */
public enum Mode implements app.widgets.WidgetStyle {
    NORMAL,
    SUCCESS,
    ERROR
}
