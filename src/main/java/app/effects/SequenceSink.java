package app.effects;

/** What an effect that only launches its work gives back: there is nothing more to act on. */
public final class SequenceSink {
}
