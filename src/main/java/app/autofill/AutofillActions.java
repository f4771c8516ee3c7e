package app.autofill;

// Setters of semantic properties that take more than a plain value.
public final class AutofillActions {
    private AutofillActions() {}

    // Sets the node's role (a role code such as 5 for an image).
    public static void setRole(SemanticsConfig config, int role) {
        config.set(AutofillKeys.role, role);
    }
}
