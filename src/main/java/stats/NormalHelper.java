package stats;

/**
 * Constants and functions for normal-distribution maths.
 */
public final class NormalHelper {
    public static final double SQRT2 = Math.sqrt(2.0);

    /** The standard normal CDF at x (mean 0, deviation 1): 0.5 * erfc(-x / sqrt(2)). */
    public double cdf(double x) {
        return 0.5 * erfc(-x / SQRT2);
    }

    /** The complementary error function, by a Chebyshev fit with fractional error below 1.2e-7. */
    private static double erfc(double z) {
        double t = 1.0 / (1.0 + 0.5 * Math.abs(z));
        double ans = t * Math.exp(-z * z - 1.26551223 + t * (1.00002368 + t * (0.37409196 + t * (0.09678418
                + t * (-0.18628806 + t * (0.27886807 + t * (-1.13520398 + t * (1.48851587
                + t * (-0.82215223 + t * 0.17087277)))))))));
        return z >= 0 ? ans : 2.0 - ans;
    }
}
