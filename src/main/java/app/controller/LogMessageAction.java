/*
 * Supplies a log message on request through message(), with kind choosing the layout. Kind 0, the
 * one Controller.emitAction builds, names the ActionPayload class and the controller's describe().
 * Any other kind names an ActionEvent class and the session's simple class name.
 */
package app.controller;

import app.action.ActionEvent;
import action.ActionPayload;
import logging.LogMessage;
import app.logging.MessageSupplier;
import app.ui6.ListenerRegistry;
import app.util.Strings;
import session.MeasurementSession;

public final class LogMessageAction implements MessageSupplier {
   public final int kind;
   public final ListenerRegistry target;
   public final Object payload;

   public LogMessageAction(ListenerRegistry target, Object payload, int kind) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final LogMessage message() {
      // Kind 0 needs a Controller target and ActionPayload payload; other kinds need a
      // MeasurementSession and ActionEvent, or the casts fail.
      switch(this.kind) {
      case 0: {
         Controller controller = (Controller)this.target;
         ActionPayload action = (ActionPayload)this.payload;
         // The middle placeholder gets null here, while the intent layout passes an empty string.
         Object[] args = new Object[]{action.getClass().getSimpleName(), null, controller.describe()};
         return new LogMessage("Emit action: {}{}\n{}", args);
      }
      default: {
         MeasurementSession owner = (MeasurementSession)this.target;
         ActionEvent event = (ActionEvent)this.payload;
         String eventName = event.getClass().getSimpleName();
         String ownerName = owner.getClass().getSimpleName();
         // Anonymous classes have an empty simple name, so their toString is used instead.
         Object[] args = new Object[]{eventName, "", !Strings.hasText(ownerName) ? owner.toString() : ownerName};
         return new LogMessage("Emit intent: {}{}\n{}", args);
      }
      }
   }
}
