package app.pricing;

import java.util.ArrayList;
import java.util.List;

/** The lines of an order's price breakdown, in the order shown; the status label shows them one a line. */
public final class PriceBreakdown {
    public final List<Object> lines;

    public PriceBreakdown(List<?> lines) {
        this.lines = new ArrayList<>(lines);
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        for (Object line : lines) {
            if (out.length() > 0) {
                out.append('\n');
            }
            out.append(line);
        }
        return out.toString();
    }
}
