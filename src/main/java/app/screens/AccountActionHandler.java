/*
 * Routes account-screen stream callbacks to a UserInfoPresenter through one class whose int kind,
 * fixed at construction, picks the branch in accept. Subscription callbacks (kinds 0, 8 and the
 * default) put the presenter into its in-progress state. Result and error kinds turn values into
 * ProfileCommand or ProfileEvent intents, and the two country-code kinds also store the code on
 * the presenter. apply, used when the object serves as a Mapper, ignores kind and hands the
 * response data to the presenter's account repository.
 */
package app.screens;

import api.AccountUpdateResponse;
import app.api.ProfileUpdateResult;
import api.DeleteProfileFailure;

import app.presenters.UserInfoPresenter;
import app.controller.Controller;
import app.data2.AndroidPhoneCode;
import x50.Disposable;
import events.ErrorClassifier;
import app.errors.VerificationError;
import app.phone.ProfileCommand;
import app.failures.VerificationFailedException;
import functions.Consumer;
import functions.Mapper;
import app.profile.ProfileEvent;
import app.ui.model.ReferralCodeValue;

import java.util.Optional;

/**
 * Account-screen callbacks selected by kind. In accept the value's type depends on kind; kinds
 * without a case, including 9, expect a Disposable.
 */
public final class AccountActionHandler implements Consumer, Mapper {
   /**
    * Chooses the branch in accept; apply never reads it.
    */
   public final int kind;
   /**
    * Receives every callback; the same presenter can be shared by many handler instances.
    */
   public final UserInfoPresenter controller;

   public AccountActionHandler(UserInfoPresenter controller, int kind) {
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public void accept(Object value) {
      switch (this.kind) {
         case 0:
            {
               // Only the arrival of the subscription counts here: it switches the presenter into
               // its in-progress state.
               Disposable subscription = (Disposable) value;
               this.controller.notifyInProgress(true);
               return;
            }
         case 1:
            {
               ProfileUpdateResult status = (ProfileUpdateResult) value;
               ProfileUpdateResult updated = ProfileUpdateResult.UPDATED;
               UserInfoPresenter controller = this.controller;
               // Only UPDATED counts as success; any other status, null included, goes to
               // showUpdateStatus for display.
               if (status == updated) {
                  controller.onAccountUpdated();
               } else {
                  controller.showUpdateStatus(status);
               }
               return;
            }
         case 2:
            {
               Throwable error = (Throwable) value;
               int errorCode = ErrorClassifier.classify(error);
               Controller controller = this.controller;
               // ErrorClassifier's code 4 only skips logging; every error, whatever its code,
               // still ends in the connection-error intent.
               if (errorCode != 4) {
                  controller.log.log(error);
               }
               controller.emitIntent(ProfileCommand.SHOW_UPDATE_ACCOUNT_CONNECTION_ERROR);
               return;
            }
         case 3:
            {
               Boolean visible = (Boolean) value;
               ProfileCommand event = ProfileCommand.SHOW_PROGRESS;
               // The Boolean is forwarded unchanged as the intent's data.
               this.controller.emitIntentWithData(event, visible);
               return;
            }
         case 4:
            // Only a VerificationFailedException produces an intent, carrying VerificationError
            // 11; any other Throwable returns without effect.
            if ((Throwable) value instanceof VerificationFailedException) {
               VerificationError error = new VerificationError(11);
               this.controller.emitIntentWithData(ProfileCommand.SHOW_VERIFICATION_ERROR, error);
            }
            return;
         case 5:
            {
               // An empty Optional gives null, so nothing is stored or emitted and the earlier
               // emergency code stays in place.
               AndroidPhoneCode countryCode = (AndroidPhoneCode) ((Optional) value).orElse(null);
               if (countryCode != null) {
                  UserInfoPresenter controller = this.controller;
                  // The code is stored on the presenter before the intent is emitted, so the field
                  // already matches what the view is told.
                  controller.emergencyPhoneCode = countryCode;
                  controller.emitIntentWithData(ProfileCommand.SET_EMERGENCY_PHONE_CODE, countryCode);
               }
               return;
            }
         case 6:
            {
               AndroidPhoneCode countryCode = (AndroidPhoneCode) ((Optional) value).orElse(null);
               if (countryCode != null) {
                  UserInfoPresenter controller = this.controller;
                  // Same steps as kind 5, but for the main phone code and the SET_PHONE_CODE
                  // intent.
                  controller.phoneCode = countryCode;
                  controller.emitIntentWithData(ProfileCommand.SET_PHONE_CODE, countryCode);
               }
               return;
            }
         // A present value goes to a ScreenEventConsumer of kind 0 bound to the same presenter; an
         // empty Optional is ignored.
         case 7:
            ((Optional) value).ifPresent(new ScreenEventConsumer(this.controller, 0));
            return;
         case 8:
            {
               Disposable subscription = (Disposable) value;
               this.controller.notifyInProgress(true);
               return;
            }
         case 10:
            {
               ReferralCodeValue referralCode = (ReferralCodeValue) value;
               ProfileEvent event = ProfileEvent.SHOW_REFERRAL_CODE_SUCCESS;
               this.controller.emitIntentWithData(event, referralCode);
               return;
            }
         case 11:
            {
               Boolean confirmed = (Boolean) value;
               ProfileEvent event = ProfileEvent.REQUEST_DELETE_PROFILE_CONFIRMATION;
               // The event is mapped by name onto a ProfileField constant; valueOf throws
               // IllegalArgumentException if ProfileField has no constant of that name.
               this.controller.sendCustomAction(app.ui.model.ProfileField.valueOf(event.name()), null);
               return;
            }
         case 12:
            {
               Disposable subscription = (Disposable) value;
               ProfileCommand event = ProfileCommand.SHOW_PROGRESS;
               // Unlike kinds 0 and 8, this subscription shows progress through a SHOW_PROGRESS
               // intent carrying true instead of notifyInProgress.
               Boolean visible = Boolean.TRUE;
               this.controller.emitIntentWithData(event, visible);
               return;
            }
         case 13:
            {
               DeleteProfileFailure failure = (DeleteProfileFailure) value;
               ProfileEvent event = ProfileEvent.SHOW_DELETE_PROFILE_FAILURE;
               // The failure object is passed to the view as the intent's data.
               this.controller.emitIntentWithData(event, failure);
               return;
            }
         default:
            {
               Disposable subscription = (Disposable) value;
               this.controller.notifyInProgress(true);
               return;
            }
      }
   }

   @Override
   public Object apply(Object value) {
      // Any input that is not an AccountUpdateResponse throws ClassCastException; the repository's
      // updateAccount result for response.data is returned as is.
      AccountUpdateResponse response = (AccountUpdateResponse) value;
      return this.controller.accountRepository.updateAccount(response.data);
   }
}
