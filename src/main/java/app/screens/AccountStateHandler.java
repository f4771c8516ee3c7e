/*
 * Routes values from the top-up screen's reactive streams back into a TopUpController, and the int
 * kind fixed at construction decides what each call does. accept handles consumer callbacks: it
 * shows or hides loading, selects a payment handler, stores the balance, card, amount or
 * confirmation on the controller, and emits TopUpCommand intents that show fees, balances or
 * provider accounts. apply handles mapping callbacks: it turns an Address2 into an observable
 * selection or lookup, or turns an optional balance into a Money. A kind with no case in the
 * method being called falls to that method's default branch.
 */
package app.screens;

import app.account.model.FawryAccountMessage;
import app.account.sync.DispatchAdapter;
import app.api.Handler2;
import app.message.Money;
import app.dispatch8.AssetLoader;
import app.dispatch8.ChannelLoader;
import app.dispatch8.ContentIndex;
import app.dispatch8.LookupIndex;
import app.dispatch9.TransitionHost;
import app.message.Address2;
import app.message.Currency2;
import network.settings.Ride;
import app.phone.NamedValue;
import app.phone.TopUpCommand;
import app.ride.RideFragment;
import functions.Callback;
import navigation.ObservableFactory;
import app.rx.ObservableFlatMap;
import functions.ValueConsumer;
import app.screen.args.ScreenArgs;
import app.supply.HostCallback;
import app.ui.suppliers.ProviderSupplier;
import ui.MessageFragment;

import com.google.android.gms.internal.measurement.e4_2;

import java.util.Optional;

public final class AccountStateHandler implements ValueConsumer, Callback {
   /**
    * Selects the branch in both accept and apply, and the same number does different work in each
    * method. For example, kind 8 has a case only in apply, and kind 9 has a case only in accept.
    */
   public final int kind;
   /**
    * The controller whose fields and methods every branch reads or writes; this handler keeps no
    * state of its own beyond kind and target.
    */
   public final TopUpController target;

