package app.parse;

import sampling.SizeSampler;
import sampling.TruncatedLognormal;

/**
 * Reads an endpoint's traffic-padding setting ("trash") into the sampler that draws how many bytes
 * to add to a message. The setting names a truncated lognormal by its three numbers, minimum size,
 * mean and standard deviation of the log-size, separated by commas, semicolons or spaces, optionally
 * wrapped as lognormal(...): for example "lognormal(64, 7.5, 1.2)" or "64 7.5 1.2".
 */
public final class SizeSamplerParser {

    private SizeSamplerParser() {
    }

    /** The sampler the setting names; a setting of another form fails with IllegalArgumentException. */
    public static SizeSampler parse(String setting) {
        String text = setting.trim();
        String lower = text.toLowerCase(java.util.Locale.ROOT);
        if (lower.startsWith("lognormal(") && lower.endsWith(")")) {
            text = text.substring("lognormal(".length(), text.length() - 1);
        }
        String[] parts = text.trim().split("[,;\\s]+");
        if (parts.length != 3) {
            throw new IllegalArgumentException("Not a size sampler setting: " + setting);
        }
        try {
            int minSize = Integer.parseInt(parts[0]);
            double mean = Double.parseDouble(parts[1]);
            double stdDev = Double.parseDouble(parts[2]);
            return new TruncatedLognormal(minSize, mean, stdDev);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Not a size sampler setting: " + setting, e);
        }
    }
}
