/*
 * Drives two onboarding screens picked by kind. Kind 0 is a titled screen with a back arrow, and
 * any other kind shows an onboarding step with its own countdown view. Kind 1 also sends a page
 * list holding only the safety topic when events are subscribed. Because bindDetails runs inside
 * the superclass constructor, the kind reaches it through a static field that the building helper
 * sets before super runs. Both kinds close the screen on their own exit action.
 */
package app.presenters;

import java.util.LinkedList;

import app.checkout.screens.FlowHandler;
import app.component.ServiceComponent;
import app.di.AppComponent2;
import app.event.CloseAction;
import app.event.DismissAction;
import app.event.EnumObjectEvent02;
import app.event.EnumObjectEvent06;
import app.onboarding.OnboardingStepPresenter;
import app.orderstate.OrderScreen;
import views.TickerView;
import app.action.ActionEvent;
import app.core.OrderRecord;
import app.tasks.ComponentHolder;
import app.ui.model.OnboardingCommand;
import app.ui.model.OnboardingPages;
import app.ui.model.OnboardingTopic;
import app.checks.Checks;
import app.trip.screen.TripScreenController;

public final class OnboardingPresenter extends OrderScreen {
  public final int kind;

  /** The kind being built: bindDetails runs inside Controller's constructor, before kind is set (as ScreenState does). */
  private static int building;

  /**
   * Called as the super argument so the static field is written before the superclass constructor,
   * and with it bindDetails, runs; it returns the holder unchanged.
   */
  private static ComponentHolder building(ComponentHolder componentHolder, int kind) {
    building = kind;
    return componentHolder;
  }

  public OnboardingPresenter(ComponentHolder componentHolder, int i) {
    super(building(componentHolder, i));
    this.kind = i;
    if (i == 1) {
      // Only kind 1 sets an argument factory here.
      this.argumentFactory = new ConfigTable(3);
    }
  }

  @Override
  public void subscribeToEvents() {
    switch (this.kind) {
      case 1:
        // The superclass subscription runs first, so the page list goes out after the base
        // subscriptions are in place.
        super.subscribeToEvents();
        LinkedList linkedList = new LinkedList();
        linkedList.add(OnboardingTopic.SAFETY);
        OnboardingPages onboardingInfo = new OnboardingPages(linkedList);
        emitIntentWithData(OnboardingCommand.SET_ONBOARDING_INFO, onboardingInfo);
        return;
      default:
        super.subscribeToEvents();
        return;
    }
  }

  @Override
  public final void bindDetails(AppComponent2 appComponent2) {
    // Switches on building rather than kind, since kind is still unset here; any value other than
    // 0 takes the step branch.
    switch (building) {
      case 0:
        OrderRecord orderRecord = appComponent2.serviceComponent.getOrderRepository();
        Checks.checkProvided(orderRecord);
        FlowHandler flowHandler = new FlowHandler(orderRecord, 3);
        TripScreenController binding = (TripScreenController) flowHandler.ensureModel();
        binding.headerButton.setIcon(flowHandler.icons.icon("ARROW_LEFT"));
        binding.headerButton.setDescription(flowHandler.resources.strings().backDescription());
        binding.title.setText(flowHandler.texts().onboardingTitle());
        rootPresenter = flowHandler;
        return;
      default:
        ServiceComponent serviceComponent = appComponent2.serviceComponent;
        OrderRecord stepOrderRecord = serviceComponent.getOrderRepository();
        Checks.checkProvided(stepOrderRecord);
        // No component provides the countdown's main-thread handler; the step gets its own.
        TickerView onboardingPrefs = new TickerView();
        rootPresenter = new OnboardingStepPresenter(stepOrderRecord, onboardingPrefs);
        return;
    }
  }

  @Override
  public final void onEvent(ActionEvent actionEvent) {
    switch (this.kind) {
      case 0:
        // The event is cast according to kind: kind 0 expects EnumObjectEvent02 and other kinds
        // EnumObjectEvent06, so a mismatched event throws ClassCastException.
        if (((EnumObjectEvent02) actionEvent).action == DismissAction.EXIT) {
          finish2();
          return;
        }
        return;
      default:
        if (((EnumObjectEvent06) actionEvent).action == CloseAction.EXIT) {
          finish2();
          return;
        }
        return;
    }
  }
}
