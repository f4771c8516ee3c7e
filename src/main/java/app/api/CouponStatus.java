/*
 * Coupon states, each carrying the integer code given in its constructor.
 */
package app.api;

public enum CouponStatus {
  ACTIVE(1),
  USED(2),
  EXPIRED(3),
  CANCELLED(4);
  
  public final int code;
  
  CouponStatus(int paramInt1) {
    this.code = paramInt1;
  }
}
