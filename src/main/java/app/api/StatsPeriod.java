/*
 * Lists four statistics periods, each with a fixed integer code from 1 to 4.
 */
package app.api;

public enum StatsPeriod {
  
  DAY(1),
  WEEK(2),
  MONTH(3),
  LAST_30_DAYS(4);
  
  private StatsPeriod(int code) {
    this.code = code;
  }

  public final int code;
}
