/*
 * Callbacks for the resend request NoCodeState builds, with kind picking the behaviour. As a
 * Mapper, apply passes delivery info straight through unless the channel is FLASH_CALL; then it
 * shows a call warning and waits for the first continue click before mapping. As a Consumer, kind
 * 1 marks the state busy on subscribe and every other kind reports an error as a verification
 * error.
 */
package app.screens;

import app.common.SharedCallbacks;
import app.controller.Controller;
import x50.Disposable;
import app.errors.VerificationError;
import app.events.VerificationCodeEvent;
import app.failures.VerificationFailedException;
import functions.Consumer;
import functions.Mapper;
import app.maybe.MaybeMap;
import app.message.ChannelType;
import reactive.Observable;
import app.data.RecipientInfo;

public final class CodeRequestCallback implements Mapper, Consumer {
   public final int kind;
   public final NoCodeState state;

   public CodeRequestCallback(NoCodeState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public void accept(Object value) {
      switch (this.kind) {
         case 1:
            {
               Disposable subscription = (Disposable) value;
               this.state.setBusy(true);
               return;
            }
         default:
            {
               Throwable error = (Throwable) value;
               Controller controller = this.state.controller;
               // A finished controller gets no intent, so errors arriving after the screen has
               // closed emit nothing.
               if (!controller.finished) {
                  boolean verificationFailed = error instanceof VerificationFailedException;
                  VerificationCodeEvent event = VerificationCodeEvent.SHOW_VERIFICATION_ERROR;
                  // VerificationFailedException maps to error code 11; any other Throwable maps to
                  // code 10.
                  if (verificationFailed) {
                     controller.emitIntentWithData(event, new VerificationError(11));
                  } else {
                     controller.emitIntentWithData(event, new VerificationError(10));
                  }
               }
               return;
            }
      }
   }

   @Override
   public Object apply(Object value) {
      RecipientInfo data = (RecipientInfo) value;
      VerificationCodeController controller = this.state.controller;
      if (data.channel == ChannelType.FLASH_CALL) {
         controller.emitIntent(VerificationCodeEvent.SHOW_CALL_WARNING);
         Observable firstSignal = controller.continueClicks.firstValue();
         SharedCallbacks mapper = new SharedCallbacks(data, 15);
         // The first continue click is mapped by SharedCallbacks kind 15 bound to data, so the
         // request goes on only after the user confirms.
         return com.bumptech.glide.d_2.o(new MaybeMap(firstSignal, mapper, 1));
      }
      return Observable.just(data);
   }
}
