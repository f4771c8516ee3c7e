/*
 * Base for the screen where the user types a verification code sent to target; subclasses supply
 * verifyCode. The constructor derives the delivery type from the channel, sets the code length,
 * emits the initial code and picks the first state. After that, the current state receives resend,
 * input, busy and exit calls, and setState always exits the old state before entering the new one.
 * scheduleResend picks NoCodeState once resending is allowed and RetryCountdownState while a wait
 * remains; codeResultHandler and continueClicks are shared with those states' request chains.
 */
package app.screens;

import app.api.EmailVerificationResult;
import api.TermsLinks;

import app.action.ActionEvent;
import action.ActionPayload;
import app.actions.VerificationCodeAction;
import app.actions.VerificationCodeActionType;
import app.callbacks.EventFactories;
import app.codeentry.CodeEntryPresenter;
import app.common.SharedCallbacks;
import app.controller.ViewController;
import app.events.CodeAlreadySentInfo;
import app.events.CodeMessage;
import app.events.CodeValue;
import app.events.VerificationCodeEvent;
import app.holder.ValueHolder;
import app.message.ContactType;
import app.message.ChannelType;
import app.tasks.ComponentHolder;
import app.data2.MainThreadHandler;
import app.text2.TextPair;
import session.MeasurementSession;
import app.requests.CodeRequester;
import services.AppServices;
import app.signal.Signal;
import app.streams.Stream2;
import app.support.DelegatingHandler;
import app.transition.TransitionType;
import reactive.Clock;
import app.util.StringChecks;
import app.data.RecipientInfo;
import app.data.TypedValue2;

public abstract class VerificationCodeController extends ViewController {
   public CodeEntryPresenter codePresenter;
   public String enteredCode;
   public CodeRequester codeRequester;
   public DelegatingHandler termsRepository;
   public final Stream2 continueClicks = new Stream2();
   /**
    * Initial state, replaced by scheduleResend in the constructor, so it receives the first exit
    * call.
    */
   public DelegatingHandler state = new DelegatingHandler(this, 28);
   /**
    * NoCodeState passes it as the success consumer of its resend chain.
    */
   public final SharedCallbacks codeResultHandler = new SharedCallbacks(this, 14);
   /**
    * 1, 2 or 3 from deliveryTypeOf, passed on to CodeAlreadySentInfo and CodeMessage.
    */
   public int deliveryType;
   public final TypedValue2 target;
   public TransitionType forwardTransition;
   public TransitionType backTransition;
   public final String source;
   public final Clock clock;
   public final MainThreadHandler handler;
   /**
    * Stays 0 until the constructor sees a nonzero count.
    */
   public int codeLength;
   // Set when the flow comes back to this screen (AuthStep.onResume).
   public boolean restored;

   public final void setRestored(boolean restored) {
      this.restored = restored;
   }

   public VerificationCodeController(ComponentHolder context, String source, TypedValue2 target, RecipientInfo data, TransitionType forwardTransition, TransitionType backTransition) {
      super(context);
      this.deliveryType = deliveryTypeOf(data);
      this.target = target;
      this.forwardTransition = forwardTransition;
      this.backTransition = backTransition;
      this.source = source;
      this.clock = app.rx.RxSchedulers.MAIN;
      this.handler = this.viewContainer;
      this.argumentFactory = new EventFactories(24);
      // Only an ALREADY_SENT result tells the view that a code was sent before, with its start
      // time.
      if (data.type == EmailVerificationResult.ALREADY_SENT) {
         CodeAlreadySentInfo alreadySentInfo = new CodeAlreadySentInfo(target.kind, this.deliveryType, data.startTime);
         this.emitIntentWithData(VerificationCodeEvent.NOTIFY_CODE_ALREADY_SENT, alreadySentInfo);
      }
      int length = data.count;
      VerificationCodeEvent setCode = VerificationCodeEvent.SET_CODE;
      // Example: count 6 with codeLength 0 stores 6 and emits SET_CODE, and the unconditional emit
      // below repeats it; count 0 keeps the length and only the second emit happens.
      if (length != 0 && this.codeLength != length) {
         this.codeLength = length;
         this.emitIntentWithData(setCode, new CodeValue(this.enteredCode, length));
      }
      this.emitIntentWithData(setCode, new CodeValue(this.enteredCode, this.codeLength));
      // Runs last, so the first state is entered after the code intents have gone out.
      this.scheduleResend(data);
   }

   /**
    * Maps channel ordinals to delivery types: 0 and 4 give 1, 1 and 3 give 2, 2 gives 3; a null
    * channel or any other ordinal throws IllegalArgumentException.
    */
   public static int deliveryTypeOf(RecipientInfo data) {
      ChannelType channel = data.channel;
      if (channel != null) {
         int ordinal = channel.ordinal();
         if (ordinal == 0) {
            return 1;
         }
         if (ordinal == 1) {
            return 2;
         }
         if (ordinal == 2) {
            return 3;
         }
         if (ordinal == 3) {
            return 2;
         }
         if (ordinal == 4) {
            return 1;
         }
      }
      throw new IllegalArgumentException("This controller should be shown only when VerificationCodeData.deliveryChannelType is not null, but "
            .concat(String.valueOf(data)));
   }

