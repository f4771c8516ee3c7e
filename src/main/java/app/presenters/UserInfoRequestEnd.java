package app.presenters;

import app.phone.ProfileCommand;

/**
 * Runs when one of the user-info screen's requests ends (answered, failed or disposed), undoing what
 * its start handler (AccountActionHandler) showed. By kind: 0 the profile save, 1 the emergency
 * phone update and 2 the contact verification turn the progress off; 3, the referral config load,
 * hides its progress and releases the request so a later one can start.
 */
public final class UserInfoRequestEnd implements Runnable {
    public final UserInfoPresenter presenter;
    public final int kind;

    public UserInfoRequestEnd(UserInfoPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            presenter.referralDisposable = null;
            presenter.emitIntentWithData(ProfileCommand.SHOW_PROGRESS, Boolean.FALSE);
            return;
        }
        presenter.notifyInProgress(false);
    }
}
