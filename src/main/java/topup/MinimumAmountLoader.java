package topup;

import reactive.SingleValue;

/** Loads the smallest amount a wallet may be topped up with, from its source. */
public class MinimumAmountLoader {
    /** Where the top-up limits are read from. */
    public interface Source {
        SingleValue load();
    }

    public final Source source;

    public MinimumAmountLoader(Source source) {
        this.source = source;
    }
}
