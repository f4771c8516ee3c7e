/*
 * Maps a list emitted inside the top-up chain to an Observable that opens a list screen for a
 * result through the presenter's TransitionHost, then transforms that result. The kind fixed at
 * construction picks the screen code and the transform steps. WalletTopUpCallback builds kind 0
 * for resolveSubscriptions and kind 1 for filterWallets, so this mapper runs in the middle of that
 * chain and reads walletService when it is applied.
 */
package app.wallet;

import java.util.List;
import java.util.function.Function;

import app.dispatch9.ActivityNavigationConsumer;
import app.dispatch9.ListTransitionFactory;
import app.dispatch9.TransitionHost;

import app.eta.state.EtaStateFunctions;

import navigation.ObservableFactory;

import reactive.Observable;

import streams.FlatMappedStream;

import transforms.MappedStream;

public final class WalletItemListMapper implements Function {

    public final int kind;
    public final WalletPresenter presenter;

    public WalletItemListMapper(WalletPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object t) {
        List list = (List) t;
        // Kind 0 uses screen code 2 and one flat-map with EtaStateFunctions(7). Any other kind
        // uses code 1, flat-maps with EtaStateFunctions(6), then adds a mapping step with
        // EtaStateFunctions(24).
        switch (kind) {
            case 0: {
                TransitionHost host = presenter.walletService;
                Observable opened = ((ObservableFactory) host.navigator).openForResult(presenter,
                        new ListTransitionFactory(host, list, 2), new ActivityNavigationConsumer(host, 2));
                return com.bumptech.glide.d_2.o(new FlatMappedStream(opened, new EtaStateFunctions(7), 0));
            }
            default: {
                TransitionHost host = presenter.walletService;
                Observable opened = ((ObservableFactory) host.navigator).openForResult(presenter,
                        new ListTransitionFactory(host, list, 1), new ActivityNavigationConsumer(host, 1));
                Observable flattened = com.bumptech.glide.d_2.o(new FlatMappedStream(opened, new EtaStateFunctions(6), 0));
                return com.bumptech.glide.d_2.o(new MappedStream(flattened, new EtaStateFunctions(24), 1));
            }
        }
    }

}
