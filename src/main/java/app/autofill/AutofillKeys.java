/*
 * String names under which SemanticsConfig entries are stored; AutofillActions.setRole and
 * SemanticsProperties.ROLE both store under the role name.
 */
package app.autofill;

// Keys of the properties a SemanticsConfig holds.
public final class AutofillKeys {
    public static final String descriptions = "ContentDescription";
    public static final String editableText = "EditableText";
    public static final String contentType = "ContentType";
    public static final String focused = "Focused";
    public static final String role = "Role";

    private AutofillKeys() {}
}
