/*
 * startStep maps the ordinal of state to a decision. Some ordinals sign in at once, 12 and 19 sign
 * in only under conditions, and the rest do nothing. startSignIn builds an async request, wraps it
 * with an always-true condition and attaches TaskRunnable kind 3, which clears activeController
 * when it runs.
 */
package app.action;

import reactive.Completable;
import app.conditions.Condition;
import app.payment3.PassengerAddCreditCardController;
import app.functional.Callbacks;
import app.jobs.JobOperator;
import completable.CompletableHook;
import app.metadata.ProxyHolder;
import app.status.StatusPresenter;
import app.controller.Controller;
import app.session2.SessionState;

/**
 * Starts sign-in for selected SessionState values, with at most one sign-in controller running at a
 * time.
 */
public final class SignInStep extends OnboardingStep {

    /**
     * Any non-null value makes startSignIn return at once; TaskRunnable kind 3 sets it back to
     * null.
     */
    public StatusPresenter activeController;

    // The status dialog's listener (ScreenFactory kind 1 hands it to the StatusPresenter).
    public final ProxyHolder proxyHolder = new ProxyHolder(this, 4);

    /**
     * When this is null, startStep does nothing.
     */
    public SessionState state;

    public String tag;

    public SignInStep(PassengerAddCreditCardController flow) {
        super(flow);
    }

    @Override
    public final String getStepName() {
        return "SignInStep";
    }

    @Override
    public final void onExit() {
        Controller controller = this.activeController;
        if (controller != null) {
            controller.update();
        }
    }

    @Override
    public final void startStep() {
        SessionState state = this.state;
        if (state != null) {
            int ordinal = state.ordinal();
            PassengerAddCreditCardController flow = this.flow;
            // Ordinals 2 to 5, 10, 11, 13, 14, 16 to 18 and 20 reach the sign-in call after the
            // switch. Any ordinal without a case returns without signing in.
            switch (ordinal) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 10:
                case 11:
                case 13:
                case 14:
                case 16:
                case 17:
                case 18:
                case 20:
                    break;
                case 12:
                    // getAppState().sessionInfo must not be null here.
                    if (getAppState().sessionInfo.getProfileCount() != 0 && !flow.embedded) {
                        return;
                    }
                    startSignIn(this.state);
                    return;
                case 19:
                    // Reads the flag that AuthStep mode 0 clears when its startStep runs.
                    if (getAppState().autoReconnect && !flow.authenticated) {
                        startSignIn(this.state);
                        return;
                    }
                    return;
                default:
                    return;
            }
            startSignIn(this.state);
        }
    }

    public final void startSignIn(SessionState state) {
        if (this.activeController != null) {
            return;
        }

        // An inactive step starts no job.
        if (isActive()) {
            Completable job = requestAsync(new StepSupplier(1, this, state), new DispatchingConsumer(this, 6));
            Condition condition = Callbacks.alwaysTrue;
            Completable guarded = com.bumptech.glide.d_2.n(new JobOperator(3, job, condition));
            // Handed to CompletableHook together with the guarded job. Its run resets
            // activeController, so a later startSignIn is not blocked.
            TaskRunnable onFinish = new TaskRunnable(this, 3);
            com.bumptech.glide.d_2.n(new CompletableHook(guarded, onFinish, 0)).start();
        }
    }
}
