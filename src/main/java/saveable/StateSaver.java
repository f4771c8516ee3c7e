package saveable;

import android.os.Bundle;

/** Saves the state of a screen into a bundle through the registry of saved values. */
public final class StateSaver {
    /** Writes the saved values into a bundle. */
    public interface Registry {
        void writeTo(Bundle bundle);
    }

    public final Registry registry;

    public StateSaver(Registry registry) {
        this.registry = registry;
    }
}
