package app.api;

/**
 * Ways a payment can be made. Callers switch on ordinal(): 1 is a card, 2 and 6 the two Apple Pay
 * flows, 3 Pix, 4 GoPay, 5, 7 and 12 mobile money, 8 ZainCash, 9 Fawry, 10 DANA, 11 Rahal.
 * Keep the order.
 */
public enum Provider {
  BY_COUPON,
  BY_CARD,
  BY_NATIVE_APPLE_PAY,
  BY_PIX,
  BY_GOPAY,
  BY_MTN,
  BY_STRIPE_APPLE_PAY,
  BY_MPESA,
  BY_ZAIN_CASH,
  BY_FAWRY,
  BY_DANA_E_WALLET,
  BY_RAHAL,
  BY_ORANGE_MONEY,
  BY_APPLE,
  BY_GOOGLE
}
