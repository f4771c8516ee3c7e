package app.dispatch8;

import app.account.sync.AccountController;

import app.account.sync.EventHub;

import app.account.sync.StateHolder;

import app.di.ServiceProvider;

import app.function.AccountStore;

import app.function.AssetStore;

import app.function.ChannelStore;

import app.function.ErrorStore;

import app.function.GroupStore;

import app.function.ItemStore;

import app.function.ProfileStore;

import app.function.RecordStore;

import app.function.RideStore;

import app.function.SourceStore;

import app.function.StateStore;

import app.inject.Provider;

import app.inject.ProviderSupplier;

import app.providers.ProviderBase;

import app.session.SessionSource;

import app.sync.SubjectProvider;

import cache.MonthIndex;

/**
 * A single Provider class serves twelve components, with kind selecting which one get builds.
 */
public final class ComponentFactory implements Provider {

    /**
     * The meaning of the three providers depends on kind. Each value is cast at get time, so a
     * mismatched wiring fails only when get runs, with a ClassCastException.
     */
    public final ProviderSupplier second;
    public final ServiceProvider third;
    public final ProviderBase first;
    public final int kind;

    public ComponentFactory(ProviderBase first,ProviderSupplier second,ServiceProvider third,int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object get() {
            // In each case the providers are queried in the order first, second, third.
            switch(this.kind) {
                case 0: {
                    SessionSource config = (SessionSource) this.first.get();
                    ItemStore store = (ItemStore) this.second.get();
                    SubjectProvider subjects = (SubjectProvider) this.third.get();
                    return new SessionLoader(config, store, subjects);
                }
                case 1: {
                    SessionSource config = (SessionSource) this.first.get();
                    GroupStore store = (GroupStore) this.second.get();
                    SubjectProvider subjects = (SubjectProvider) this.third.get();
                    return new GroupCache(config, store, subjects);
                }
                case 2: {
                    SessionSource config = (SessionSource) this.first.get();
                    ProfileStore store = (ProfileStore) this.second.get();
                    SubjectProvider subjects = (SubjectProvider) this.third.get();
                    return new ProfileLoader(config, store, subjects);
                }
                case 3: {
                    SessionSource config = (SessionSource) this.first.get();
                    AssetStore store = (AssetStore) this.second.get();
                    SubjectProvider subjects = (SubjectProvider) this.third.get();
                    return new AssetLoader(config, store, subjects);
                }
                case 4: {
                    SessionSource config = (SessionSource) this.first.get();
                    ChannelStore store = (ChannelStore) this.second.get();
                    SubjectProvider subjects = (SubjectProvider) this.third.get();
                    return new ChannelLoader(config, store, subjects);
                }
                case 5: {
                    SessionSource config = (SessionSource) this.first.get();
                    StateStore store = (StateStore) this.second.get();
                    SubjectProvider subjects = (SubjectProvider) this.third.get();
                    return new StateLoader(config, store, subjects);
                }
                // Kind 6 differs from the session pattern: first gives a SourceStore and second an
                // AccountController.
                case 6: {
                    SourceStore provider = (SourceStore) this.first.get();
                    AccountController monitor = (AccountController) this.second.get();
                    SubjectProvider subjects = (SubjectProvider) this.third.get();
                    return new SourceBinder(provider, monitor, subjects);
                }
                case 7: {
                    SessionSource config = (SessionSource) this.first.get();
                    RideStore store = (RideStore) this.second.get();
                    SubjectProvider subjects = (SubjectProvider) this.third.get();
                    return new ContentIndex(config, store, subjects);
                }
                case 8: {
                    SessionSource config = (SessionSource) this.first.get();
                    AccountStore store = (AccountStore) this.second.get();
                    SubjectProvider subjects = (SubjectProvider) this.third.get();
                    return new LookupIndex(config, store, subjects);
                }
                // Kind 9 takes a StateHolder and a MonthIndex instead of a SessionSource and a
                // store.
                case 9: {
                    StateHolder monitor = (StateHolder) this.first.get();
                    MonthIndex store = (MonthIndex) this.second.get();
                    SubjectProvider subjects = (SubjectProvider) this.third.get();
                    return new FeedCoordinator(monitor, store, subjects);
                }
                // Kind 10 expects an EventHub as first.
                case 10: {
                    EventHub config = (EventHub) this.first.get();
                    ErrorStore store = (ErrorStore) this.second.get();
                    SubjectProvider subjects = (SubjectProvider) this.third.get();
                    return new ItemCache(config, store, subjects);
                }
                // Kind 11 and every unlisted value, including negatives, land here; an unknown
                // kind never throws.
                default: {
                    SessionSource config = (SessionSource) this.first.get();
                    RecordStore store = (RecordStore) this.second.get();
                    SubjectProvider subjects = (SubjectProvider) this.third.get();
                    return new RecordLoader(config, store, subjects);
                }
            }
    }
}
