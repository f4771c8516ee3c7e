package app.outcome;

import java.util.LinkedHashSet;

/** A set of outcomes, kept in the order they were added. */
public final class OutcomeSet extends LinkedHashSet<Object> {
}
