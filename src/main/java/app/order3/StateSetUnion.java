package app.order3;

import io.reactivex.rxjava3.functions.Function5;
import io.reactivex.rxjava3.functions.Function8;

import java.util.HashSet;
import java.util.Set;

/**
 * Joins the state sets of the order's steps into one set, as the order stream reports the states
 * of all its steps together. The inputs are copied, never modified.
 */
public final class StateSetUnion implements
        Function5<Object, Object, Object, Object, Object, Object>,
        Function8<Object, Object, Object, Object, Object, Object, Object, Object, Object> {

    @Override
    public Object apply(Object first, Object second, Object third, Object fourth, Object fifth) {
        return union(first, second, third, fourth, fifth);
    }

    @Override
    public Object apply(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
            Object seventh, Object eighth) {
        return union(first, second, third, fourth, fifth, sixth, seventh, eighth);
    }

    private static Set<Object> union(Object... sets) {
        Set<Object> result = new HashSet<>();
        for (Object set : sets) {
            result.addAll((Set<?>) set);
        }
        return result;
    }
}
