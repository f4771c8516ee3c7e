/*
 * ListPresenter base whose item mapper is StateMapper(8) for a BaseSessionHost and StateMapper(3)
 * for a PresenterHost.
 */
package app.dns2;

import app.presenter.PresenterHost;
import java.util.function.Function;
import mapping.StateMapper;
import session.BaseSessionHost;

public abstract class PresenterBase extends ListPresenter {
   public PresenterBase(BaseSessionHost host, Function function) {
      super(host, function, new StateMapper(8));
   }

   public PresenterBase(PresenterHost host, Function function) {
      super(host, function, new StateMapper(3));
   }
}
