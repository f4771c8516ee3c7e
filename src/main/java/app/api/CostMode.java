/*
 * Enumerates three cost modes, each with a fixed integer code from 1 to 3.
 */
package app.api;

public enum CostMode {
  DISABLED(1),
  AUTO(2),
  AUTO_FIXED_COST(3);

  public final int code;

  CostMode(int code) {
    this.code = code;
  }
}
