package banking;

/**
 * The state of a bank login.
 */
public enum LoginStatus {
    ACTIVE
}
