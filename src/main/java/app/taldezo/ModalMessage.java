/*
 * In-app modal message with a title, an optional body, action and image, and a payload, registered
 * with InAppMessage as MessageType.MODAL. equals rejects on differing hash codes first and then
 * compares each field. Metadata and data from InAppMessage are not compared.
 */
package app.taldezo;

import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Map;

import campaign.MessageMetadata;

public final class ModalMessage extends InAppMessage {

  public final TextPair title;
  public final TextPair body;
  public final Content image;
  public final Action action;
  public final String payload;

  public ModalMessage(
      MessageMetadata metadata, TextPair title, TextPair body, Content image,
      Action action, String payload, Map<String, String> data) {

    super(metadata, MessageType.MODAL, data);
    this.title = title;
    this.body = body;
    this.image = image;
    this.action = action;
    this.payload = payload;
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
    if (!(o instanceof ModalMessage)) {
      return false;
    }
    ModalMessage that = (ModalMessage) o;
    Content thatImg = that.image;
    Action thatAction = that.action;
    TextPair thatBodyText = that.body;
    int thisHashCode = this.hashCode();
    int thatHashCode = that.hashCode();
    // The hash is a plain sum, so equal hashes still lead to the full field comparison below.
    if (thisHashCode != thatHashCode) {
      return false;
    }

    if ((this.body == null && thatBodyText != null) || (this.body != null && !this.body.equals(thatBodyText))) {
      return false;
    }
    if ((this.action == null && thatAction != null) || (this.action != null && !this.action.equals(thatAction))) {
      return false;
    }
    if ((this.image == null && thatImg != null) || (this.image != null && !this.image.equals(thatImg))) {
      return false;
    }
    // title and payload are compared without null checks, as in hashCode, so both must be
    // non-null.
    if (!this.title.equals(that.title)) {
      return false;
    }
    return this.payload.equals(that.payload);
  }

  @Override
  public int hashCode() {
    int hash = 0;
    hash += body != null ? body.hashCode() : 0;
    hash += action != null ? action.hashCode() : 0;
    // The image hash comes from image.value only; a null body, action or image adds 0.
    hash += image != null ? image.value.hashCode() : 0;
    hash += title.hashCode();
    hash += payload.hashCode();
    return hash;
  }
}
