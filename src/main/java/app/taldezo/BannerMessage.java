/*
 * In-app banner message with a title, an optional body, image and action, and a payload,
 * registered with InAppMessage as MessageType.BANNER. equals first compares hash codes as a quick
 * reject and then checks each field in turn. The metadata and data held by InAppMessage are not
 * compared.
 */
package app.taldezo;

import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Map;

import campaign.MessageMetadata;

public final class BannerMessage extends InAppMessage {
  public final TextPair title;
  public final TextPair body;
  public final Content image;
  public final Action action;
  public final String payload;

  public BannerMessage(
      MessageMetadata metadata,
      TextPair title,
      TextPair body,
      Content image,
      Action action,
      String payload,
      Map<String, String> data) {

    super(metadata, MessageType.BANNER, data);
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
    if (!(o instanceof BannerMessage)) {
      return false;
    }
    BannerMessage that = (BannerMessage) o;
    Action thatAction = that.action;
    Content thatImg = that.image;
    TextPair thatBody = that.body;
    int thisHashCode = this.hashCode();
    int thatHashCode = that.hashCode();
    // hashCode is a plain sum, so equal hashes do not mean equal fields; the field checks below
    // still have to run.
    if (thisHashCode != thatHashCode) {
      return false;
    }

    if ((this.body == null && thatBody != null) || (this.body != null && !this.body.equals(thatBody))) {
      return false;
    }
    if ((this.image == null && thatImg != null) || (this.image != null && !this.image.equals(thatImg))) {
      return false;
    }
    if ((this.action == null && thatAction != null) || (this.action != null && !this.action.equals(thatAction))) {
      return false;
    }

    // title and payload are not null-checked here or in hashCode, so both must be non-null.
    if (!this.title.equals(that.title)) {
      return false;
    }
    return this.payload.equals(that.payload);
  }

  @Override
  public int hashCode() {
    int hash = 0;
    hash += body != null ? body.hashCode() : 0;
    // The hash uses image.value while equals uses Content.equals; a null body, image or action
    // adds 0 to the sum.
    hash += image != null ? image.value.hashCode() : 0;
    hash += action != null ? action.hashCode() : 0;
    hash += title.hashCode();
    hash += payload.hashCode();
    return hash;
  }
}
