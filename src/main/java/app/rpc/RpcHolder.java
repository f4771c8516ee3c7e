/*
 * Prepares shared Scheduler values in a static initializer. It runs four InitTask callables
 * through AppUtils.fromCallable in the order 3, 0, 1, 2. Only the results of tasks 0 and 1 are
 * kept, as defaultSerializer and defaultDecoder.
 */
package app.rpc;

import account.CurrentUser;
import app.util2.AppUtils;
import io.reactivex.rxjava3.core.Scheduler;

public abstract class RpcHolder {
   public static final Scheduler defaultSerializer;
   public static final Scheduler defaultDecoder;

   static {
      AppUtils.fromCallable(new InitTask(3));
      defaultSerializer = AppUtils.fromCallable(new InitTask(0));
      defaultDecoder = AppUtils.fromCallable(new InitTask(1));
      int current = CurrentUser.value;
      AppUtils.fromCallable(new InitTask(2));
   }
}
