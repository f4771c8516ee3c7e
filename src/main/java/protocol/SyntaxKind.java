package protocol;

/** The wire syntax the protocol's messages are read and written with. */
public enum SyntaxKind {
    DEFAULT
}
