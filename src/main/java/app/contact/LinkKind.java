package app.contact;

// What a contact link opens. The order matters: the presenter acts by ordinal (URL opens at once,
// PHONE asks before calling, EMAIL loads the profile first, LEGAL opens the legal links screen).
public enum LinkKind {
    URL,
    PHONE,
    EMAIL,
    LEGAL
}
