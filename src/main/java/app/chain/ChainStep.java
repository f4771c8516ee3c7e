package app.chain;

/**
 * One step of a StepChain (the app's start-up steps: sign in, profile, permissions ...). A step
 * says whether its goal is already met (isDone); when it is not, the chain makes it the active
 * step and runs execute, and the step calls complete when its work is finished. reset makes a
 * step run again, skip lets the chain pass it.
 *
 * Steps name the same hooks in two ways (getName or getStepName, isDone or isStepComplete,
 * execute or startStep); the chain calls the first of each pair, which defaults to the second.
 */
public abstract class ChainStep {
    /** The chain this step belongs to; set before the step is added to it. */
    public StepChain chain;
    /** True while this step is the one the chain runs. */
    public boolean active;

    boolean completed;
    /** True once the step called complete, until it is reset. */
    public boolean done;
    boolean skipped;
    boolean succeeded;

    public String getName() {
        return getStepName();
    }

    public String getStepName() {
        return getClass().getSimpleName();
    }

    /** Whether the step's goal is met, so the chain can go past it. */
    public boolean isDone() {
        return isStepComplete();
    }

    public boolean isStepComplete() {
        return false;
    }

    /** Starts the step's work; the step calls complete when it is finished. */
    public void execute() {
        startStep();
    }

    public void startStep() {
    }

    /** Called for every step when the chain starts. */
    public void initialize() {
    }

    /** Called when the step's goal becomes met. */
    public void onSuccess() {
    }

    /** Called when a step that had succeeded must run again. */
    public void onFailure() {
    }

    /** Called when the step stops being the active one, or the chain stops. */
    public void onExit() {
    }

    /** Called on the active step when the chain is started again while it runs. */
    public void onResume() {
    }

    /** Called when the user cancels the step's screen. */
    public void onCancel() {
    }

    public final boolean isActive() {
        return active;
    }

    public final StepChain getChain() {
        return chain;
    }

    /** The step's work is finished: the chain goes on to the next step. */
    public final void complete() {
        completed = true;
        done = true;
        if (chain != null) {
            chain.advance();
        }
    }

    /** The chain passes this step as if it were done. */
    public final void skip() {
        skipped = true;
        if (chain != null && active) {
            chain.advance();
        }
    }

    /** The step must run again the next time the chain reaches it. */
    public final void reset() {
        completed = false;
        done = false;
        skipped = false;
        if (succeeded) {
            succeeded = false;
            onFailure();
        }
        if (chain != null) {
            chain.advance();
        }
    }

    /** Runs the step again: the same as reset. */
    public final void restart() {
        reset();
    }

    final boolean passed() {
        return skipped || completed || isDone();
    }

    @Override
    public String toString() {
        return getName();
    }
}
