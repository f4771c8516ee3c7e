package app.controller;

import app.order.OrderContext;
import session.MeasurementSession;

/**
 * A MeasurementSession that only passes its constructor arguments through.
 */
public abstract class ServiceController extends MeasurementSession {
   public ServiceController(OrderContext orderContext, w50.s_2 scheduler) {
      super(orderContext, scheduler);
   }
}
