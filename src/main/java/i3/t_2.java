package i3;

/** The platform's text input service that a text field's input session talks to. */
public interface t_2 {
}
