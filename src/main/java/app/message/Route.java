package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes a route: a route string, a duration and a distance as longs, a list of legs, and a
 * travel mode, under type id 674 with no base message class. mergeField reads fields 2 to 6 and
 * appends each leg as it arrives. writeTo emits the id and then every field holding a value.
 * appendTo prints all five fields through RedactedContent at level 1, except routeLegs, which goes
 * through redactListValues.
 */
public final class Route implements ProtocolMessage {
  public String route;

  public long duration;

  public long distance;

  public List<RouteLeg> routeLegs;

  public TravelMode travelMode;

  @Override
  public final int getId() {
    return 674;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final boolean mergeField(MessageReader _reader, BaseViewPresenter _extension, int __number) throws IOException {
    // Fields 2 to 6 are handled, and any other number returns false. Scalar fields overwrite
    // earlier values.
    switch (__number) {
      case 2:
        route = _reader.readString();
        return true;
      case 3:
        duration = _reader.readLong();
        return true;
      case 4:
        distance = _reader.readLong();
        return true;
      case 5:
        if (routeLegs == null) {
          routeLegs = new ArrayList<>();
        }
        // Legs accumulate in reading order, and the list is created only when the first leg
        // arrives.
        routeLegs.add((RouteLeg) _reader.readMessage(_extension));
        return true;
      case 6:
        // TravelMode.fromCode turns the wire integer into the enum value.
        travelMode = TravelMode.fromCode(_reader.readInt());
        return true;
    }
    return false;
  }

  @Override
  public final void writeTo(DelegatingAdapter _writer, boolean _delimited, Class<?> _element) throws IOException {
    if (_element != null && !_element.equals(Route.class)) {
      // A class other than Route cannot be written because Route has no supertype.
      throw new RuntimeException(Strings.concat(String.valueOf(Route.class), " does not extends ", String.valueOf(_element)));
    }
    _writer.writeInt32(1, 674);
    if (_element != null && _element.equals(Route.class)) {
      _element = null;
    }
    if (_element != null) {
      return;
    }
    if (route != null) {
      _writer.writeString(2, route);
    }
    // A zero value is not written. A reader that never sees field 3 leaves duration at 0, so zero
    // and absent read back the same.
    if (duration != 0L) {
      _writer.writeInt64(3, duration);
    }
    if (distance != 0L) {
      _writer.writeInt64(4, distance);
    }
    if (routeLegs != null) {
      for (RouteLeg routeLegsItem : routeLegs) {
        // The RouteLeg class is passed only for delimited writes; undelimited ones pass null.
        _writer.writeGroup(5, _delimited, _delimited ? RouteLeg.class : null, routeLegsItem);
      }
    }
    if (travelMode != null) {
      // The mode is written as its code, the same integer that fromCode reads.
      _writer.writeEnum(6, travelMode.code);
    }
  }

  @Override
  public final String toString() {
    TextBuilder _builder = new TextBuilder();
    appendTo(_builder, PrintOptions.DEFAULT);
    return _builder.toString();
  }

  @Override
  public final void appendTo(TextBuilder _builder, PrintOptions _options) {
    _builder.append("Route{");
    if (_options.isElided()) {
      _builder.append("..}");
      return;
    }
    LocationCallbackRemover _fields = new LocationCallbackRemover(3, _builder, _options);
    _fields.appendStringField(2, "route", RedactedContent.redactString(1, route));
    // The long is boxed so redactObject can take it, and zeros are printed too.
    _fields.appendObjectField("duration", 3, RedactedContent.redactObject(1, duration));
    _fields.appendObjectField("distance", 4, RedactedContent.redactObject(1, distance));
    _fields.appendListField("routeLegs", RedactedContent.redactListValues(routeLegs), 5);
    _fields.appendObjectField("travelMode", 6, RedactedContent.redactObject(1, travelMode));
    _builder.append("}");
  }
}
