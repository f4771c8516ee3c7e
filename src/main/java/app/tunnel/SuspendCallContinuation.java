/*
 * Holds the saved state of one suspended call, namely its session, transport, completion flag,
 * last result and resume label. When resumed, invokeSuspend records the outcome and calls e4_2.t
 * again, passing this continuation so that state carries across the suspension.
 */
package app.tunnel;

import com.google.android.gms.internal.measurement.e4_2;

import kotlin.coroutines.Continuation;
import app.user.Session;
import transports.Transport;

public final class SuspendCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public Session session;
   public Transport transport;
   public boolean completed;

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Setting the top bit marks this object as a resumption while the low bits keep the resume
      // point.
      this.label |= Integer.MIN_VALUE;
      return e4_2.t(null, false, null, this);
   }

   public SuspendCallContinuation(Continuation completion) {
      super(completion);
   }
}
