/*
 * Consumes stream results for MenuPresenter's list menu. Kind 0 maps each loaded element through
 * CaseFunction and shows the items under a back icon and the settings title; any other kind
 * finishes the presenter when it receives true.
 */
package app.screens;

import app.function.CaseFunction;
import app.model.value.ConfigValue;
import functions.ValueConsumer;
import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;

public final class ListLoadHandler implements ValueConsumer {
   public final int kind;
   public final MenuPresenter owner;

   public ListLoadHandler(MenuPresenter owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void accept(Object value) {
      MenuPresenter presenter;
      if (this.kind != 0) {
         presenter = this.owner;
         Boolean finished = (Boolean)value;
         // The value is unboxed here, so false leaves the screen open and null throws
         // NullPointerException.
         if (finished) {
            presenter.finish2();
         }

      } else {
         // Each element of the collection is converted with CaseFunction(owner, 3) before it is
         // shown.
         ArrayList items = CollectionUtils.mapAll((Collection)value, new CaseFunction(this.owner, 3));
         presenter = this.owner;
         presenter.showConfig(
            new ConfigValue(
               presenter.icons.getIcon("ARROW_LEFT"),
               true,
               presenter.localizedStrings.getBackLabel(),
               false,
               presenter.localizedStrings.getSettingsTitle(),
               null,
               items
            )
         );
      }
   }
}
