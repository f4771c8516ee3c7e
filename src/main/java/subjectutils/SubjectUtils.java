package subjectutils;

import java.util.NoSuchElementException;

import subjects.ValueSubject;

/**
 * Reads subjects' current values.
 */
public final class SubjectUtils {
    private SubjectUtils() {
    }

    /** The subject's current value; fails when it has none yet. */
    public static Object requireValue(ValueSubject subject) {
        Object value = subject.getValue();
        if (!subject.hasValue()) {
            throw new NoSuchElementException("The subject has no value");
        }
        return value;
    }
}
