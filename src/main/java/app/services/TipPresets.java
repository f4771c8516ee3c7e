package app.services;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The tip choices offered on the trip screen, as percentages of the fare. The app takes one
 * instance from its component; the list itself is shared.
 */
public final class TipPresets {
    public static final List<Double> presets = Collections.unmodifiableList(Arrays.asList(5.0, 10.0, 15.0, 20.0));
}
