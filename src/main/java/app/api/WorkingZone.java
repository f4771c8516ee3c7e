/*
 * Working-zone message with a required Address2 id and Region, an optional LocalizedString name,
 * and three lists: Circle, Polygon and StopPoint. mergeField assigns single fields by number and
 * appends list entries to lists created on first use, so each list stays null until its first
 * entry arrives. writeTo emits the type id and then fields 1 to 6 in number order, writing one
 * group per list element, and throws on a missing required field. appendTo prints the text that
 * toString returns, passing each value through RedactedContent first.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import fields.FieldAppender;
import app.log.RedactedContent;
import app.message.Address2;
import app.message.Circle;
import app.message.LocalizedString;
import app.message.Polygon;
import app.message.Region;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;
import java.util.ArrayList;

public final class WorkingZone implements ProtocolMessage {

  /** required */
  public Address2 workingZoneId;

  /** repeated */
  public ArrayList<Circle> obsoleteCircles;

  /** repeated */
  public ArrayList<Polygon> obsoletePolygons;

  /** required */
  public Region region;

  /** optional */
  public LocalizedString name;

  /** repeated */
  public ArrayList<StopPoint> stopPoints;

  public WorkingZone() {}

  @Override
  public boolean isInitialized() {
    // name and the three lists are optional; only the id and region are checked.
    return workingZoneId != null && region != null;
  }

  @Override
  public boolean mergeField(MessageReader input, BaseViewPresenter context, int number) {
    switch (number) {
      default:
        return false;
      case 1:
        workingZoneId = (Address2) input.readMessage(context);
        return true;
      case 2:
        // Decoding never creates an empty list, because each list is built only when its first
        // entry arrives. writeTo treats null and empty lists alike, writing nothing for either.
        if (obsoleteCircles == null) {
          obsoleteCircles = new ArrayList<Circle>();
        }
        obsoleteCircles.add((Circle) input.readMessage(context));
        return true;
      case 3:
        if (obsoletePolygons == null) {
          obsoletePolygons = new ArrayList<Polygon>();
        }
        obsoletePolygons.add((Polygon) input.readMessage(context));
        return true;
      case 4:
        // region and name are single fields, so a repeated number keeps only the last message
        // read.
        region = (Region) input.readMessage(context);
        return true;
      case 5:
        name = (LocalizedString) input.readMessage(context);
        return true;
      case 6:
        if (stopPoints == null) {
          stopPoints = new ArrayList<StopPoint>();
        }
        stopPoints.add((StopPoint) input.readMessage(context));
        return true;
    }
  }

  @Override
  public void writeTo(DelegatingAdapter output, final boolean forRpc, Class<?> expectInstanceOf)
      throws IOException {
    if (null != expectInstanceOf && !expectInstanceOf.equals(WorkingZone.class)) {
      throw new RuntimeException(
          Strings.concat(
              String.valueOf(WorkingZone.class),
              " does not extends ",
              String.valueOf(expectInstanceOf)));
    }
    output.writeEnum(1, getId());

    expectInstanceOf =
        (null != expectInstanceOf && expectInstanceOf.equals(WorkingZone.class))
            ? null
            : expectInstanceOf;

    Address2 field;

    // A null id throws before any field is written, though the type id is already in output.
    if ((field = this.workingZoneId) == null) {
      throw new RequiredFieldException("WorkingZone", "workingZoneId");
    }

    output.writeGroup(
        1, forRpc, forRpc ? Address2.class : (Class<?>) null, field);

    ArrayList<Circle> fields;

    // Lists are written element by element in stored order; for example, two circles produce two
    // field-2 groups.
    if ((fields = this.obsoleteCircles) != null) {
      for (Circle element : fields) {
        output.writeGroup(
            2, forRpc, forRpc ? Circle.class : (Class<?>) null, element);
      }
    }

    ArrayList<Polygon> fields2;

    if ((fields2 = this.obsoletePolygons) != null) {
      for (Polygon element : fields2) {
        output.writeGroup(
            3, forRpc, forRpc ? Polygon.class : (Class<?>) null, element);
      }
    }

    Region field2;

    // The region check comes after both obsolete lists, so a null region throws with the id and
    // any circles and polygons already written.
    if ((field2 = this.region) == null) {
      throw new RequiredFieldException("WorkingZone", "region");
    }

    output.writeGroup(
        4, forRpc, forRpc ? Region.class : (Class<?>) null, field2);

    LocalizedString field3;

    // name is written only when present. As with the other fields, forRpc decides whether
    // LocalizedString.class or null is passed as the expected class.
    if ((field3 = this.name) != null) {
      output.writeGroup(
          5, forRpc, forRpc ? LocalizedString.class : (Class<?>) null, field3);
    }

    ArrayList<StopPoint> fields3;

    if ((fields3 = this.stopPoints) != null) {
      for (StopPoint element : fields3) {
        output.writeGroup(
            6, forRpc, forRpc ? StopPoint.class : (Class<?>) null, element);
      }
    }
  }

  @Override
  public String toString() {
    final TextBuilder w = new TextBuilder();
    appendTo(w, PrintOptions.DEFAULT);
    return w.toString();
  }

  @Override
  public void appendTo(TextBuilder w, PrintOptions options) {
    w.write("WorkingZone{");
    if (options.isShort()) {
      w.write("..}");
      return;
    }
    FieldAppender fh = new FieldAppender(3, w, options);

    Object value;

    // Only the id is hashed. region and name go through redactEntry, and each list goes through
    // redactListValues.
    value = RedactedContent.hashValue(this.workingZoneId, 1);
    fh.appendField(1, "workingZoneId*", value);

    value = RedactedContent.redactListValues(this.obsoleteCircles);
    fh.appendListField("obsoleteCircles", value, 2);

    value = RedactedContent.redactListValues(this.obsoletePolygons);
    fh.appendListField("obsoletePolygons", value, 3);

    value = RedactedContent.redactEntry(this.region);
    // Required fields carry an asterisk in their printed names.
    fh.appendField(4, "region*", value);

    value = RedactedContent.redactEntry(this.name);
    fh.appendField(5, "name", value);

    value = RedactedContent.redactListValues(this.stopPoints);
    fh.appendListField("stopPoints", value, 6);

    w.write("}");
  }

  @Override
  public int getId() {
    return 783;
  }
}
