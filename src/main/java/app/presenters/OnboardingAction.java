/*
 * Completion action for the main screen presenter. Kind 0 hides progress by publishing
 * SHOW_PROGRESS false. Any other kind tracks the wallet onboarding event and records onboarding as
 * done in the onboarding preferences.
 */
package app.presenters;

public final class OnboardingAction implements z50.a_2 {
    public final int kind;
    public final MainScreenPresenter mainScreenPresenter;

    public OnboardingAction(MainScreenPresenter mainScreenPresenter, int i) {
        this.kind = i;
        this.mainScreenPresenter = mainScreenPresenter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.mainScreenPresenter.publish(app.view.ScreenCommand.SHOW_PROGRESS, Boolean.FALSE);
                return;
            default:
                int analyticsVersion = app.analytics.AnalyticsConfig.version;
                app.tracking.Tracker.track("Wallet_Onboarding");
                MainScreenPresenter mainScreenPresenter = this.mainScreenPresenter;
                // The flag is stored as the string "true" under ONBOARDING_WALLET_KEY, not as a
                // boolean.
                mainScreenPresenter.onboardingPreferences.putString("ONBOARDING_WALLET_KEY", String.valueOf(true));
                return;
        }
    }
}
