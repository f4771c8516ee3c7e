package codes;

/** Commands of the verification-code screen. */
public enum AttributeList {
    CHECK_VERIFICATION_CODE
}
