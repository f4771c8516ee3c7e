/*
 * Runs the coupon activation screen. Construction logs the start event. bindDetails builds the
 * header, title, code field and a disabled activate button, and onEvent reacts to user actions.
 * Typing stores the code and allows activation only for a non-blank code. Activating logs a
 * validation event and subscribes to a chain that first tries a local diagnostics check and falls
 * back to the server activation request. Results reach the screen through WalletTopUpHandler
 * callbacks, and onTopUpFinished leaves the screen only when topUpSucceeded is true.
 */
package app.presenters;

import java.util.Objects;

import api.CouponActivationRequest;

import app.analytics.Analytics;
import app.callbacks.PaymentFlowCoordinator;
import app.checkout.screens.FlowHandler;
import app.connectivity.DiagnosticsTask;
import app.tracking.ScreenConstants;
import app.coupons.CouponClient;
import app.di.AppComponent2;
import app.dispatch9.TransitionHost;
import app.event.EnumObjectEvent01;
import app.event.PromoCodeAction;
import app.message.Address2;
import app.orderstate.OrderScreen;
import app.payment2.PaymentState;
import reactive.Observable;
import app.rx.RxSchedulers;
import reactive.Single;
import x50.Disposable;
import app.reactive.ops.SingleFilter;
import maybeops.CallableMaybe;
import maybeops.MaybeOperator;
import resultops.FinalizedResult;
import singles.SingleOperator;
import app.action.ActionEvent;
import app.core.OrderRecord;
import app.screens.ResultAdapter;
import app.tasks.ComponentHolder;
import app.tasks3.DeferredAction;
import app.route.RouteInfo;
import app.ui.model.WalletCommand;
import app.ui6.EditablePresenter;
import app.ui6.SimplePresenter;
import app.checks.Checks;
import app.util3.CollectionUtils;
import promo.PromoCodeState;

/**
 * ActionEvent ordinals: 0 closes the screen, 1 stores the typed code and toggles the activate button, 2
 * runs activation. Any other ordinal is ignored.
 */
public final class CouponActivationPresenter extends OrderScreen {
  /**
   * Last text typed into the code field, set on every ordinal-1 event; it stays null until the
   * first one and may be blank.
   */
  public String couponCode;
  /**
   * Payment state given at construction. Activation passes it to the diagnostics check and to
   * ResultAdapter, and uses its provider as the request's coupon id.
   */
  public final PaymentState couponParams;
  public PaymentFlowCoordinator couponSource;
  public TransitionHost orderSource;
  public Boolean activationAllowed;
  // Whether the coupon top-up succeeded (WalletTopUpHandler kind 2), as the wallet top-up keeps it.
  public Boolean topUpSucceeded;

  public CouponActivationPresenter(ComponentHolder componentHolder, PaymentState paymentState) {
    super(componentHolder);
    int mode = ScreenConstants.mode;
    Analytics.logEvent("Wallet_CouponActivationStart");
    this.couponParams = paymentState;
    this.argumentFactory = new ConfigTable(14);
  }

  @Override
  public final void bindDetails(AppComponent2 appComponent2) {
    OrderRecord orderRecord = appComponent2.serviceComponent.getOrderRepository();
    Checks.checkProvided(orderRecord);
    FlowHandler flowHandler = new FlowHandler(orderRecord, 2);
    flowHandler.ensureModel();
    RouteInfo routeInfo = flowHandler.texts();
    PromoCodeState binding = (PromoCodeState) flowHandler.binding;
    binding.headerButton.setIcon(flowHandler.icons.icon("CROSS"));
    binding.headerButton.setDescription(flowHandler.resources.strings().closeDescription());
    binding.title.setItems(routeInfo.couponActivationTitle());
    EditablePresenter editablePresenter = binding.codeInput;
    editablePresenter.setLabel(routeInfo.couponCodeHint());
    editablePresenter.setSize(289);
    SimplePresenter simplePresenter = binding.activateButton;
    simplePresenter.setItems(routeInfo.activateLabel());
    // The button starts disabled and waits for the ALLOW_ACTIVATE intent that typing sends.
    simplePresenter.setEnabled(false);
    this.rootPresenter = flowHandler;
    // Both sources come from the component graph. The transition host must be present, while the
    // payment flow coordinator is stored unchecked.
    this.couponSource = appComponent2.paymentFlowCoordinator();
    TransitionHost transitionHost = appComponent2.host.transitionHost();
    Checks.checkProvided(transitionHost);
    this.orderSource = transitionHost;
  }

