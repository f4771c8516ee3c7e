package app.reflect.descriptors;

import java.util.List;

import kotlin.Pair;

/**
 * How a value class with several fields is laid out: its fields in order, each as a pair of the
 * field's name and its type.
 */
public final class FieldsRepresentation {

    public final List<Pair<Object, Object>> fields;

    public FieldsRepresentation(List<Pair<Object, Object>> fields) {
        this.fields = fields;
    }
}
