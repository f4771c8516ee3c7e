package app.model.value;

/** A marker value delivered to an activity callback. */
public class ValueMarker {
}
