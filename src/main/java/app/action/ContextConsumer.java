/*
 * Implements a consumer with three behaviours chosen by kind, each acting on the stored controller
 * context. Kind 0 receives a shown screen and finishes the context only if that screen is an
 * OrderScreen whose navigation action is EXIT. Kind 1 restarts the context's eighth step, and any
 * other kind completes that step.
 */
package app.action;

import app.controller.Controller;
import app.orderstate.NavigationAction;
import app.orderstate.OrderScreen;
import app.payment3.PassengerAddCreditCardController;
import functions.Consumer;

public final class ContextConsumer implements Consumer {
  public final int kind;
  public final PassengerAddCreditCardController context;

  public ContextConsumer(PassengerAddCreditCardController context, int kind) {
    this.kind = kind;
    this.context = context;
  }

  @Override
  public final void accept(Object c) {
    switch (kind) {
      case 0:
      {
        Controller screen = (Controller)c;
        PassengerAddCreditCardController context = this.context;
        if (screen instanceof OrderScreen) {
          OrderScreen orderScreen = (OrderScreen)screen;
          if (orderScreen.navigationAction == NavigationAction.EXIT) {
            context.finish2();
          }
        }
        break;
      }
      case 1:
      {
        this.context.eighthStep.restart();
        break;
      }
      default:
      {
        this.context.eighthStep.complete();
      }
    }
  }
}
