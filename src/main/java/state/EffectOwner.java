package state;

/** Something that owns effects; an effect handle is made for it. */
public interface EffectOwner {
}
