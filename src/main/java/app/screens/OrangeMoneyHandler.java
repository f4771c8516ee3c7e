/*
 * Serves TopUpController as either a consumer or a mapping function, depending on kind. As a
 * consumer, kind 0 selects a fixed Handler2 constant and any other kind resets the controller. As
 * a mapping function, it turns an Address2 into an observable built by the controller's
 * TransitionHost. Kind 1 uses ProviderSupplier mode 0, HostCallback 14 and DispatchAdapter 20,
 * while other kinds use mode 2, HostCallback 20 and DispatchAdapter 22.
 */
package app.screens;

import app.account.sync.DispatchAdapter;
import app.api.Handler2;
import app.dispatch9.TransitionHost;
import app.message.Address2;
import functions.Callback;
import reactive.Observable;
import navigation.ObservableFactory;
import app.rx.ObservableFlatMap;
import functions.ValueConsumer;
import app.supply.HostCallback;
import app.ui.suppliers.ProviderSupplier;

public final class OrangeMoneyHandler implements ValueConsumer, Callback
{
    public final int kind;
    public final TopUpController owner;

    @Override
    public final void accept(Object object)
    {
        int kind = this.kind;

        if (kind == 0) {
            this.owner.selectHandler(Handler2.BY_ORANGE_MONEY);
        } else {
            // Every non-zero kind resets the controller and ignores the value it receives.
            this.owner.reset();
        }
    }

    @Override
    public final Object apply(Object value)
    {
        TopUpController owner = this.owner;
        Address2 address = (Address2) value;
        TransitionHost host = owner.transitions;

        // Only kind 1 takes this path; every other kind, including 0, uses the branch below.
        if (this.kind == 1) {
            Observable provider = ((ObservableFactory) host.factory).create(owner, new ProviderSupplier(host, address, 0), new HostCallback(host, 14));
            // The flat-mapped stream is passed through d_2.o before it is returned.
            Observable result = com.bumptech.glide.d_2.o(new ObservableFlatMap(provider, new DispatchAdapter(20), 0));

            return result;
        }

        Observable provider = ((ObservableFactory) host.factory).create(owner, new ProviderSupplier(host, address, 2), new HostCallback(host, 20));
        Observable result = com.bumptech.glide.d_2.o(new ObservableFlatMap(provider, new DispatchAdapter(22), 0));

        return result;
    }

    public OrangeMoneyHandler(TopUpController owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }
}
