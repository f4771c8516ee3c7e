/*
 * In-app card message with a title, a required primary action and payload, and an optional body,
 * image, icon and secondary action, registered with InAppMessage as MessageType.CARD. equals
 * rejects on differing hash codes first, then compares the nullable fields with null-aware checks
 * and the required ones directly. The metadata and data held by InAppMessage are not part of
 * equality.
 */
package app.taldezo;

import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Map;

import campaign.MessageMetadata;

public final class CardMessage extends InAppMessage {

  public final TextPair title;
  public final TextPair body;
  public final Content image;
  public final Content icon;
  public final String payload;
  public final Action actionPrimary;
  public final Action actionSecondary;

  public CardMessage(
      MessageMetadata metadata, TextPair title, TextPair body, Content image,
      Content icon, String payload, Action actionPrimary,
      Action actionSecondary, Map<String, String> data) {

    super(metadata, MessageType.CARD, data);
    this.title = title;
    this.body = body;
    this.image = image;
    this.icon = icon;
    this.payload = payload;
    this.actionPrimary = actionPrimary;
    this.actionSecondary = actionSecondary;
  }

  @Override
  public final Content getImage() {
    return image;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CardMessage)) {
      return false;
    }
    CardMessage that = (CardMessage) o;
    Content thatIcon = that.icon;
    Content thatImg = that.image;
    Action thatActionSecondary = that.actionSecondary;
    TextPair thatBody = that.body;
    int thisHashCode = this.hashCode();
    int thatHashCode = that.hashCode();
    // hashCode is an order-free sum of the field hashes, so a match here is only a first filter
    // before the field checks.
    if (thisHashCode != thatHashCode) {
      return false;
    }

    if ((this.body == null && thatBody != null) || (this.body != null && !this.body.equals(thatBody))) {
      return false;
    }
    if ((this.actionSecondary == null && thatActionSecondary != null) || (this.actionSecondary != null && !this.actionSecondary.equals(thatActionSecondary))) {
      return false;
    }
    if ((this.image == null && thatImg != null) || (this.image != null && !this.image.equals(thatImg))) {
      return false;
    }
    if ((this.icon == null && thatIcon != null) || (this.icon != null && !this.icon.equals(thatIcon))) {
      return false;
    }
    // title, actionPrimary and payload are dereferenced without null checks, here and in hashCode,
    // so all three must be set.
    if (!this.title.equals(that.title)) {
      return false;
    }
    if (!this.actionPrimary.equals(that.actionPrimary)) {
      return false;
    }
    return this.payload.equals(that.payload);
  }

  @Override
  public int hashCode() {
    int hash = 0;
    hash += body != null ? body.hashCode() : 0;
    hash += actionSecondary != null ? actionSecondary.hashCode() : 0;
    // For image and icon only their value feeds the hash, while equals compares the Content
    // objects; each null optional field adds 0.
    hash += image != null ? image.value.hashCode() : 0;
    hash += icon != null ? icon.value.hashCode() : 0;
    hash += title.hashCode();
    hash += payload.hashCode();
    hash += actionPrimary.hashCode();
    return hash;
  }
}
