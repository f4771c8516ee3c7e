/*
 * Handles the results and errors of ProfileMergePresenter's code check and profile submit, with
 * the type number chosen by the presenter. Type 0 routes a check answer, type 1 logs a check
 * error, type 2 routes a submit answer, and every other type, including 3, ends the flow as a
 * failure. The success branches either emit a MergeEvent for the view or call submitProfile again
 * on the presenter.
 */
package app.screens;

import app.api.ConflictingProfile;
import app.api.CheckAccountIdentityResponse;
import app.api.ProfileUpdateResponse;
import app.api.ProfileUpdateResult;
import app.data.TypedValue2;
import app.message.CheckCodeResult;
import app.phone.AccountBundle;
import app.phone.CardBundle;
import app.phone.CodeEntryCommand;
import app.phone.MergeEvent;
import app.util3.CollectionUtils;

public final class ProfileResultConsumer implements z50.f_2 {
    public final int type;
    public final ProfileMergePresenter presenter;

    public ProfileResultConsumer(ProfileMergePresenter presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        switch (this.type) {
            // Submit errors (type 3) are already logged upstream, so this branch only ends the
            // flow as failed.
            default: {
                Throwable error = (Throwable) value;
                this.presenter.applyTransition(false);
                this.presenter.finish2();
                break;
            }
            case 2: {
                ProfileUpdateResponse response = (ProfileUpdateResponse) value;
                ProfileUpdateResult result = response.result;
                // An address already held by another account does not end the flow; the user is
                // asked to confirm a merge, with no contact attached.
                if (ProfileUpdateResult.PHONE_IS_USED_BY_ANOTHER_ACCOUNT == result || ProfileUpdateResult.EMAIL_IS_USED_BY_ANOTHER_ACCOUNT == result) {
                    this.presenter.emitAction(new MergeEvent(CodeEntryCommand.REQUEST_CONFIRM_MERGE, null));
                } else {
                    this.presenter.resultCode = result;
                    // Only UPDATED counts as success. Any other result still closes the screen,
                    // but with a failed transition.
                    this.presenter.applyTransition(result == ProfileUpdateResult.UPDATED);
                    this.presenter.finish2();
                }
                break;
            }
            case 1: {
                Throwable error = (Throwable) value;
                // Check errors are logged here because verifyCode adds no logging step of its own.
                this.presenter.log.logError(error);
                this.presenter.applyTransition(false);
                this.presenter.finish2();
                break;
            }
            case 0: {
                CheckAccountIdentityResponse checkResult = (CheckAccountIdentityResponse) value;
                TypedValue2 phoneInfo = this.presenter.target;
                // Only a SUCCEEDED check moves on, either to a current-password prompt or straight
                // to submitProfile.
                if (CheckCodeResult.SUCCEEDED == checkResult.result) {
                    this.presenter.passwordSet = checkResult.passwordAuthEnabled;
                    if (this.presenter.passwordRequired) {
                        CodeEntryCommand command = CodeEntryCommand.REQUEST_CURRENT_PASSWORD;
                        this.presenter.emitAction(new MergeEvent(command, null));
                    } else {
                        this.presenter.submitProfile();
                    }
                } else if (CollectionUtils.hasElements(checkResult.conflicts)) {
                    ConflictingProfile conflict = (ConflictingProfile) checkResult.conflicts.get(0);
                    AccountBundle accountBundle = new AccountBundle(phoneInfo, conflict);
                    this.presenter.emitAction(new MergeEvent(CodeEntryCommand.NOTIFY_PROFILES_CONFLICT, accountBundle));
                } else {
                    // Any other failure is shown with the raw check result and the contact.
                    CardBundle cardBundle = new CardBundle(phoneInfo, checkResult.result);
                    this.presenter.emitAction(new MergeEvent(CodeEntryCommand.SHOW_PROFILE_ERROR, cardBundle));
                }
            }
        }
    }
}
