package app.chain;

import java.util.ArrayList;

/**
 * Runs ChainSteps in list order: every step whose goal is met is passed, and the first one that
 * is not becomes the active step and runs. When it completes, the chain looks again from the
 * start, so a step that is reset runs again. The chain is finished when every step has passed.
 */
public final class StepChain {
    public final ArrayList<ChainStep> steps = new ArrayList<>();

    private boolean running;
    private boolean advancing;
    private boolean again;
    private ChainStep current;

    public boolean isRunning() {
        return running;
    }

    /** Starts the chain; started again while it runs, it resumes the active step and looks again. */
    public void start() {
        if (running) {
            if (current != null) {
                current.onResume();
            }
            advance();
            return;
        }
        running = true;
        for (ChainStep step : new ArrayList<>(steps)) {
            step.chain = this;
            step.initialize();
        }
        advance();
    }

    /** Goes on after the active step's screen closed without completing it: the same as start. */
    public void resume() {
        start();
    }

    /** Stops the chain: the active step is left and no step runs until start. */
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        leaveCurrent();
    }

    /** Finds the first step whose goal is not met and runs it, unless it already runs. */
    void advance() {
        if (!running) {
            return;
        }
        // While a step group batches its changes, the walk waits for its applyUpdate.
        for (ChainStep step : steps) {
            if (step instanceof app.flow.Step && ((app.flow.Step) step).batchUpdate) {
                ((app.flow.Step) step).dirty = true;
                return;
            }
        }
        // A step may complete, skip or reset while it runs; the walk is then done once more.
        if (advancing) {
            again = true;
            return;
        }
        advancing = true;
        try {
            do {
                again = false;
                ChainStep next = null;
                for (ChainStep step : new ArrayList<>(steps)) {
                    if (step.passed()) {
                        if (step == current) {
                            leaveCurrent();
                        }
                        if (!step.succeeded) {
                            step.succeeded = true;
                            step.onSuccess();
                        }
                    } else {
                        next = step;
                        break;
                    }
                    if (!running) {
                        return;
                    }
                }
                if (next != current) {
                    leaveCurrent();
                    current = next;
                    if (next != null) {
                        next.active = true;
                        next.execute();
                    }
                }
            } while (again && running);
        } finally {
            advancing = false;
        }
    }

    private void leaveCurrent() {
        ChainStep step = current;
        current = null;
        if (step != null && step.active) {
            step.active = false;
            step.onExit();
        }
    }
}
