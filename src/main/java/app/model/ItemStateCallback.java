package app.model;

/** Marks a list row holder whose enabled state the list drives. */
public interface ItemStateCallback {
}
