package app.flow;

import app.chain.ChainStep;

/**
 * A step that lives in a StepContainer (its parent) besides a chain: it can be shown, cancelled,
 * finished and released. show runs the step's work; cancel calls onCancel and releases the step;
 * finish completes it. Changes to a group of steps can be batched (batchUpdate, markDirty,
 * applyUpdate).
 */
public abstract class Step extends ChainStep {
    /** The container this step belongs to, or null. */
    public StepContainer container;
    /** True once the step has been released; a released step does nothing more. */
    public boolean released;
    /** While set, changes are only marked (markDirty) and applied together by applyUpdate. */
    public boolean batchUpdate;
    /** A change is waiting to be applied. */
    public boolean dirty;
    /** The step may be skipped by the user. */
    public boolean skippable;
    /** The step's running subscriptions; they are stopped when the step is released. */
    public final a60.d_2 disposables = new a60.d_2(0);

    /** The container above this step, or null at the top. */
    public Step parent() {
        return container;
    }

    /** Shows the step, that is, starts its work. */
    public void show() {
        if (!released) {
            execute();
        }
    }

    /** Lets go of what the step holds; it will not run again. */
    public void release() {
        released = true;
        disposables.dispose();
    }

    /** The user gave up the step. */
    public void cancel() {
        if (!released) {
            onCancel();
            release();
        }
    }

    /** The step's work is done. */
    public void finish() {
        if (!released) {
            complete();
            release();
        }
    }

    /** Notes that the step's state changed; outside a batch the change is applied at once. */
    public void markDirty() {
        dirty = true;
        if (!batchUpdate) {
            applyUpdate(true);
        }
    }

    /**
     * Ends a batch of changes. When something changed and run is true, the chain looks again for
     * the step to run.
     */
    public void applyUpdate(boolean run) {
        batchUpdate = false;
        if (dirty) {
            dirty = false;
            if (run && chain != null && chain.isRunning()) {
                chain.start();
            }
        }
    }
}
