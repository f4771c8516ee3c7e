package app.model;

/** An entry of a form field, handed to the form's callbacks. */
public interface FieldEntry {
}
