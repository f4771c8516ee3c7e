package app.dns2;

import fw.ActionDispatcher;
import app.presenter.PresenterHost;
import app.ui6.BindablePresenter;
import app.ui6.ObservableProperty;
import java.util.function.Function;

/**
 * Presenter with an items property; setItems pushes values through the property built from
 * itemMapper.
 */
public abstract class ListPresenter extends BindablePresenter {
   public final ObservableProperty items;

   public ListPresenter(PresenterHost host, Function function, Function itemMapper) {
      super((app.base.LifecycleHost) host, function);
      this.items = this.createProperty(new ActionDispatcher(itemMapper, 8));
   }

   public final void setItems(Object value) {
      this.items.update(value);
   }

   /** An icon is the item of an image view's presenter (the view shows it as its image). */
   public final void setIcon(Object icon) {
      setItems(icon);
   }
}