  @Override
  public final void onEvent(ActionEvent actionEvent) {
    EnumObjectEvent01 enumObjectEvent01 = (EnumObjectEvent01) actionEvent;
    // The branch is chosen by the PromoCodeAction ordinal, so reordering that enum's constants
    // changes which branch runs.
    int ordinal = ((PromoCodeAction) enumObjectEvent01.action).ordinal();
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal == 2) {
          int mode = ScreenConstants.mode;
          Analytics.logEvent("Wallet_CouponActivationValidation");
          PaymentState paymentState = this.couponParams;
          Objects.requireNonNull(paymentState);
          DiagnosticsTask diagnosticsTask = new DiagnosticsTask(paymentState, 4);
          // The local diagnostics check is built first. The server activation, after filtering and
          // ResultAdapter mapping, runs only when it gives no wallet.
          Observable localCheck = com.bumptech.glide.d_2.o(new CallableMaybe(diagnosticsTask));
          Address2 address2 = paymentState.provider;
          // The client sends through the API client reached via the host's reconnector. The
          // request carries paymentState.provider as couponId, not the typed couponCode.
          CouponClient couponClient = new CouponClient(host.hub.reconnector.apiClient.api::request);
          couponClient.getClass();
          CouponActivationRequest activationRequest = new CouponActivationRequest();
          activationRequest.couponId = address2;
          Single activation = couponClient.service.endpoint.activate(activationRequest);
          WalletTopUpHandler walletTopUpHandler = new WalletTopUpHandler(this, 6);
          activation.getClass();
          // The server answer passes through WalletTopUpHandler kind 6. SingleFilter with
          // ValidationFilter 13 then turns it into a stream that may be empty, so the chain can
          // finish without a value.
          Single handledActivation = com.bumptech.glide.d_2.q(new SingleOperator(activation, walletTopUpHandler, 3));
          ValidationFilter validationFilter = new ValidationFilter(13);
          handledActivation.getClass();
          Observable validated = localCheck.switchIfEmpty(maybeops.Handlers.stream(com.bumptech.glide.d_2.o(new SingleFilter(handledActivation, validationFilter, 1)).map(maybeops.Handlers.function(new ResultAdapter(paymentState, 0)))));
          WalletTopUpHandler walletTopUpHandler0 = new WalletTopUpHandler(this, 0);
          validated.getClass();
          // WalletTopUpHandler kind 0 maps the validated result, and kind 2 observes each emitted
          // item, which is where topUpSucceeded is recorded.
          Observable mapped = com.bumptech.glide.d_2.o(new MaybeOperator(validated, walletTopUpHandler0, 0)).doOnNext(maybeops.Handlers.consumerOrNull(new WalletTopUpHandler(this, 2)));
          WalletTopUpHandler walletTopUpHandler3 = new WalletTopUpHandler(this, 3);
          mapped.getClass();
          // doOnSubscribe with kind 4 runs when the chain is subscribed, before any result
          // arrives.
          Observable expanded = com.bumptech.glide.d_2.o(new MaybeOperator(mapped, walletTopUpHandler3, 0)).doOnSubscribe(maybeops.Handlers.consumerOrNull(new WalletTopUpHandler(this, 4)));
          DeferredAction deferredAction = new DeferredAction(this, 14);
          expanded.getClass();
          // The subscription is added to subscriptions next to the screen's other ones. Errors go
          // to the shared RxSchedulers.errorHandler, not to a screen callback.
          Disposable[] task2Arr = {com.bumptech.glide.d_2.o(new FinalizedResult(expanded, deferredAction, 4))
              .subscribe(maybeops.Handlers.consumerOrNull(new WalletTopUpHandler(this, 5)), RxSchedulers.errorHandler, RxSchedulers.emptyAction)};
          subscriptions.addAll(task2Arr);
          return;
        }
        return;
      } else {
        // couponCode is assigned from the payload inside the call, so it updates even when the
        // code is blank; the button flag follows isNotBlank.
        Boolean allowed = CollectionUtils.isNotBlank(couponCode = (String) enumObjectEvent01.payload);
        emitIntentWithData(WalletCommand.ALLOW_ACTIVATE, allowed);
      }
    } else {
      finish2();
    }
  }

  /** The coupon top-up is over: only a successful one leaves the screen, as the wallet top-up does. */
  public final void onTopUpFinished() {
    // Boolean.TRUE.equals treats a null topUpSucceeded, which holds until a result is recorded, as
    // failure, so the screen stays open.
    if (Boolean.TRUE.equals(topUpSucceeded)) {
      finish2();
    }
  }
}
