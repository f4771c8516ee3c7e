/*
 * Pairs a DocumentType with an enabled flag for diffing, using the DocumentType for identity and
 * the flag for similarity.
 */
package app.options;

import util.compare.AbstractEquality;

import app.api.DocumentType;

public final class OptionWrapper extends AbstractEquality {
    public final boolean enabled;
    public final DocumentType network;

    public OptionWrapper(DocumentType personType, boolean enabled) {
        this.network = personType;
        this.enabled = enabled;
    }

    @Override
    public final boolean isEqual(AbstractEquality abstractEquality) {
        // The check compares references, so wrappers of the same DocumentType instance match
        // whatever their flags.
        return this.network == ((OptionWrapper) abstractEquality).network;
    }

    @Override
    public final boolean isSimilar(AbstractEquality abstractEquality) {
        return this.enabled == ((OptionWrapper) abstractEquality).enabled;
    }
}
