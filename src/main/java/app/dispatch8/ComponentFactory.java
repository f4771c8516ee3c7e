/*
 * Builds one of twelve classes on demand, chosen by the kind fixed at construction. Each get()
 * call reads the providers in the order first, second, third. It casts their results to the types
 * that kind expects and constructs a new instance, so repeated calls give separate objects and
 * query the providers again each time. Nine of the twelve branches take a ServiceModule, a store
 * and a SubjectProvider. Kinds 6, 9 and 10 take other first or second inputs.
 */
package app.dispatch8;

import app.account.sync.AccountController;

import app.account.sync.EventHub;

import app.account.sync.StateHolder;

import app.di.ServiceProvider;

import app.function.AccountStore;

import app.function.MessageFragmentStore;

import app.function.ScreenArgsStore;

import app.function.ItemStore;

import app.function.CardIndex;

import app.function.ItemStore;

import app.function.ArgumentFragmentStore;

import app.function.PayGateFragmentStore;

import app.function.RideStore;

import store.EntryStore;

import app.function.PayGateFragmentStore;

import app.inject.Provider;

import app.inject.ProviderSupplier;

import app.inject.ProviderSupplier;

import app.services.ServiceModule;

import app.sync.SubjectProvider;

import cache.MonthIndex;

public final class ComponentFactory implements Provider {

    public final ProviderSupplier second;
    public final ServiceProvider third;
    public final ProviderSupplier first;
    /**
     * Selects the branch in get(). Values 0 to 10 each map to one class, and any other value,
     * including negatives, falls to the default RecordLoader branch.
     */
    public final int kind;

    /**
     * Arguments arrive as first, second, third, kind, which differs from the field order. The
     * third supplier's get() result is cast to SubjectProvider in every branch.
     */
    public ComponentFactory(ProviderSupplier first,ProviderSupplier second,ServiceProvider third,int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object get() {
            // No branch caches its result. A supplier that returns an object of a type other than
            // the one the chosen kind casts to makes get() throw ClassCastException.
            switch(this.kind) {
                case 0: {
                    // Example: with kind 0, first must yield a ServiceModule and second an
                    // ItemStore, and the result is a new SessionLoader that subscribes its streams
                    // as it is constructed.
                    ServiceModule config = (ServiceModule) this.first.get();
                    ItemStore store = (ItemStore) this.second.get();
                    SubjectProvider subjects = (SubjectProvider) this.third.get();
                    return new SessionLoader(config, store, subjects);
                }
                case 1: {
                    ServiceModule config = (ServiceModule) this.first.get();
                    CardIndex store = (CardIndex) this.second.get();
                    SubjectProvider subjects = (SubjectProvider) this.third.get();
                    return new GroupCache(config, store, subjects);
                }
                case 2: {
                    ServiceModule config = (ServiceModule) this.first.get();
                    ArgumentFragmentStore store = (ArgumentFragmentStore) this.second.get();
                    SubjectProvider subjects = (SubjectProvider) this.third.get();
                    return new ProfileLoader(config, store, subjects);
                }
                case 3: {
                    ServiceModule config = (ServiceModule) this.first.get();
                    MessageFragmentStore store = (MessageFragmentStore) this.second.get();
                    SubjectProvider subjects = (SubjectProvider) this.third.get();
                    return new AssetLoader(config, store, subjects);
                }
                case 4: {
                    ServiceModule config = (ServiceModule) this.first.get();
                    ScreenArgsStore store = (ScreenArgsStore) this.second.get();
                    SubjectProvider subjects = (SubjectProvider) this.third.get();
                    return new ChannelLoader(config, store, subjects);
                }
                case 5: {
                    ServiceModule config = (ServiceModule) this.first.get();
                    PayGateFragmentStore store = (PayGateFragmentStore) this.second.get();
                    SubjectProvider subjects = (SubjectProvider) this.third.get();
                    return new StateLoader(config, store, subjects);
                }
                // Kind 6 differs from the session pattern: first gives a EntryStore and second an
                // AccountController.
                case 6: {
                    EntryStore provider = (EntryStore) this.first.get();
                    AccountController monitor = (AccountController) this.second.get();
                    SubjectProvider subjects = (SubjectProvider) this.third.get();
                    return new SourceBinder(provider, monitor, subjects);
                }
                case 7: {
                    ServiceModule config = (ServiceModule) this.first.get();
                    RideStore store = (RideStore) this.second.get();
                    SubjectProvider subjects = (SubjectProvider) this.third.get();
                    return new ContentIndex(config, store, subjects);
                }
                case 8: {
                    ServiceModule config = (ServiceModule) this.first.get();
                    AccountStore store = (AccountStore) this.second.get();
                    SubjectProvider subjects = (SubjectProvider) this.third.get();
                    return new LookupIndex(config, store, subjects);
                }
                // Kind 9 takes a StateHolder and a MonthIndex instead of a ServiceModule and a
                // store.
                case 9: {
                    StateHolder monitor = (StateHolder) this.first.get();
                    MonthIndex store = (MonthIndex) this.second.get();
                    SubjectProvider subjects = (SubjectProvider) this.third.get();
                    return new FeedCoordinator(monitor, store, subjects);
                }
                case 10: {
                    // Kind 10 takes an EventHub from first where most kinds take a ServiceModule,
                    // and it reads the same ItemStore type as kind 0.
                    EventHub config = (EventHub) this.first.get();
                    ItemStore store = (ItemStore) this.second.get();
                    SubjectProvider subjects = (SubjectProvider) this.third.get();
                    return new ItemCache(config, store, subjects);
                }
                // Reached for any kind outside 0 to 10, for example 11 or -1, and builds a
                // RecordLoader.
                default: {
                    ServiceModule config = (ServiceModule) this.first.get();
                    app.function.WrappedFragmentStore store = (app.function.WrappedFragmentStore) this.second.get();
                    SubjectProvider subjects = (SubjectProvider) this.third.get();
                    return new RecordLoader(config, store, subjects);
                }
            }
    }
}
