/*
 * Shows a confirmation dialog with a title, an optional-step message and an action button, and
 * closes on any of three action ordinals, recording which one. Ordinal 0 sets dismissed, ordinal 1
 * stores the Address2 payload as result, and ordinal 2 sets confirmed. Ordinals 1 and 2 also
 * choose a right-to-left transition, which getLayoutDirection returns. Other ordinals are ignored.
 */
package app.screens;

import app.action.ActionEvent;
import action.ActionPayload;
import app.actions.SecondaryScreenAction;
import app.actions.SecondaryScreenActionType;
import app.confirm.ConfirmationModel;
import app.controller.ViewController;
import app.localization.StringsProvider;
import app.message.Address2;
import app.tasks.ComponentHolder;
import session.MeasurementSession;
import app.presenter.GenericPresenter;
import app.presenteractions.PresenterActions;
import app.resources.ResourceProvider;
import reactive.Clock;
import app.view.ValueView;
import app.transition.TransitionType;

public final class SecondaryLoginController extends ViewController {
   public Address2 result;
   public boolean confirmed;
   public TransitionType transition;
   /**
    * Set only by ordinal 0, which leaves transition unchanged.
    */
   public boolean dismissed;

   @Override
   public final void onAction(ActionEvent action) {
      // Only SecondaryScreenAction is accepted; any other ActionEvent throws ClassCastException.
      ActionPayload typedAction = (SecondaryScreenAction) action;
      int ordinal = ((SecondaryScreenActionType) typedAction.type).ordinal();
      if (ordinal != 0) {
         TransitionType forward = TransitionType.RIGHT_TO_LEFT;
         if (ordinal != 1) {
            if (ordinal != 2) {
               return;
            }
            this.confirmed = true;
            this.transition = forward;
            this.finish2();
            return;
         }
         this.result = (Address2) typedAction.payload;
         this.transition = forward;
         this.finish2();
         return;
      }
      this.dismissed = true;
      this.finish2();
   }

   @Override
   public final MeasurementSession createController() {
      Clock scheduler = app.rx.RxSchedulers.MAIN;
      ResourceProvider resources = this.services.resources;
      StringsProvider stringsProvider = this.orderContext;
      // GenericPresenter kind 11 supplies a ConfirmationModel, so the cast below relies on that
      // kind.
      MeasurementSession screenPresenter = new GenericPresenter(stringsProvider, scheduler, resources, 11);
      ConfirmationModel model = (ConfirmationModel) screenPresenter.model;
      // The back button is hidden.
      model.backButton.setVisible(false);
      ValueView title = model.title;
      StringsProvider presenterStrings = screenPresenter.strings;
      title.setValue(presenterStrings.get().dialogTitle());
      model.message.setValue(presenterStrings.get().optionalStepMessage());
      // The action button runs PresenterActions kind 4, bound to this presenter.
      model.actionButton.setAction(new PresenterActions(screenPresenter, 4));
      return screenPresenter;
   }

   @Override
   public final TransitionType getLayoutDirection() {
      // Null unless ordinal 1 or 2 has run.
      return this.transition;
   }

   @Override
   public final void setupViews() {}

   public SecondaryLoginController(ComponentHolder context) {
      super(context);
   }
}