   public AccountStateHandler(TopUpController target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * The type of value depends on kind (Optional, Money, RideFragment, MessageFragment, ScreenArgs
    * or an account message), and the cast throws ClassCastException when the stream supplies
    * something else.
    */
   @Override
   public void accept(Object value) {
      TopUpController target2;
      switch (this.kind) {
         case 0:
            target2 = this.target;
            target2.hideLoading();
            return;
         case 1:
            target2 = this.target;
            target2.showLoading();
            return;
         case 3:
            target2 = this.target;
            target2.selectHandler(Handler2.BY_MTN);
            return;
         case 5:
            target2 = this.target;
            target2.selectHandler(Handler2.BY_MPESA);
            return;
         case 6:
            target2 = this.target;
            // An empty Optional becomes null here, so SHOW_FEE can be emitted with null data.
            Optional fee = (Optional)value;
            target2.emitIntentWithData(TopUpCommand.SHOW_FEE, fee.orElse(null));
            return;
         case 9:
            target2 = this.target;
            app.message.Money balance = (app.message.Money)value;
            target2.emitIntentWithData(TopUpCommand.SHOW_BALANCE, balance);
            return;
         case 10:
            target2 = this.target;
            Optional balanceValue = (Optional)value;
            // Stores the balance without emitting any intent; an empty Optional clears it to null.
            target2.balance = (app.message.Money)balanceValue.orElse(null);
            return;
         case 11:
            target2 = this.target;
            // Takes the first matching saved card among the card gateways sorted for the current
            // payment method. topUpAmount is derived from that card's ride money, or set to null
            // when no card matches.
            target2.cardInfo = target2.cardSelection.findFirstMatch(target2.paymentState.gatewayConfig.getSortedGateways(Handler2.BY_CARD, target2.paymentState.method));
            target2.topUpAmount = target2.cardInfo != null ? e4_2.c((Money)((Ride)target2.cardInfo.ride).money) : null;
            // The card is emitted and loadFee and updateAmount run only after both cardInfo and
            // topUpAmount have been assigned above.
            target2.emitIntentWithData(TopUpCommand.SHOW_CARD, target2.cardInfo);
            target2.loadFee();
            target2.updateAmount();
            return;
         case 12: {
            target2 = this.target;
            Money amount = (Money)value;
            // Kinds 12 to 16, 20, 23 and 26 all pass the incoming Money through e4_2.c and store
            // the result in topUpAmount without emitting anything.
            target2.topUpAmount = e4_2.c(amount);
            return;
         }
         case 13: {
            target2 = this.target;
            Money amount = (Money)value;
            target2.topUpAmount = e4_2.c(amount);
            return;
         }
         case 14: {
            target2 = this.target;
            Money amount = (Money)value;
            target2.topUpAmount = e4_2.c(amount);
            return;
         }
         case 15: {
            target2 = this.target;
            Money amount = (Money)value;
            target2.topUpAmount = e4_2.c(amount);
            return;
         }
         case 16: {
            target2 = this.target;
            Money amount = (Money)value;
            target2.topUpAmount = e4_2.c(amount);
            return;
         }
         case 17:
            target2 = this.target;
            Optional confirmedValue = (Optional)value;
            // An empty Optional yields null, and null is treated like true. The screen finishes
            // unless the value is explicitly false, so Optional.of(false) is the only input that
            // keeps it open.
            target2.confirmed = (Boolean)confirmedValue.orElse(null);
            if (target2.confirmed == null || target2.confirmed) {
               target2.finish2();
            }
            return;
         case 19:
            target2 = this.target;
            RideFragment fragment = (RideFragment)value;
            target2.emitIntentWithData(TopUpCommand.SHOW_PIX_ACCOUNT, fragment.contact);
            return;
         case 20: {
            target2 = this.target;
            Money amount = (Money)value;
            target2.topUpAmount = e4_2.c(amount);
            return;
         }
         case 22:
            target2 = this.target;
            MessageFragment message = (MessageFragment)value;
            target2.emitIntentWithData(TopUpCommand.SHOW_FAWRY_ACCOUNT, message.message);
            return;
         case 23: {
            target2 = this.target;
            Money amount = (Money)value;
            target2.topUpAmount = e4_2.c(amount);
            return;
         }
         case 25:
            target2 = this.target;
            ScreenArgs args = (ScreenArgs)value;
            // Pairs the handler taken from the args' ride with fourthValue into one NamedValue
            // before emitting it.
            target2.emitIntentWithData(TopUpCommand.SHOW_FLOCASH_ACCOUNT, new NamedValue((Handler2)((Ride)args.ride).handler, args.fourthValue));
            return;
         case 26: {
            target2 = this.target;
            Money amount = (Money)value;
            target2.topUpAmount = e4_2.c(amount);
            return;
         }
         // Every kind without a case above lands here, including kinds that only apply handles,
         // and the value is cast to an account message.
         default:
            target2 = this.target;
            FawryAccountMessage account = (FawryAccountMessage)value;
            target2.emitIntentWithData(TopUpCommand.SHOW_SMARTRAHAL_ACCOUNT, account.accountName);
      }
   }

   /**
    * Most kinds expect an Address2. Kind 8 instead expects an Optional balance and returns a
    * Money, not an observable.
    */
   @Override
   public Object apply(Object object) {
      TopUpController target3;
      Address2 id3;
      switch (this.kind) {
         case 2:
            target3 = this.target;
            id3 = (Address2)object;
            // Kinds 2, 4 and 7 differ only in the Handler2 constant passed to observeSelection.
            return target3.transitions.observeSelection(target3, id3, Handler2.BY_MTN);
         case 4:
            target3 = this.target;
            id3 = (Address2)object;
            return target3.transitions.observeSelection(target3, id3, Handler2.BY_MPESA);
         case 7:
            target3 = this.target;
            id3 = (Address2)object;
            return target3.transitions.observeSelection(target3, id3, Handler2.BY_ORANGE_MONEY);
         case 8:
            Optional balanceValue = (Optional)object;
            // A missing balance becomes a zero amount in the payment method's currency. For
            // example, with an empty Optional and no method set, the result is Money(0, null).
            return (app.message.Money)balanceValue.orElse(
               new app.message.Money(0L, this.target.paymentState.method != null ? Currency2.fromCode(this.target.paymentState.method.code) : null)
            );
         case 18:
            id3 = (Address2)object;
            // Kinds 18, 21, 24 and 27 forward the address to a lookup held on the controller. Kind
            // 27 reads the holder's instance field, while the other three read its delegate.
            return ((ContentIndex)this.target.contentIndex.delegate).lookup(id3);
         case 21:
            id3 = (Address2)object;
            return ((AssetLoader)this.target.assetLoader.delegate).find(id3);
         case 24:
            id3 = (Address2)object;
            return ((ChannelLoader)this.target.channelLoader.delegate).find(id3);
         case 27:
            id3 = (Address2)object;
            return ((LookupIndex)this.target.lookupIndex.instance).lookup(id3);
         default:
            target3 = this.target;
            id3 = (Address2)object;
            // Default path: the host's factory builds an observable from ProviderSupplier mode 1
            // and HostCallback 15, the result is flat-mapped with DispatchAdapter(21), and it is
            // passed to d_2.o.
            TransitionHost host = target3.transitions;
            return com.bumptech.glide.d_2.o(
               new ObservableFlatMap(
                  ((ObservableFactory)host.factory).create(target3, new ProviderSupplier(host, id3, 1), new HostCallback(host, 15)), new DispatchAdapter(21), 0
               )
            );
      }
   }
}
