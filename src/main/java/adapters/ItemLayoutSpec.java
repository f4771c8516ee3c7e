package adapters;

/**
 * How a list shows one kind of item: its layout, its view type and the factory of its holders.
 */
public final class ItemLayoutSpec {
    public final int layoutId;
    public final int viewType;
    public final Object holderCreator;

    public ItemLayoutSpec(int layoutId, int viewType, Object holderCreator) {
        this.layoutId = layoutId;
        this.viewType = viewType;
        this.holderCreator = holderCreator;
    }
}
