package app.experiments;

import java.util.List;
import java.util.Random;

import app.ciphers.Item;
import app.permutations.Shuffler;

/**
 * The variations a connection setting may take, and the generator that picks which one applies
 * next. A variation lists its items (kept in order, or reordered by its permutation generator when
 * it has one), the share of them that may be dropped at random (ratio below 1), the random source
 * used for that, and the extensions that go with it.
 */
public final class ExperimentSet {

    /** Picks the index of the variation to apply next. */
    public interface Generator {
        int nextIndex();
    }

    /** One variation of the set. */
    public static final class Variation {
        public final List<Item> items;
        public final Shuffler permutation;
        public final float ratio;
        public final Random random;
        public final Object extensions;

        public Variation(List<Item> items, Shuffler permutation, float ratio, Random random, Object extensions) {
            this.items = items;
            this.permutation = permutation;
            this.ratio = ratio;
            this.random = random;
            this.extensions = extensions;
        }
    }

    public final List<Variation> variations;
    public final Generator generator;

    public ExperimentSet(List<Variation> variations, Generator generator) {
        this.variations = variations;
        this.generator = generator;
    }
}
