package proto;

/** A kind of user action the analytics reporter maps to its protocol action. */
public interface ActionKind {
}
