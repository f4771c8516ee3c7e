package app.api;

/** Indicates status of an update attempt. */
public enum UpdateStatus {
  /** Update was successful. */
  UPDATED(0),

  /** Update is not allowed. */
  NOT_ALLOWED(1),

  /** Car model is invalid. */
  INVALID_CAR_MODEL(2),

  /** Update request failed. */
  REQUEST_FAILED(100);

  private UpdateStatus(int v) {
    code = v;
  }

  /**
   * REQUEST_FAILED is 100, so code differs from ordinal() for it.
   */
  public final int code;
}
