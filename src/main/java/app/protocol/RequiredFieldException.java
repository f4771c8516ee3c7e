package app.protocol;

/**
 * Thrown when a message is written while one of its required fields is null.
 */
public class RequiredFieldException extends RuntimeException {
    public final String messageName;
    public final String fieldName;

    public RequiredFieldException(String messageName, String fieldName) {
        super("Required field '" + fieldName + "' of " + messageName + " is not set");
        this.messageName = messageName;
        this.fieldName = fieldName;
    }
}
