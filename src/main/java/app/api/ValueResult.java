package app.api;

/** A lookup's answer: present says whether value holds a result. */
public final class ValueResult {
    public Boolean present;
    public Object value;
}
