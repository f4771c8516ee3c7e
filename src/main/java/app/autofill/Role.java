package app.autofill;

/** The role a node plays for accessibility services (DEFAULT: no special role). */
public enum Role {
    DEFAULT
}
