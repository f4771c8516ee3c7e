/*
 * Picks how many bytes to add to a given size by sampling a lognormal distribution truncated
 * between the current size and the size cap. The constructor precomputes the normal CDF at the
 * cap. sample computes the CDF at the lower end and draws a uniform probability between the two
 * values. It maps that probability back through a standard normal quantile and turns the result
 * into a size with exp.
 */
package sampling;

import exceptions.ParameterException;
import formats.ErrorCode;
import logging.Logger2;
import mathutil.LogHelper;
import stats.NormalHelper;

import java.util.concurrent.ThreadLocalRandom;

public final class TruncatedLognormal implements SizeSampler {

    public static final NormalHelper normalHelper = new NormalHelper();

    public final int minSize;
    public final double mean;
    public final double stdDev;
    public final double upperBound;

    public TruncatedLognormal(int minSize, double mean, double stdDev) {
        // Zero is accepted for minSize, since only negative values are rejected, while mean and
        // stdDev must be strictly positive.
        if (mean <= 0 || stdDev <= 0 || minSize < 0) {
            throw new IllegalArgumentException("minSize, mean and stdDev must be positive");
        }
        this.minSize = minSize;
        this.mean = mean;
        this.stdDev = stdDev;

        // normal CDF at the log of the 9 MiB size cap
        double w = (Math.log(9437184.0) - mean) / stdDev;
        this.upperBound = normalHelper.cdf(w);
    }

    @Override
    public int sample(int size) {
        // sizes at or above the cap get no extra bytes
        if (size >= 9437184) return 0;
        // The lower end is the larger of the requested size and minSize, so a small size is raised
        // to minSize before sampling.
        double minP = normalHelper.cdf((Math.log(Math.max(size, minSize)) - mean) / stdDev);
        // Scaling a uniform draw into [minP, upperBound) is inverse-transform sampling, which
        // keeps the sampled size between the lower end and the cap.
        double p = ThreadLocalRandom.current().nextDouble() * (upperBound - minP) + minP;
        if (p < 0.0 || p > 1.0) {
            throw new ParameterException(ErrorCode.OUT_OF_RANGE_SIMPLE, p, new Object[] {0, 1});
        }

        // standard normal quantile: sqrt(2) * erfInv(2p - 1), mean 0 and deviation 1
        double scale = NormalHelper.SQRT2 * 1.0;
        // x lies in [-1, 1], and w = -log(1 - x²) grows as p nears 0 or 1. The finite branches
        // below split on w at 6.25 and 16.
        double x = p * 2.0 - 1.0;
        double w = -LogHelper.log((1.0 + x) * (1.0 - x), null);
        double t;
        double poly;
        double erfInvFactor;
        if (w < 6.25) {
            t = w - 3.125;
            poly = ((((((((((((((((((((-3.64441206401782e-21 * t + -1.6850591381820166e-19) * t + 1.28584807152564e-18)
                    * t + 1.1157877678025181e-17) * t + -1.333171662854621e-16) * t + 2.0972767875968562e-17) * t
                    + 6.637638134358324e-15) * t + -4.054566272975207e-14) * t + -8.151934197605472e-14) * t
                    + 2.6335093153082323e-12) * t + -1.2975133253453532e-11) * t + -5.415412054294628e-11) * t
                    + 1.0512122733215323e-09) * t + -4.112633980346984e-09) * t + -2.9070369957882005e-08) * t
                    + 4.2347877827932404e-07) * t + -1.3654692000834679e-06) * t + -1.3882523362786469e-05) * t
                    + 0.00018673420803405714) * t + -0.000740702534166267) * t + -0.006033670871430149) * t
                    + 0.24015818242558962;
            erfInvFactor = poly * t + 1.6536545626831027;
        } else if (w < 16.0) {
            t = Math.sqrt(w) - 3.25;
            poly = ((((((((((((((((2.2137376921775787e-09 * t + 9.075656193888539e-08) * t + -2.7517406297064545e-07)
                    * t + 1.8239629214389228e-08) * t + 1.5027403968909828e-06) * t + -4.013867526981546e-06) * t
                    + 2.9234449089955446e-06) * t + 1.2475304481671779e-05) * t + -4.7318229009055734e-05) * t
                    + 6.828485145957318e-05) * t + 2.4031110387097894e-05) * t + -0.0003550375203628475) * t
                    + 0.0009532893797373805) * t + -0.0016882755560235047) * t + 0.002491442096107851) * t
                    + -0.003751208507569241) * t + 0.005370914553590064) * t + 1.0052589676941592;
            erfInvFactor = poly * t + 3.0838856104922208;
        } else if (Double.isInfinite(w)) {
            erfInvFactor = Double.POSITIVE_INFINITY;
        } else {
            t = Math.sqrt(w) - 5.0;
            poly = ((((((((((((((-2.7109920616438573e-11 * t + -2.555641816996525e-10) * t + 1.5076572693500548e-09)
                    * t + -3.789465440126737e-09) * t + 7.61570120807834e-09) * t + -1.496002662714924e-08) * t
                    + 2.914795345090108e-08) * t + -6.771199775845234e-08) * t + 2.2900482228026655e-07) * t
                    + -9.9298272942317e-07) * t + 4.526062597223154e-06) * t + -1.968177810553167e-05) * t
                    + 7.599527703001776e-05) * t + -0.00021503011930044477) * t + -0.00013871931833623122) * t
                    + 1.0103004648645344;
            erfInvFactor = poly * t + 4.849906401408584;
        }
        double z = erfInvFactor * x * scale + 0.0;

        double logSize = z * stdDev + mean;
        // Example: with mean 10, p = 0.5 gives x = 0, z = 0, logSize = 10 and exp = 22026.47. A
        // size of 20000 then gets ceil 22027 minus 20000 = 2027, and any sample below size returns
        // 0.
        return Math.max((int) Math.ceil(Math.exp(logSize)) - size, 0);
    }

    @Override
    public String toString() {
        return Logger2.format("%s(%d,%f,%f)", "lognormal", minSize, mean, stdDev);
    }
}
