package app.declarations;

/** How a callable member came to be in its class: declared, inherited as a fake override, delegated or synthesized. */
public enum MemberKind {
    DECLARATION,
    FAKE_OVERRIDE,
    DELEGATION,
    SYNTHESIZED
}
