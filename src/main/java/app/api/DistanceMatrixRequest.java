/*
 * Describes a distance-matrix query under message id 677: origin and destination points, optional
 * origin and destination places, a departure time, a traffic model, a travel mode and route
 * features to avoid. mergeField decodes one wire field per call, appending to the repeated lists
 * and mapping integer codes to enums; writeTo emits the id and then the fields in number order,
 * and appendTo renders them with redaction. departureTime and trafficModel are required:
 * isInitialized checks both, and writeTo throws RequiredFieldException when either is null.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import fields.FieldAppender;
import app.log.RedactedContent;
import app.message.RouteAvoidance;
import app.message.Place;
import app.message.Point2;
import app.message.TravelMode;
import app.format.PrintOptions;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;
import java.util.ArrayList;

public final class DistanceMatrixRequest implements ProtocolMessage {

    /**
     * Raw lists of Point2 (origins, destinations) and Place (originPlaces, destinationPlaces)
     * values; each stays null until its first element is read.
     */
    public ArrayList origins;

    public ArrayList destinations;

    /**
     * Boxed so that an unset time (null) differs from a time of zero, which is still written.
     */
    public Long departureTime;

    public TrafficModel trafficModel;

    public TravelMode travelMode;

    public ArrayList originPlaces;

    public ArrayList destinationPlaces;

    /**
     * Holds RouteAvoidance values and may contain null for unrecognized codes read from the wire.
     */
    public ArrayList avoid;

    public DistanceMatrixRequest() {
        super();
    }

    @Override
    public final boolean isInitialized() {
        return this.departureTime != null && this.trafficModel != null;
    }

    @Override
    public final int getId() {
        return 677;
    }

    @Override
    public final void appendTo(TextBuilder write, PrintOptions policy) {
        write.append("DistanceMatrixRequest{");
        if(policy.isDepthExceeded()) {
            write.append("..}");
            return;
        }

        // avoid is printed through redactList and appendObjectListField, unlike the message lists,
        // which use redactListValues.
        FieldAppender printer = new FieldAppender(3, write, policy);
        printer.appendListField("origins", RedactedContent.redactListValues(this.origins), 2);
        printer.appendListField("destinations", RedactedContent.redactListValues(this.destinations), 3);
        // Names ending in an asterisk are the two fields that isInitialized requires.
        printer.appendObjectField("departureTime*", 4, RedactedContent.redactObject(1, this.departureTime));
        printer.appendObjectField("trafficModel*", 5, RedactedContent.redactObject(1, this.trafficModel));
        printer.appendObjectField("travelMode", 6, RedactedContent.redactObject(1, this.travelMode));
        printer.appendListField("originPlaces", RedactedContent.redactListValues(this.originPlaces), 7);
        printer.appendListField("destinationPlaces", RedactedContent.redactListValues(this.destinationPlaces), 8);
        printer.appendObjectListField("avoid", RedactedContent.redactList(this.avoid), 9);
        write.append("}");
    }

    @Override
    public final boolean mergeField(MessageReader reader, BaseViewPresenter registry, int field) throws MessageParseException {
        switch(field) {
            // Repeated message fields: each field-2 or field-3 occurrence adds one Point2 cast
            // from the registry's result.
            case 2: {
                if(this.origins == null) {
                    this.origins = new ArrayList<>();
                }

                this.origins.add((Point2) reader.readMessage(registry));
                return true;
            }
            case 3: {
                if(this.destinations == null) {
                    this.destinations = new ArrayList<>();
                }

                this.destinations.add((Point2) reader.readMessage(registry));
                return true;
            }
            case 4: {
                this.departureTime = reader.readInt64();
                return true;
            }
            case 5: {
                TrafficModel model = null;
                // Wire codes 0, 1 and 2 map to BEST_GUESS, PESSIMISTIC and OPTIMISTIC; any other
                // code stores null, which makes isInitialized false and writeTo throw.
                switch(reader.readInt32()) {
                    case 0: {
                        model = TrafficModel.BEST_GUESS;
                        break;
                    }
                    case 1: {
                        model = TrafficModel.PESSIMISTIC;
                        break;
                    }
                    case 2: {
                        model = TrafficModel.OPTIMISTIC;
                        break;
                    }
                }

                this.trafficModel = model;
                return true;
            }
            case 6: {
                // The code-to-mode mapping is left to TravelMode.fromCode.
                this.travelMode = TravelMode.fromCode(reader.readInt32());
                return true;
            }
            case 7: {
                if(this.originPlaces == null) {
                    this.originPlaces = new ArrayList<>();
                }

                this.originPlaces.add((Place) reader.readMessage(registry));
                return true;
            }
            case 8: {
                if(this.destinationPlaces == null) {
                    this.destinationPlaces = new ArrayList<>();
                }

                this.destinationPlaces.add((Place) reader.readMessage(registry));
                return true;
            }
            case 9: {
                if(this.avoid == null) {
                    this.avoid = new ArrayList<>();
                }

                ArrayList avoidList = this.avoid;
                RouteAvoidance option = null;
                // Codes 1 to 3 map to TOLLS, HIGHWAYS and FERRIES; other codes still add an entry,
                // a null one. Reading codes 1, 7, 2 gives [TOLLS, null, HIGHWAYS].
                switch(reader.readInt32()) {
                    case 1: {
                        option = RouteAvoidance.TOLLS;
                        break;
                    }
                    case 2: {
                        option = RouteAvoidance.HIGHWAYS;
                        break;
                    }
                    case 3: {
                        option = RouteAvoidance.FERRIES;
                        break;
                    }
                }

                avoidList.add(option);
                return true;
            }
        }

        // Unknown field numbers are reported as not consumed.
        return false;
    }

    @Override
    public final void writeTo(DelegatingAdapter writer, boolean includeTypes, Class type) throws IOException {
        if(type != null && !type.equals(DistanceMatrixRequest.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(DistanceMatrixRequest.class), " does not extends ", String.valueOf(type)));
        }

        writer.writeEnum(1, 677);
        // The earlier check leaves type as null or this class, so this branch always runs.
        if((type != null && type.equals(DistanceMatrixRequest.class) ? null : type) == null) {
            if(this.origins != null) {
                for(Point2 point : (ArrayList<Point2>) this.origins) {
                    writer.writeGroup(2, includeTypes, includeTypes ? Point2.class : null, point);
                }
            }

            if(this.destinations != null) {
                for(Point2 point : (ArrayList<Point2>) this.destinations) {
                    writer.writeGroup(3, includeTypes, includeTypes ? Point2.class : null, point);
                }
            }

            // This check comes after fields 2 and 3 are written, so a missing departureTime throws
            // with the id and points already passed to the writer.
            if(this.departureTime == null) {
                throw new RequiredFieldException("DistanceMatrixRequest", "departureTime");
            }

            writer.writeInt64(4, this.departureTime);
            // Likewise, a null trafficModel throws only after departureTime has been written.
            if(this.trafficModel == null) {
                throw new RequiredFieldException("DistanceMatrixRequest", "trafficModel");
            }

            writer.writeInt32(5, this.trafficModel.code);
            if(this.travelMode != null) {
                writer.writeInt32(6, this.travelMode.code);
            }

            if(this.originPlaces != null) {
                for(Place place : (ArrayList<Place>) this.originPlaces) {
                    writer.writeGroup(7, includeTypes, includeTypes ? Place.class : null, place);
                }
            }

            if(this.destinationPlaces != null) {
                for(Place place : (ArrayList<Place>) this.destinationPlaces) {
                    writer.writeGroup(8, includeTypes, includeTypes ? Place.class : null, place);
                }
            }

            if(this.avoid != null) {
                // Null entries are skipped, so the [TOLLS, null, HIGHWAYS] list above writes only
                // two field-9 values.
                for(RouteAvoidance option : (ArrayList<RouteAvoidance>) this.avoid) {
                    if(option != null) {
                        writer.writeInt32(9, option.code);
                    }
                }
            }
        }
    }

    @Override
    public final String toString() {
        TextBuilder builder = new TextBuilder();
        appendTo(builder, PrintOptions.DEFAULT);
        return builder.toString();
    }
}
