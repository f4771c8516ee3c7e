/*
 * Carries an autocomplete query: the required input text plus an optional point, radius, locale,
 * session token and list of place types. mergeField fills one field per tag and appends to the
 * types list for each tag 8 it sees. writeTo emits the type id 670 and then the fields in tag
 * order, skipping those left at null or zero. Only input is required, so isInitialized and writeTo
 * both reject a message without it.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.message.PlaceType;
import app.message.Point2;
import app.resolve.LocationCallbackRemover;
import app.log.RedactedContent;
import app.text.TextBuilder;
import app.format.PrintOptions;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import java.io.IOException;
import java.util.ArrayList;

public final class AutocompleteRequest implements ProtocolMessage {
  public String input;
  
  public String locale;
  
  public double radius;
  
  public String sessionToken;
  
  /**
   * Gets one entry per tag-8 read; an entry is null when its enum code is not in 1–5.
   */
  public ArrayList<PlaceType> types;
  
  public Point2 point;
  
  @Override
  public final boolean isInitialized() {
    return this.input != null;
  }
  
  @Override
  public final boolean mergeField(MessageReader paramMessageReader, BaseViewPresenter paramBaseViewPresenter, int paramInt) throws IOException {
    switch (paramInt) {
      default:
        return false;
      // Tag 8 repeats. The list is created on first use and each read adds one entry, so codes 1,
      // 9 and 3 in turn give GEOCODE, null and ESTABLISHMENT.
      case 8: {
        PlaceType placeType;
        if (this.types == null)
          this.types = new ArrayList<PlaceType>(); 
        switch (paramMessageReader.readEnum()) {
          case 1:
            placeType = PlaceType.GEOCODE;
            break;
          case 2:
            placeType = PlaceType.ADDRESS;
            break;
          case 3:
            placeType = PlaceType.ESTABLISHMENT;
            break;
          case 4:
            placeType = PlaceType.REGIONS;
            break;
          case 5:
            placeType = PlaceType.CITIES;
            break;
          default:
            placeType = null;
            break;
        } 
        this.types.add(placeType);
        return true;
      }
      case 7:
        this.sessionToken = paramMessageReader.readString();
        return true;
      case 6:
        this.locale = paramMessageReader.readString();
        return true;
      case 4:
        this.radius = paramMessageReader.readDouble();
        return true;
      case 3:
        // The nested point is read through the reader with the same presenter that was passed in,
        // then cast to Point2.
        this.point = (Point2)paramMessageReader.readMessage(paramBaseViewPresenter);
        return true;
      case 2:
        // Tag 2 breaks out to the shared read of input after the switch.
        break;
    } 
    this.input = paramMessageReader.readString();
    return true;
  }
  
  @Override
  public final void writeTo(DelegatingAdapter paramDelegatingAdapter, boolean paramBoolean, Class paramClass) throws IOException {
    Class clazz;
    if (paramClass != null && !paramClass.equals(AutocompleteRequest.class))
      throw new RuntimeException(Strings.concat(String.valueOf(AutocompleteRequest.class), " does not extends ", String.valueOf(paramClass))); 
    paramDelegatingAdapter.writeEnum(1, 670);
    if (paramClass != null) {
      clazz = paramClass;
      if (paramClass.equals(AutocompleteRequest.class))
        clazz = null; 
    } else {
      clazz = null;
    } 
    if (clazz != null)
      return; 
    // When input is null, nothing but the type id is written before the exception at the end.
    if (this.input != null) {
      paramDelegatingAdapter.writeString(2, this.input);
      if (this.point != null) {
        Class messageClass;
        // The group gets Point2.class only when paramBoolean is set; otherwise null is passed
        // along with the flag.
        if (paramBoolean) {
          messageClass = Point2.class;
        } else {
          messageClass = null;
        } 
        paramDelegatingAdapter.writeGroup(3, paramBoolean, messageClass, this.point);
      } 
      // A radius of exactly 0.0 is not written, so a zero set on purpose and an unset radius both
      // read back as the default 0.0.
      if (this.radius != 0.0D)
        paramDelegatingAdapter.writeDouble(4, this.radius); 
      if (this.locale != null)
        paramDelegatingAdapter.writeString(6, this.locale); 
      if (this.sessionToken != null)
        paramDelegatingAdapter.writeString(7, this.sessionToken); 
      // Null entries from unknown enum codes are skipped. In the 1, 9, 3 example only GEOCODE and
      // ESTABLISHMENT are written, each by its code.
      if (this.types != null)
        for (PlaceType placeType : this.types) {
          if (placeType != null)
            paramDelegatingAdapter.writeInt32(8, placeType.code); 
        }  
      return;
    } 
    throw new RequiredFieldException("AutocompleteRequest", "input");
  }
  
  @Override
  public final int getId() {
    return 670;
  }
  
  @Override
  public final String toString() {
    TextBuilder textBuilder = new TextBuilder();
    appendTo(textBuilder, PrintOptions.DEFAULT);
    return textBuilder.toString();
  }
  
  @Override
  public final void appendTo(TextBuilder paramTextBuilder, PrintOptions paramToStringOptions) {
    paramTextBuilder.append("AutocompleteRequest{");
    if (paramToStringOptions.isShortened()) {
      paramTextBuilder.append("..}");
      return;
    } 
    // point goes through redactEntry and types through redactList, rather than the string or
    // object redaction used for the other fields; radius is boxed to pass through redactObject.
    LocationCallbackRemover locationCallbackRemover = new LocationCallbackRemover(3, paramTextBuilder, paramToStringOptions);
    locationCallbackRemover.appendStringField(2, "input*", RedactedContent.redactString(1, this.input));
    locationCallbackRemover.appendField(3, "point", RedactedContent.redactEntry(this.point));
    locationCallbackRemover.appendObjectField("radius", 4, RedactedContent.redactObject(1, Double.valueOf(this.radius)));
    locationCallbackRemover.appendStringField(6, "locale", RedactedContent.redactString(1, this.locale));
    locationCallbackRemover.appendStringField(7, "sessionToken", RedactedContent.redactString(2, this.sessionToken));
    locationCallbackRemover.appendObjectListField("types", RedactedContent.redactList(this.types), 8);
    paramTextBuilder.append("}");
  }
}
