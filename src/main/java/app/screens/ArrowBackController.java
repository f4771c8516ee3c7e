/*
 * Runs a dialog screen with a left-arrow icon, a title, a back-dialog message and an action
 * button, and turns three action ordinals into outcomes. Ordinal 0 closes with no result, ordinal
 * 2 closes with the Address2 payload and a right-to-left transition, and ordinal 1 starts a
 * session reset through the services, chained to a follow-up step, but only while inProgress is
 * false. getLayoutDirection reports the transition chosen by these actions.
 */
package app.screens;

import app.action.ActionEvent;
import action.ActionPayload;
import app.actions.ArrowScreenAction;
import app.actions.ArrowScreenActionType;
import app.arrow.ArrowScreenModel;
import app.arrow.ArrowScreenPresenter;
import app.callbacks.ControllerCallbacks;
import app.clicks.ClickHandlers;
import app.common.SharedCallbacks;
import app.rx.completable.CompletablePeek;
import app.reactive.operators.ChainedCompletable;
import app.controller.ViewController;
import x50.Disposable;
import app.functional.Callbacks;
import app.defaults.EmptyAction;
import app.localization.StringsProvider;
import app.message.Address2;
import app.tasks.ComponentHolder;
import app.consumers.EmptyConsumer;
import session.MeasurementSession;
import app.resources.ResourceProvider;
import reactive.Completable;
import reactive.Clock;
import app.view.ValueView;
import app.transition.TransitionType;

public final class ArrowBackController extends ViewController {
   /**
    * Holds the Address2 from ordinal 2; ordinal 0 sets it to null.
    */
   public Address2 result;
   /**
    * While true, ordinal 1 does nothing, so a second reset cannot start.
    */
   public boolean inProgress;
   /**
    * Stays null until ordinal 2 sets it, so the other exits report a null layout direction.
    */
   public TransitionType transition;

   @Override
   public final void onAction(ActionEvent action) {
      // Only ArrowScreenAction is accepted; any other ActionEvent throws ClassCastException.
      ActionPayload typedAction = (ArrowScreenAction) action;
      int ordinal = ((ArrowScreenActionType) typedAction.type).ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal == 2) {
               this.result = (Address2) typedAction.payload;
               this.transition = TransitionType.RIGHT_TO_LEFT;
               this.finish2();
               return;
            }
         } else if (!this.inProgress) {
            Completable reset = this.services.resetSession();
            SharedCallbacks onSubscribe = new SharedCallbacks(this, 17);
            EmptyConsumer noOpConsumer = Callbacks.EMPTY_CONSUMER;
            EmptyAction emptyAction = Callbacks.EMPTY_ACTION;
            // The reset is wrapped so SharedCallbacks kind 17 sits in the subscribe slot, with the
            // shared empty consumer and empty actions in the other slots.
            Completable peeked = com.bumptech.glide.d_2.n(new CompletablePeek(reset, onSubscribe, noOpConsumer, emptyAction, emptyAction));
            ControllerCallbacks nextStep = new ControllerCallbacks(this, 20);
            // ControllerCallbacks kind 20 is chained after the peeked reset; the resulting
            // subscription is added to subscriptions rather than dropped.
            Disposable[] subscriptionArray = {com.bumptech.glide.d_2.n(new ChainedCompletable(peeked, nextStep, 0)).subscribe()};
            this.subscriptions.addAll(subscriptionArray);
         }
         return;
      }
      // Ordinal 0 clears the result and closes, leaving transition as it was.
      this.result = null;
      this.finish2();
   }

   @Override
   public final MeasurementSession createController() {
      Clock scheduler = app.rx.RxSchedulers.MAIN;
      ResourceProvider resources = this.services.resources;
      StringsProvider stringsProvider = this.orderContext;
      ArrowScreenPresenter arrowPresenter = new ArrowScreenPresenter(resources, scheduler, stringsProvider);
      ArrowScreenModel model = (ArrowScreenModel) arrowPresenter.model;
      // The navigation icon is looked up by the key ARROW_LEFT from the presenter's icon provider.
      model.navigationIcon.setValue(arrowPresenter.iconProvider.icon("ARROW_LEFT"));
      ValueView title = model.title;
      StringsProvider presenterStrings = arrowPresenter.strings;
      title.setValue(presenterStrings.get().dialogTitle());
      model.message.setValue(presenterStrings.get().backDialogMessage());
      // The action button is wired to ClickHandlers kind 17.
      model.actionButton.setAction(new ClickHandlers(17));
      return arrowPresenter;
   }

   @Override
   public final TransitionType getLayoutDirection() {
      return this.transition;
   }

   @Override
   public final void setupViews() {}

   public ArrowBackController(ComponentHolder context) {
      super(context);
   }
}
