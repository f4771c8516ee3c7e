/*
 * Packs many small, unrelated conversions into one Function, with the kind fixed at construction
 * selecting the branch. Most branches read a lazily held view from a chat, pickup-time or
 * identity-code activity through kotlin Lazy.getValue. The others wrap values into entries,
 * inputs, validations or service items. ChatPresenter uses kind 0 for the message list and kind 1
 * for validation results, and ChatEventHandler uses kind 2 for the length check.
 */
package chat;

import kotlin.Lazy;

import bottomsheet.ActivityPresenter;
import app.api.ZoneTariff;
import app.async.AndroidListScreen;
import app.cards.CardValidation;
import cards.CreditCardsContract;
import app.events.InputType;
import app.events.InputValue;
import vx.PickupTimeHost;
import app.identity.IdentityHost;
import app.items.ItemHolder;
import app.phone.ValidationResult;
import tariff.TariffSection;
import app.keys2.TextKey;
import app.ui.binding.CodeField;
import app.ui.binding.DateTimePickerBinder;
import app.ui.binding.TextAppearanceBinder;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;
import app.ui.model.ServiceItems;
import app.util3.MapEntry;
import widget.SwitchAdapter;
import app.view.ValueView;

import com.lanviren.taxi.android.presentation.view.ChatActivity;
import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity;
import com.lanviren.taxi.customer.view.CustomerPickupTimeActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class ChatMapper implements Function {
   public final int kind;

   public ChatMapper(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object value) {
      switch(this.kind) {
      case 0:
         // The value is cast to ChatView and then to ChatActivity, so any other ChatView
         // implementation fails here with ClassCastException.
         return (AndroidListScreen)((Lazy)((ChatActivity)(ChatView)value).listScreen).getValue();
      case 1:
         // Returns null for any input; ChatPresenter maps validation results through this kind.
         return null;
      case 2:
         // messages longer than 300 characters are rejected
         return ((String)value).length() > 300;
      case 3:
         return ((ActivityPresenter)(PickupTimeHost)value).getContent();
      case 4:
         return (TextWidget)((Lazy)((CustomerPickupTimeActivity)(PickupTimeHost)value).titleWidget).getValue();
      case 5:
         return (TextWidget)((Lazy)((CustomerPickupTimeActivity)(PickupTimeHost)value).subtitleWidget).getValue();
      case 6:
         return (TextWidget)((Lazy)((CustomerPickupTimeActivity)(PickupTimeHost)value).hintWidget).getValue();
      case 7:
         return (DateTimePickerBinder)((Lazy)((CustomerPickupTimeActivity)(PickupTimeHost)value).timePicker).getValue();
      case 8:
         return (TextViewBinder)((Lazy)((CustomerPickupTimeActivity)(PickupTimeHost)value).confirmView).getValue();
      case 9:
         return (TextViewBinder)((Lazy)((CustomerPickupTimeActivity)(PickupTimeHost)value).cancelView).getValue();
      case 10: {
         Map.Entry entry = (Map.Entry)value;
         TextKey key = (TextKey)entry.getKey();
         List items = (List)entry.getValue();
         // Rebuilds a map entry as a MapEntry, with the key cast to TextKey and the value cast to
         // List.
         return new MapEntry(key, items);
      }
      case 11:
         // Each call returns a new empty LinkedList, so no two callers share one.
         return new LinkedList<>();
      case 12:
         return ((ItemHolder)value).value;
      // There are no branches for 13, 14 or 15, so those kinds reach the default branch and cast
      // the input to TariffSection.
      case 16:
         return ((CardValidation)value).validation;
      case 17:
         return null;
      case 18:
         return ((CardValidation)((MapEntry)value).key).validation;
      case 19:
         return new CardValidation((ValidationResult)value);
      case 20:
         return (TextViewBinder)((Lazy)((IdentityCodeActivity)(IdentityHost)value).titleView).getValue();
      case 21:
         return (TextAppearanceBinder)((Lazy)((IdentityCodeActivity)(IdentityHost)value).descriptionView).getValue();
      case 22:
         return (TextViewBinder)((Lazy)((IdentityCodeActivity)(IdentityHost)value).hintView).getValue();
      case 23:
         return (SwitchAdapter)((Lazy)((IdentityCodeActivity)(IdentityHost)value).optionSwitch).getValue();
      case 24:
         return (CodeField)((Lazy)((IdentityCodeActivity)(IdentityHost)value).codeField).getValue();
      case 25:
         return (TextViewBinder)((Lazy)((IdentityCodeActivity)(IdentityHost)value).actionView).getValue();
      case 26: {
         String text = (String)value;
         // Kinds 26 and 27 tag the same string with different input types: current password and
         // merge password.
         return new InputValue(InputType.INPUT_CURRENT_PASSWORD, text);
      }
      case 27: {
         String text = (String)value;
         return new InputValue(InputType.INPUT_MERGE_PASSWORD, text);
      }
      case 28: {
         List entries = ((ZoneTariff)value).accountTypes;
         // A null accountTypes list becomes a new empty ArrayList, so this branch never returns
         // null; a non-null list is returned itself.
         return entries == null ? new ArrayList<>() : entries;
      }
      default: {
         TariffSection section = (TariffSection)value;
         return new ServiceItems(section.tariff, section.fareInfos);
      }
      }
   }
}
