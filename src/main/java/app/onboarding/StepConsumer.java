/*
 * Handles click callbacks for OnboardingStepPresenter: kind 0 advances, and any other kind shows
 * the previous page. Going back does nothing on the first page or before any page is shown, since
 * stepIndex is then 0 or -1.
 */
package app.onboarding;

import functions.Consumer;

public final class StepConsumer implements Consumer {

    public final int kind;

    public final OnboardingStepPresenter presenter;

    public StepConsumer(OnboardingStepPresenter presenter, int i) {
        this.presenter = presenter;
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.presenter.advance();
                return;
            default:
                OnboardingStepPresenter presenter = this.presenter;
                int stepIndex = presenter.stepIndex;
                if (stepIndex > 0) {
                    presenter.showStep(stepIndex - 1);
                    return;
                }
                return;
        }
    }
}
