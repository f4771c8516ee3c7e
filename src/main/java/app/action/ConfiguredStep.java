/*
 * Defines one flow step whose behaviour is chosen by kind, with payload holding the object it acts
 * on. Kind 0 finishes the screen controller held in the context's thirdStep with a right-to-left
 * transition, marks the context as shown and completes. Kind 1 creates a main-screen presenter in
 * initialize and shows it through the child controller in execute when no screen is shown yet. On
 * exit it cancels the child and finishes any presenter still pending. Kind 2 reports the outcome
 * to a Boolean consumer: true on success, false on failure.
 */
package app.action;
import app.action.DispatchingConsumer;

import app.controller.Controller;
import app.payment3.PassengerAddCreditCardController;
import app.presenters.MainScreenPresenter;
import app.transition.TransitionType;
import b60.Functions;
import navigation.ObservableFactory;
import app.chain.ChainStep;
import view.ScreenController;

import java.util.function.Consumer;

public final class ConfiguredStep extends app.flow.Step {
  public final int kind;
  /**
   * Must be a PassengerAddCreditCardController for kinds 0 and 1 and a Consumer of Boolean for
   * kind 2, or the casts throw.
   */
  public final Object payload;

  public ConfiguredStep(Object payload, int kind) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final String getName() {
    return switch (kind) {
      case 0 -> "HideSignInViewStep";
      case 1 -> "StartupLaunchStep";
      default -> "StartShowChildrenStep";
    };
  }

  @Override
  public void initialize() {
    switch (kind){
      case 1: {
        PassengerAddCreditCardController context = (PassengerAddCreditCardController)payload;
        if (context.pendingDisposable == null) {
          context.pendingDisposable = new MainScreenPresenter(context.context);
        }
        break;
      }
    }
  }

  @Override
  public void onSuccess() {
    switch (kind){
      case 2: {
        ((Consumer<Boolean>)payload).accept(true);
      }
    }
  }

  @Override
  public void onExit() {
    switch (kind){
      case 1: {
        super.onExit();
        PassengerAddCreditCardController context = (PassengerAddCreditCardController)payload;
        context.cancelChild();
        Controller screen = context.pendingDisposable;
        if (screen != null) {
          screen.finish2();
          context.pendingDisposable = null;
        }
        break;
      }
      default:{
        super.onExit();
      }
    }
  }

  @Override
  public void onFailure() {
    switch (kind){
      case 2: {
        ((Consumer<Boolean>)payload).accept(false);
      }
    }
  }

  @Override
  public void execute() {
    switch (kind){
      case 0: {
        PassengerAddCreditCardController context = (PassengerAddCreditCardController)payload;
        ScreenController screen = context.thirdStep.controller;
        if (screen != null) {
          screen.transition = TransitionType.RIGHT_TO_LEFT;
          screen.finish2();
        }
        context.wasShown = true;
        complete();
        break;
      }
      case 1: {
        PassengerAddCreditCardController context = (PassengerAddCreditCardController)payload;
        ObservableFactory observable = context.childController;
        if (observable.findShown(context)==null) {
          if (context.pendingDisposable == null) {
            // With no pending presenter there is nothing to show, so the step completes at once.
            complete();
          } else {
            context.disposables.add(
                observable
                    .show(context, new ContextSupplier(context, 2), new DispatchingConsumer(context, 4))
                    .subscribe(new ContextConsumer(context, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
            // Cleared after the show call so that a later onExit does not finish this presenter.
            context.pendingDisposable = null;
          }
        }
      }
    }
  }

}
