package forms;

/** The state of a form a screen is opened with; the screen's arguments carry it as it is. */
public class FormState {
}
