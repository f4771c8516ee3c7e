/*
 * Supplies a value chosen by a fixed kind. Most kinds give a UI event paired with an action and an
 * optional argument. A few give plain message strings, a new list, or the current time. Each get
 * call builds a new object.
 */
package app.order4;

import app.actions.AccountAction;
import app.actions.AccountEvent;
import app.actions.DialogAction;
import app.actions.DialogEvent;
import app.actions.ProfileAction;
import app.actions.ProfileEvent;
import app.actions.ScreenAction;
import app.actions.ScreenEvent;
import app.actions.ThreeDsAction;
import app.actions.ThreeDsEvent;
import app.controller.ImageSource;
import app.core.NoValue;
import app.event.OrderFlowAction;
import app.event.OrderFlowEvent;

import java.util.LinkedList;
import java.util.function.Supplier;

public final class EventFactory implements Supplier {
   public final int kind;

   public EventFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object get() {
      // Several kinds give equal events: 9, 10, 11 and 13 all give the account EXIT event, 20 and
      // 24 give the camera image event, and 21 and 25 give the gallery one.
      switch(this.kind) {
         case 0:
            return new OrderFlowEvent(OrderFlowAction.ADD_STOP, null);
         case 1:
            return new OrderFlowEvent(OrderFlowAction.CHOOSE_TIME, null);
         case 2:
            return new OrderFlowEvent(OrderFlowAction.ADD_CARD_AND_CONFIRM_ORDER, null);
         case 3:
            return new ThreeDsEvent(ThreeDsAction.CANCEL_3DS, null);
         case 4:
            return new ScreenEvent(ScreenAction.EXIT, null);
         // Kinds 5 to 7 return plain strings, not events, so callers must not cast every result to
         // an event type.
         case 5:
            return "Exception during Disconnect of connection loop of actor.";
         case 6:
            return "Exception in handling actor onActivityCRx.";
         case 7:
            return "Exception on Pong message handling.";
         case 8:
            return new AccountEvent(AccountAction.CALL_WARNING_ACCEPTED, null);
         case 9:
            return new AccountEvent(AccountAction.EXIT, null);
         case 10:
            return new AccountEvent(AccountAction.EXIT, null);
         case 11:
            return new AccountEvent(AccountAction.EXIT, null);
         case 12:
            return new AccountEvent(AccountAction.AGREE_TO_MERGE, null);
         case 13:
            return new AccountEvent(AccountAction.EXIT, null);
         // A new empty LinkedList is returned on every call, so callers never share one.
         case 14:
            return new LinkedList();
         case 15:
            return com.bumptech.glide.d_2.n(NoValue.INSTANCE);
         case 16:
            return new DialogEvent(DialogAction.CLOSE_DIALOG, null);
         // The time is boxed as a Long holding milliseconds since the epoch, read at the moment
         // get runs.
         case 17:
            return System.currentTimeMillis();
         case 18:
            return new ProfileEvent(ProfileAction.LOGOUT_CONFIRMED, null);
         case 19:
            return new ProfileEvent(ProfileAction.SHOW_PRIVACY_POLICY, null);
         // Only the image events carry an argument, which is the image source. The other events
         // pass null.
         case 20:
            return new ProfileEvent(ProfileAction.OBTAIN_IMAGE, ImageSource.CAMERA);
         case 21:
            return new ProfileEvent(ProfileAction.OBTAIN_IMAGE, ImageSource.GALLERY);
         case 22:
            return new ProfileEvent(ProfileAction.GOTO_APP_SETTINGS, null);
         case 23:
            return new ProfileEvent(ProfileAction.SHOW_DOCUMENT_IMAGE, null);
         case 24:
            return new ProfileEvent(ProfileAction.OBTAIN_IMAGE, ImageSource.CAMERA);
         case 25:
            return new ProfileEvent(ProfileAction.OBTAIN_IMAGE, ImageSource.GALLERY);
         case 26:
            return new ProfileEvent(ProfileAction.DELETE_DOCUMENT, null);
         // Every kind outside 0 to 26, including negative ones, gives the personal-data consent
         // event.
         default:
            return new ProfileEvent(ProfileAction.CONFIRM_PERSONAL_DATA_CONSENT, null);
      }
   }
}
