/*
 * Describes one area to include plus any number of areas to exclude, under type id 785. It has no
 * base message class, so asking writeTo for any other class throws. includeArea is required:
 * isInitialized reports false without it, and writeTo throws RequiredFieldException. excludeAreas
 * is created only when a first excluded area is read.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;
import java.util.ArrayList;

public final class Region implements ProtocolMessage {
  public Area includeArea;

  public ArrayList<Area> excludeAreas;

  @Override
  public final int getId() {
    return 785;
  }

  @Override
  public final boolean isInitialized() {
    // A message is complete only when it has an include area; the exclude list may be null or
    // empty.
    return includeArea != null;
  }

  @Override
  public final boolean mergeField(MessageReader _reader, BaseViewPresenter _extension, int __number) {
    // Field 2 replaces the include area. Each occurrence of field 3 appends one Area in reading
    // order, and the list stays null if none arrive. Other numbers return false.
    switch (__number) {
      case 2:
        includeArea = (Area) _reader.readMessage(_extension);
        return true;
      case 3:
        if (excludeAreas == null) {
          excludeAreas = new ArrayList<>();
        }
        excludeAreas.add((Area) _reader.readMessage(_extension));
        return true;
    }
    return false;
  }

  @Override
  public final void writeTo(DelegatingAdapter _writer, boolean _delimited, Class<?> _element) throws IOException {
    if (_element != null && !_element.equals(Region.class)) {
      // There is no supertype to delegate to, so any class other than Region is rejected with a
      // RuntimeException.
      throw new RuntimeException(Strings.concat(String.valueOf(Region.class), " does not extends ", String.valueOf(_element)));
    }
    // The id is written before the required-field check below.
    _writer.writeInt32(1, 785);
    if (_element != null && _element.equals(Region.class)) {
      _element = null;
    }
    if (_element != null) {
      return;
    }
    if (includeArea == null) {
      // A null includeArea stops the write with RequiredFieldException, naming the message and
      // field.
      throw new RequiredFieldException("Region", "includeArea");
    }
    _writer.writeGroup(2, _delimited, null, includeArea);
    // Each excluded area is written as its own field 3 in list order. A null list writes nothing.
    if (excludeAreas != null) {
      for (Area excludeAreasItem : excludeAreas) {
        _writer.writeGroup(3, _delimited, null, excludeAreasItem);
      }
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
    _builder.append("Region{");
    if (_options.isElided()) {
      _builder.append("..}");
      return;
    }
    LocationCallbackRemover _fields = new LocationCallbackRemover(3, _builder, _options);
    // The "*" in this label marks the field that isInitialized checks.
    _fields.appendField(2, "includeArea*", RedactedContent.redactEntry(includeArea));
    _fields.appendListField("excludeAreas", RedactedContent.redactListValues(excludeAreas), 3);
    _builder.append("}");
  }
}
