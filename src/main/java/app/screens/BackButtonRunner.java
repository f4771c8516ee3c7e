/*
 * Runs one of two follow-up steps on a RedirectPresenter, chosen by the variant number passed in.
 * Variant 0 drops the presenter's back-button disposable, shows the back button and hands the
 * presenter an EventDispatcher, while any other value cancels the presenter.
 */
package app.screens;

import app.action.EventDispatcher;
import app.phone.ListEvent;
import app.phone.ThreeDsCommand;

import z50.a_2;

public final class BackButtonRunner implements a_2 {
    public final RedirectPresenter presenter;
    // Selects which of the two actions this instance runs.
    public final int variant;

    public BackButtonRunner(RedirectPresenter redirectPresenter, int i) {
        this.variant = i;
        this.presenter = redirectPresenter;
    }

    @Override
    public final void run() {
        int i = this.variant;
        RedirectPresenter redirectPresenter = this.presenter;
        switch (i) {
            case 0:
                redirectPresenter.backDisposable = null;
                redirectPresenter.emitAction(new ListEvent(ThreeDsCommand.SHOW_BACK_BUTTON, Boolean.valueOf(true)));
                redirectPresenter.withController(new EventDispatcher(5));
                return;
            // Any variant other than 0, such as 1, lands here.
            default:
                redirectPresenter.cancel();
                return;
        }
    }
}
