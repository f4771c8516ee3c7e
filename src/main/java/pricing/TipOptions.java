package pricing;

import java.util.List;

import app.services.TipPresets;

/** The tip choices (percentages of the fare) the tips screen offers: the app's shared presets. */
public final class TipOptions {
    public static final List<Double> VALUES = TipPresets.presets;

    private TipOptions() {
    }
}
