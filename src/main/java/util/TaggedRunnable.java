package util;

import storage.StateStore;

/**
 * A small task picked by kind. Kind 27: forgets a product's entry in the review store (a review left
 * without a comment keeps nothing). Other kinds run the target when it is a Runnable.
 */
public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object key;

    public TaggedRunnable(int kind, Object target, Object key) {
        this.kind = kind;
        this.target = target;
        this.key = key;
    }

    @Override
    public void run() {
        if (kind == 27 && target instanceof StateStore) {
            ((StateStore) target).remove(key);
        } else if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }
}
