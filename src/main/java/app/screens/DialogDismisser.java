/*
 * Runs one cleanup step on a UserInfoPresenter, picked by the variant number. Every case reports
 * progress as false, and variants 0, 2 and 3 also null the presenter's loadDisposable or
 * updateDisposable so the presenter stops referencing that subscription handle.
 */
package app.screens;

import app.phone.ProfileCommand;
import app.presenters.UserInfoPresenter;

import z50.a_2;

public final class DialogDismisser implements a_2 {
    public final UserInfoPresenter presenter;
    // Selects which of the cleanup actions this instance runs.
    public final int variant;

    public DialogDismisser(UserInfoPresenter userInfoPresenter, int i) {
        this.variant = i;
        this.presenter = userInfoPresenter;
    }

    @Override
    public final void run() {
        int i = this.variant;
        UserInfoPresenter userInfoPresenter = this.presenter;
        switch (i) {
            case 0:
                userInfoPresenter.loadDisposable = null;
                userInfoPresenter.notifyInProgress(false);
                return;
            case 1:
                userInfoPresenter.notifyInProgress(false);
                return;
            case 2:
                userInfoPresenter.notifyInProgress(false);
                userInfoPresenter.updateDisposable = null;
                return;
            case 3:
                userInfoPresenter.loadDisposable = null;
                // Variant 3 emits SHOW_PROGRESS false directly rather than going through
                // notifyInProgress.
                userInfoPresenter.emitIntentWithData(ProfileCommand.SHOW_PROGRESS, Boolean.valueOf(false));
                return;
            // Variant 4 and any unlisted value, negatives included, only report progress false.
            default:
                userInfoPresenter.notifyInProgress(false);
                return;
        }
    }
}
