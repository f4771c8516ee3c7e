/*
 * Contract mapping an int size to an int amount; TruncatedLognormal returns extra bytes.
 */
package sampling;

public interface SizeSampler {

    int sample(int minSize);
}
