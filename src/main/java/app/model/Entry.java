package app.model;

/** An entry of a searchable list, which a list presenter can add or remove. */
public interface Entry {
}
