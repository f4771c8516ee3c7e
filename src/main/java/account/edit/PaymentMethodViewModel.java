/*
 * Screen that shows an instruction and waits for the payment session to report an update for
 * accountRef. When one passes the stream's filters, the matching item becomes paymentInfo and the
 * screen finishes. The constructor emits the instruction at once. setupViews creates the two item
 * factories and the session context, and subscribeToEvents reads the session's update stream, so
 * setupViews must come first. The EXIT action also finishes the screen.
 */
package account.edit;

import app.account.sync.DispatchAdapter;
import app.api.Provider;
import app.callbacks.PaymentFlowCoordinator;
import app.controller.ActivityBaseController;
import app.core3.FlowScreen;
import app.message.Address2;
import app.order.tracking.ResultMapper;
import app.phone.InstructionCommand;
import app.provider2.ItemFactoryFragment;
import app.receiver.DualReceiver;
import app.screen.args.ActionState;
import app.tasks.ComponentHolder;
import app.action.ActionEvent;
import forms.InstructionAction;
import forms.InstructionEvent;
import j60.h0_2;
import session.MeasurementSession;
import w50.l;

public final class PaymentMethodViewModel extends ActivityBaseController {

  public final Provider paymentType;
  public final Address2 accountRef;

  public ItemFactoryFragment primaryInteractor;
  public ItemFactoryFragment secondaryInteractor;
  public PaymentFlowCoordinator paymentService;
  public ActionState paymentInfo;

  public PaymentMethodViewModel(
      ComponentHolder holder,
      String instruction,
      Address2 accountRef,
      Provider paymentType) {
    super(holder);
    this.accountRef = accountRef;
    this.paymentType = paymentType;
    argumentFactory = new ResultMapper(3);
    // The instruction is emitted during construction, before any subscription.
    emitIntentWithData(InstructionCommand.SHOW_INSTRUCTION, instruction);
  }

  @Override
  public final void subscribeToEvents() {
    super.subscribeToEvents();
    l updates = paymentService.client.values.updates;
    // SubscriptionHandler mode 0's test keeps only updates whose entry address equals accountRef.
    l filtered = com.bumptech.glide.d_2.p(new j60.d_2(updates, new SubscriptionHandler(this, 0), 5));
    l mapped = com.bumptech.glide.d_2.p(new h0_2(filtered, new DispatchAdapter(8), 3));
    l present = com.bumptech.glide.d_2.p(new j60.d_2(mapped, new DispatchAdapter(9), 5));
    // Mode 1's test returns true, so this stage lets every item through. Each item then reaches
    // SubscriptionHandler.accept, which stores paymentInfo and finishes.
    subscriptions.c(com.bumptech.glide.d_2.p(new j60.d_2(present, new SubscriptionHandler(this, 1), 5))
        .p()
        .o(new SubscriptionHandler(this, 2), b60.f_2.e, b60.f_2.c));
  }

  @Override
  public final void onAction(ActionEvent event) {
    // Every other action is ignored.
    if (((InstructionEvent) event).action == InstructionAction.EXIT) {
      finish2();
    }
  }

  @Override
  public final MeasurementSession createController() {
    var screen = new FlowScreen(createActor(), 7);
    var presenter = (DualReceiver) screen.content;
    presenter.primaryReceiver.setItems(screen.commonTexts().instruction());
    // The toolbar is the holder's navigator: the close icon and the title.
    presenter.navigator.setIcon(screen.icons.get("CROSS"));
    presenter.navigator.setTitle(screen.localization.texts().toolbarTitle());
    return screen;
  }

  @Override
  public final void setupViews() {
    var domainGraph = host.appComponent.orderStateStore;
    // Both factories take the same app provider. The secondary one, built with a different mode,
    // is used only for BY_MPESA.
    primaryInteractor = new ItemFactoryFragment((app.message.TypeRegistry) domainGraph.appProvider.get(), 6);
    secondaryInteractor = new ItemFactoryFragment((app.message.TypeRegistry) domainGraph.appProvider.get(), 5);
    paymentService = domainGraph.createSessionContext();
  }
}
