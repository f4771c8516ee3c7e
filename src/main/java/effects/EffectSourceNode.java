package effects;

/** A node that an effect starts from; an effect handle is made for it. */
public interface EffectSourceNode {
}
