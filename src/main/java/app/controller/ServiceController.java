/*
 * A MeasurementSession base that passes its order context and clock straight to the superclass
 * constructor.
 */
package app.controller;

import app.context.OrderContext;
import session.MeasurementSession;

public abstract class ServiceController extends MeasurementSession {
   public ServiceController(OrderContext orderContext, reactive.Clock scheduler) {
      super(orderContext, scheduler);
   }
}
