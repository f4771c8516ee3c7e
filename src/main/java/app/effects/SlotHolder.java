package app.effects;

/** A slot that binders register with; active tells whether a binder is registered. */
public class SlotHolder {
    /** Where the slot's binders are registered. */
    public interface Registry {
        void register(BinderRef binder);
    }

    /** A flag whose value can be read and set. */
    public static final class Flag {
        public Boolean value = Boolean.FALSE;
    }

    public final Registry registry;
    public final Flag active = new Flag();

    public SlotHolder(Registry registry) {
        this.registry = registry;
    }
}
