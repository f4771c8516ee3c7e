/*
 * Maps a list to an observable built by the wallet's TransitionHost. The host's source, cast to
 * ObservableFactory, creates the stream from the owning presenter, a SlideFadeFactory over the
 * list and a CustomerScreenNavigator. The result is then passed through EtaStateFunctions stages.
 * The opcode chooses the factory mode, the navigator mode and the stages applied.
 */
package app.presenters;

import app.eta.state.EtaStateFunctions;
import reactive.Observable;
import app.dispatch9.CustomerScreenNavigator;
import app.dispatch9.SlideFadeFactory;
import app.dispatch9.TransitionHost;
import app.sources.SourceMapper;
import d60.b_2;
import navigation.ObservableFactory;

import java.util.List;
import java.util.function.Function;

public final class ListLoaderFunction
implements Function {
    public final WalletPresenter owner;
    public final int opcode;
    public ListLoaderFunction(WalletPresenter walletPresenter, int opcode) {
        this.opcode = opcode;
        this.owner = walletPresenter;
    }

    @Override
    public final Object apply(Object object) {
        // The input must be a List for both branches; any other type throws ClassCastException
        // before the opcode is checked.
        List list = (List)object;
        switch (this.opcode) {
            default: {
                // Non-zero opcodes use factory mode 0 and navigator 13. They then apply
                // EtaStateFunctions 20 through b_2 and EtaStateFunctions 24 through SourceMapper.
                TransitionHost transitionHost = this.owner.walletInteractor;
                transitionHost.getClass();
                SlideFadeFactory slideFadeFactory = new SlideFadeFactory(transitionHost, list, 0);
                CustomerScreenNavigator navigator = new CustomerScreenNavigator(transitionHost, 13);
                Observable observable = ((ObservableFactory)transitionHost.source).create(this.owner, slideFadeFactory, navigator);
                EtaStateFunctions etaStateFunctions = new EtaStateFunctions(20);
                observable.getClass();
                Observable mapped = com.bumptech.glide.d_2.o(new b_2(observable, etaStateFunctions, 0));
                EtaStateFunctions etaStateFunctions2 = new EtaStateFunctions(24);
                mapped.getClass();
                SourceMapper sourceMapper = new SourceMapper(mapped, etaStateFunctions2, 1);
                return com.bumptech.glide.d_2.o(sourceMapper);
            }
            case 0: 
        }
        TransitionHost transitionHost = this.owner.walletInteractor;
        transitionHost.getClass();
        // Opcode 0 uses factory mode 7, navigator 17 and EtaStateFunctions 21, with a single
        // b_2 and no SourceMapper.
        SlideFadeFactory slideFadeFactory = new SlideFadeFactory(transitionHost, list, 7);
        CustomerScreenNavigator navigator = new CustomerScreenNavigator(transitionHost, 17);
        Observable observable = ((ObservableFactory)transitionHost.source).create(this.owner, slideFadeFactory, navigator);
        EtaStateFunctions etaStateFunctions = new EtaStateFunctions(21);
        observable.getClass();
        b_2 maybeStep = new b_2(observable, etaStateFunctions, 0);
        return com.bumptech.glide.d_2.o(maybeStep);
    }
}
