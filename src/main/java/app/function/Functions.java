package app.function;

import store.EntryStore;

/** The app's in-memory stores, one instance each, handed to the component graph's loaders. */
public final class Functions {
    private Functions() {
    }

    /** The session's items. */
    public static final ItemStore sessionBinding = new ItemStore();
    public static final ArgumentFragmentStore profileBinding = new ArgumentFragmentStore();
    public static final MessageFragmentStore assetBinding = new MessageFragmentStore();
    public static final ScreenArgsStore channelBinding = new ScreenArgsStore();
    public static final PayGateFragmentStore stateBinding = new PayGateFragmentStore();
    public static final RideStore contentBinding = new RideStore();
    public static final AccountStore lookupBinding = new AccountStore();
    /** The event pipeline's items. */
    public static final ItemStore itemBinding = new ItemStore();
    public static final WrappedFragmentStore recordBinding = new WrappedFragmentStore();
    /** The items the event aggregator binds content to. */
    public static final ItemStore aggregatorBinding = new ItemStore();
    public static final EntryStore schedulerBinding = new EntryStore();
    public static final CardIndex groupBinding = new CardIndex();
}
