/*
 * Binding that only holds a ValueFieldView and adds no behaviour of its own.
 */
package app.ui.input;

import app.binding.Binding;

public final class ValueFieldBinding implements Binding
{
    public final ValueFieldView field;

    public ValueFieldBinding(final ValueFieldView field) {
        this.field = field;
    }
}
