package effects;

/** A node that an effect is applied to; an effect handle is made for it. */
public interface EffectTargetNode {
}
