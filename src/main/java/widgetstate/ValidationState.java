package widgetstate;

/** How an input field shows the check of its value: valid or invalid. */
public enum ValidationState {
    SUCCESS,
    ERROR
}
