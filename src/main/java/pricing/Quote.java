package pricing;

/** A price quote of an order, as SwitchAdapter takes it from an order's entry; callers use no member of it. */
public interface Quote {
}
