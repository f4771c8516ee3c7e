/*
 * Asks for directions through a set of points, as message 675. It carries waypoints, a departure
 * time, a traffic model, a travel mode, places along the way and avoidance options. mergeField is
 * called once per incoming field: the repeated fields 2, 6 and 7 append to lists it creates on
 * first use, while single fields overwrite. writeTo emits the type id and then each list element
 * and scalar in field order, throwing RequiredFieldException when departureTime or trafficModel is
 * null. appendTo prints redacted values and lists.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.message.RouteAvoidance;
import app.message.Place;
import app.message.Point2;
import app.message.TravelMode;
import app.format.PrintOptions;
import fields.FieldAppender;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Requesting directions through the given points.
 */
public final class DirectionsRequest implements ProtocolMessage {
  
  /**
   * Repeated field 2. It stays null until the first waypoint arrives, so a request without
   * waypoints has a null list rather than an empty one.
   */
  public ArrayList<Point2> waypoints;
  
  /**
   * Boxed so that null marks it unset; required, and written as int64 field 3.
   */
  public Long departureTime;
  
  public TrafficModel trafficModel;
  
  /** Travel mode. */
  public TravelMode travelMode;
  
  /**
   * Declared as List, but mergeField always fills it with an ArrayList.
   */
  public List<Place> wayPlaces;
  
  /** Toll, highway, etc. restrictions. */
  public ArrayList<RouteAvoidance> avoid;
  
  @Override
  public boolean isInitialized() {
    return this.departureTime != null &&
        this.trafficModel != null;
  }
  
  @Override
  public int getId() {
    return 675;
  }
  
  @Override
  public void appendTo(TextBuilder output, PrintOptions options) {
    output.append("DirectionsRequest{");
    if (options.isShortForm()) {
      output.append("..}");
      return;
    }
    FieldAppender transformer = new FieldAppender(3, output, options);
    transformer.appendObjectListField("waypoints", RedactedContent.redactList(this.waypoints), 2);
    transformer.appendObjectField("departureTime*", 3, RedactedContent.redactObject(1, this.departureTime));
    transformer.appendObjectField("trafficModel*", 4, RedactedContent.redactObject(1, this.trafficModel));
    transformer.appendObjectField("travelMode", 5, RedactedContent.redactObject(1, this.travelMode));
    transformer.appendObjectListField("wayPlaces", RedactedContent.redactList(this.wayPlaces), 6);
    // avoid is printed as an enum list, unlike the two message lists above.
    transformer.appendEnumListField("avoid", RedactedContent.redactList(this.avoid), 7);
    
    output.append("}");
  }
  
  @Override
  public boolean mergeField(MessageReader reader, BaseViewPresenter registry,
      int fieldNumber) throws MessageParseException {
    switch (fieldNumber) {
      case 2:
        // The list is created lazily, so each occurrence of field 2 adds one element in arrival
        // order.
        if (this.waypoints == null) {
          this.waypoints = new ArrayList<Point2>();
        }
        this.waypoints.add((Point2) reader.readMessage(registry));
        return true;
      case 3:
        this.departureTime = reader.readInt64();
        return true;
      case 4: {
        TrafficModel value = null;
        // Only codes 0, 1 and 2 map to a model. Any other code leaves value null, which overwrites
        // a previously read model and makes isInitialized return false.
        switch (reader.readInt32()) {
          case 0:
            value = TrafficModel.BEST_GUESS;
            break;
          case 1:
            value = TrafficModel.PESSIMISTIC;
            break;
          case 2:
            value = TrafficModel.OPTIMISTIC;
            break;
        }
        this.trafficModel = value;
        return true;
      }
      case 5:
        this.travelMode = TravelMode.fromCode(reader.readInt32());
        return true;
      case 6:
        if (this.wayPlaces == null) {
          this.wayPlaces = new ArrayList<Place>();
        }
        this.wayPlaces.add((Place) reader.readMessage(registry));
        return true;
      case 7: {
        if (this.avoid == null) {
          this.avoid = new ArrayList<RouteAvoidance>();
        }
        RouteAvoidance value = null;
        // Codes 1 to 3 map to an avoidance, but an unknown code still appends a null element; for
        // example, codes 1 and 9 yield [TOLLS, null].
        switch (reader.readInt32()) {
          case 1:
            value = RouteAvoidance.TOLLS;
            break;
          case 2:
            value = RouteAvoidance.HIGHWAYS;
            break;
          case 3:
            value = RouteAvoidance.FERRIES;
            break;
        }
        this.avoid.add(value);
        return true;
      }
      default:
        return false;
    }
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public void writeTo(DelegatingAdapter writer, boolean useCache,
      Class clazz) throws IOException {
    if (clazz != null && !clazz.equals(DirectionsRequest.class)) {
      throw new RuntimeException(String.valueOf(DirectionsRequest.class)
          + " does not extends " + String.valueOf(clazz));
    }
    
    writer.writeEnum(1, 675);
    
    if (clazz != null && clazz.equals(DirectionsRequest.class)) {
      clazz = null;
    }
    // Write fields for this class only.
    if (clazz == null) {
      
      if (this.waypoints != null) {
        for (Point2 object : this.waypoints) {
          writer.writeGroup(2, useCache, useCache ? Point2.class : null, object);
        }
      }
      
      if (this.departureTime == null) {
        throw new RequiredFieldException("DirectionsRequest", "departureTime");
      }
      writer.writeInt64(3, this.departureTime);
      
      if (this.trafficModel == null) {
        throw new RequiredFieldException("DirectionsRequest", "trafficModel");
      }
      // Sends the enum's own code field.
      writer.writeInt32(4, this.trafficModel.code);
      
      if (this.travelMode != null) {
        // travelMode is optional and is omitted entirely when null.
        writer.writeInt32(5, this.travelMode.code);
      }
      
      if (this.wayPlaces != null) {
        for (Place object : this.wayPlaces) {
          writer.writeGroup(6, useCache, useCache ? Place.class : null, object);
        }
      }
      
      if (this.avoid != null) {
        for (RouteAvoidance object : this.avoid) {
          // Null entries, such as those added for unknown codes in mergeField, are skipped, so
          // [TOLLS, null] writes a single field 7.
          if (object != null) {
            writer.writeInt32(7, object.code);
          }
        }
      }
    }
  }
  
  /** Returns text representation of this message. */
  @Override
  public String toString() {
    TextBuilder output = new TextBuilder();
    appendTo(output, PrintOptions.DEFAULT);
    return output.toString();
  }
}
