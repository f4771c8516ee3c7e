package app.effects;

/** A source that an owner reference reads from; kind 6 of DispatchFunction1 ties it to its owner. */
public interface SourceRef {
}
