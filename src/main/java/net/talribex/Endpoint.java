/*
 * Mutable host and port holder, with no checks on either value.
 */
package net.talribex;

public final class Endpoint {

  public String host;
  public int port;

}
