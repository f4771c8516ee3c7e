package app.api;

/**
 * Payment account type as sent by the server. Wire codes start at 1; fromCode gives null for a
 * code it does not know. Accounts are routed by ordinal, so the order matters.
 */
public enum Handler2 {
  // In Provider's order (without its coupon), as AccountEventConsumer routes them: Pix's account
  // (2) is a RideFragment, the two Apple Pays (1, 5) share the items stream, MTN (4), M-Pesa (6)
  // and Orange Money (11) are ScreenArgs.
  BY_CARD(1),
  BY_NATIVE_APPLE_PAY(2),
  BY_PIX(4),
  BY_GOPAY(5),
  BY_MTN(7),
  BY_STRIPE_APPLE_PAY(3),
  BY_MPESA(8),
  BY_ZAIN_CASH(9),
  BY_FAWRY(10),
  BY_DANA_E_WALLET(6),
  BY_RAHAL(11),
  BY_ORANGE_MONEY(12);

  public final int code;

  Handler2(int code) {
    this.code = code;
  }

  public static Handler2 fromCode(int code) {
    for (Handler2 value : values()) {
      if (value.code == code) {
        return value;
      }
    }
    return null;
  }
}
