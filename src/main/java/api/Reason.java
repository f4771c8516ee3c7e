package api;

/** A reason the user picked for an action; analytics logs it by its text (toString). */
public interface Reason {
}
