package app.picker;

/** Picks the date and time of a pre-ordered ride. */
public interface DateSelector {
}
