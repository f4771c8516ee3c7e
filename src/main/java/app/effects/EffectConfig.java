package app.effects;

/** The overscroll effect's config: its packed color value and its bounds (the padding). */
public final class EffectConfig {
    public final long packedValue;
    public final Object bounds;

    public EffectConfig(long packedValue, Object bounds) {
        this.packedValue = packedValue;
        this.bounds = bounds;
    }
}