   @Override
   public final void subscribeToEvents() {
      super.subscribeToEvents();
      // The message is sent again on each subscribe, after the superclass has subscribed.
      this.updateMessage();
   }

   /**
    * An explicit transition wins; null falls back to right-to-left going forward and left-to-right
    * going back.
    */
   public final void applyTransition(boolean forward) {
      if (forward) {
         TransitionType transition = this.forwardTransition;
         if (transition != null) {
            this.layoutDirection = transition;
         } else {
            this.layoutDirection = TransitionType.RIGHT_TO_LEFT;
         }
      } else {
         TransitionType transition = this.backTransition;
         if (transition != null) {
            this.layoutDirection = transition;
         } else {
            this.layoutDirection = TransitionType.LEFT_TO_RIGHT;
         }
      }
   }

   /**
    * The old state exits before the field changes, so work it scheduled, such as the countdown's
    * delayed callback, is cancelled before the next state enters.
    */
   public final void setState(DelegatingHandler next) {
      this.state.exit();
      this.state = next;
      next.enter();
   }

   public final void setBusy(boolean busy) {
      this.state.setBusy(busy);
   }

   public final void updateMessage() {
      TypedValue2 target = this.target;
      ContactType contactType = target.kind;
      String value = target.label;
      TextPair parsed;
      // For phone targets the label is parsed as an international number, with ValueHolder(8,
      // label, false) used when parsing fails; other targets pass the raw label with length -1.
      CodeMessage message = contactType == ContactType.PHONE
            ? new CodeMessage(this.deliveryType, this.codeLength, (parsed = new app.phone.PhoneNumbers(this.host.getAnalytics()).parseInternational(value)) == null ? new ValueHolder(8, value, false) : parsed, null)
            : new CodeMessage(this.deliveryType, -1, null, value);
      this.emitIntentWithData(VerificationCodeEvent.SET_MESSAGE, message);
   }

   public final void scheduleResend(RecipientInfo data) {
      long retryAt = data.endTime;
      long remaining = retryAt - this.clock.now();
      // A retryAt of 0 or less always gives RetryCountdownState; otherwise NoCodeState is chosen
      // once the clamped time left is zero. Example: retryAt 5000 at now 6000 leaves -1000,
      // clamped to 0, so NoCodeState.
      this.setState(retryAt > 0L && (remaining <= 0L ? 0L : remaining) <= 0L ? new NoCodeState(this) : new RetryCountdownState(this, retryAt));
   }

   @Override
   public void onAction(ActionEvent action) {
      ActionPayload typedAction = (VerificationCodeAction) action;
      int ordinal = ((VerificationCodeActionType) typedAction.type).ordinal();
      // Ordinals: 0 back, 1 continue click, 2 and 4 resend, 3 terms page, 5 code input.
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal == 3) {
                  TermsLinks links = this.termsRepository.termsLinks();
                  // A fixed terms page is used when the configured terms URL is empty.
                  String url = StringChecks.isNotEmpty(links.termsUrl) ? links.termsUrl : "https://app.example/terms-and-conditions";
                  this.emitIntentWithData(VerificationCodeEvent.SHOW_WEB_PAGE, url);
                  return;
               }
               if (ordinal != 4) {
                  if (ordinal != 5) {
                     return;
                  }
                  // The state hears of every edit before the digits are checked.
                  this.state.onInputChanged();
                  String code = StringChecks.digitsOrNull((String) typedAction.payload);
                  if (code != null) {
                     int length = code.length();
                     int expectedLength = this.codeLength;
                     // Example: 8 digits with code length 6 keep the last 6, and the trimmed code
                     // is sent back to the view.
                     if (length > expectedLength) {
                        // keep only the last digits that fit the expected code length
                        code = code.substring(length - expectedLength);
                        length = code.length();
                        CodeValue codeValue = new CodeValue(code, this.codeLength);
                        this.emitIntentWithData(VerificationCodeEvent.SET_CODE, codeValue);
                     }
                     this.enteredCode = code;
                     // A full-length code marks the state busy and goes straight to verifyCode;
                     // shorter input only updates enteredCode.
                     if (length == this.codeLength) {
                        this.setBusy(true);
                        this.verifyCode(code);
                        return;
                     }
                     return;
                  }
                  // Input with no digits clears the stored code.
                  this.enteredCode = null;
                  return;
               }
            }
            // Ordinals 2 and 4 both end up here.
            this.state.resend();
            return;
         }
         // Releases any chain waiting on the first continue click, such as the flash-call warning
         // in CodeRequestCallback.
         this.continueClicks.onNext(Signal.INSTANCE);
         return;
      }
      DelegatingHandler currentState = this.state;
      // Back is ignored while verifying; otherwise the back transition is forced to left-to-right
      // before the screen closes.
      if (!(currentState instanceof VerifyingState)) {
         this.backTransition = TransitionType.LEFT_TO_RIGHT;
         this.applyTransition(false);
         this.finish2();
      }
   }

   @Override
   public final MeasurementSession createController() {
      // The presenter is attached to this controller before it is returned.
      this.codePresenter.attach(this);
      return this.codePresenter;
   }

   @Override
   public void onFinishInternal() {
      super.onFinishInternal();
      // Exiting the current state on finish cancels its pending work, such as a posted retry
      // callback.
      this.state.exit();
   }

   public abstract void verifyCode(String code);
}
