package app.properties;

import java.util.function.Supplier;

import subjects.ValueSubject;

/** Observable values of a model (an order draft's fields) and a way to read any of them now. */
public final class Properties {
    private Properties() {
    }

    /**
     * One observable value: subject (also stream and updates) gives the current value to a new
     * observer and then every change; set changes it.
     */
    public static final class Property {
        public final ValueSubject subject;
        public final ValueSubject stream;
        public final ValueSubject updates;

        public Property(Object initial) {
            subject = ValueSubject.createDefault(initial);
            stream = subject;
            updates = subject;
        }

        public Object get() {
            return subject.getValue();
        }

        public void set(Object value) {
            subject.onNext(value);
        }
    }

    /** The current value of a property, a subject or a supplier; any other object is its own value. */
    public static Object valueOf(Object property) {
        if (property instanceof Property) {
            return ((Property) property).get();
        }
        if (property instanceof ValueSubject) {
            return ((ValueSubject) property).getValue();
        }
        if (property instanceof Supplier) {
            return ((Supplier<?>) property).get();
        }
        return property;
    }
}
