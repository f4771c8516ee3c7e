/*
 * Adapts the base state callback for SmsSignupController. The retry hooks toggle the
 * ENABLE_TRY_AGAIN command off or on, and both completion and failure hand the wrapped task back
 * to the presenter. On completion, the onFinish action also runs after the task has been passed
 * on.
 */
package app.screens;

import app.callbacks.CompletionAction;
import app.phone.CodeEntryCommand;
import app.state.FacebookState;

public final class RetryCallback extends FacebookState
{
    public final CompletionAction onFinish;
    public final SmsSignupController presenter;
    /**
     * The state handed to presenter.runTask on both completion and failure.
     */
    public final FacebookState task;

    public RetryCallback(SmsSignupController presenter, CompletionAction toolbarCallback, FacebookState task)
    {
        super(presenter, 28);

        this.presenter = presenter;
        this.onFinish = toolbarCallback;
        this.task = task;
    }

    @Override
    public final void disableRetry()
    {
        SmsSignupController target = this.presenter;
        CodeEntryCommand command = CodeEntryCommand.ENABLE_TRY_AGAIN;

        target.emitIntentWithData(command, Boolean.FALSE);
    }

    @Override
    public final void enableRetry()
    {
        SmsSignupController target = this.presenter;
        CodeEntryCommand command = CodeEntryCommand.ENABLE_TRY_AGAIN;

        target.emitIntentWithData(command, Boolean.TRUE);
    }

    @Override
    public final void onComplete()
    {
        SmsSignupController presenter = this.presenter;
        FacebookState task = this.task;

        // runTask is called before onFinish, so the finish action runs only after the task has
        // been handed over.
        presenter.runTask(task);
        this.onFinish.run();
    }

    @Override
    public final void onFailure()
    {
        SmsSignupController presenter = this.presenter;
        FacebookState task = this.task;

        // Failure does not run onFinish; it only hands the task back.
        presenter.runTask(task);
    }
}
