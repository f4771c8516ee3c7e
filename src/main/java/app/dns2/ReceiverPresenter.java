/*
 * ListPresenter with StateMapper(4) for items, adding an adapterState property built with
 * ViewUpdater kind 6, the ImageValueWidget image setter.
 */
package app.dns2;

import app.presenter.PresenterHost;
import app.ui6.ObservableProperty;
import java.util.function.Function;
import mapping.StateMapper;

public class ReceiverPresenter extends ListPresenter {
   public final ObservableProperty adapterState;

   public ReceiverPresenter(PresenterHost host, Function function) {
      super(host, function, new StateMapper(4));
      this.adapterState = this.createProperty(new ViewUpdater(6));
   }
}
