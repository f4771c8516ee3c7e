package refs;

import java.lang.ref.Reference;

/** A growable row of reference slots, paired with a ReferenceQueue by its holder. */
public final class RefVector {
    public Reference<?>[] slots;
    public int size;

    public RefVector(Reference<?>[] slots) {
        this.slots = slots;
    }
}
