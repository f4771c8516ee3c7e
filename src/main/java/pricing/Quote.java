package pricing;

/** A price quote of an order, as SwitchAdapter takes it from an order's entry: the drivers search's answer, content.ContentItem. */
public interface Quote {
}
