package app.secure;

import java.util.Collection;

/** Brings a selection up to date: given the items now available and the ones selected before. */
public interface SelectionUpdater {
    void accept(Collection<?> available, Collection<?> previous);
}
