package app.api;

/** Used to indicate result of payment attempt. */
public enum PaymentStatus {
  /** Payment process was successfully completed. */
  PAID(1),

  /**
   * Codes are not contiguous (1–3, then 10–15), so code cannot be derived from ordinal().
   */
  PROCESSING(2),

  /** Payment process was rejected. */
  REJECTED(3),

  /** Not-enough-funds error was received. Obsolete. */
  OBSOLETE_NO_FUNDS(10),

  /** Payment was authorized. */
  AUTHORIZED(11),

  /** Authorization was voided. */
  AUTHORIZED_VOIDED(12),

  /** Payment was refunded. */
  REFUNDED(13),

  PROCESSING_3DS(14),

  VALIDATING_3DS(15);

  private PaymentStatus(int v) {
    code = v;
  }

  public final int code;
}
