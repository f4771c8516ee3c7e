/*
 * Mutable pair of an in-app message and its campaign id; both start null.
 */
package app.taldezo;

public final class MessageHolder {

  public InAppMessage message;
  public String campaignId;
}
