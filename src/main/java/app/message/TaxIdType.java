/*
 * Pairs each of the two tax id kinds with the integer code used on the wire.
 */
package app.message;

public enum TaxIdType {
  CPF(1),

  CNPJ(2);

  public final int code;

  TaxIdType(int code) {
    this.code = code;
  }
}
