/*
 * A standalone message with id 688 that holds a route string under number 2 and two longs,
 * duration under 3 and distance under 4. mergeField fills any of them from the reader, and writeTo
 * writes them back after the id in field 1. Null and zero values are left out, which the defaults
 * restore on reading. appendTo prints each value after RedactedContent.
 */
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

public final class RouteLeg implements ProtocolMessage {
	public String route;
	/**
	 * A primitive long, so a value never read stays 0, which writeTo treats as absent.
	 */
	public long duration;
	public long distance;
	@Override
	public final boolean isInitialized() {
		// True always: the route may be null and the numbers may be 0.
		return true;
	}
	@Override
	public final int getId() {
		return 688;
	}
	@Override
	public final void appendTo(TextBuilder builder, PrintOptions options) {
		builder.append("RouteLeg{");
		if (options.isShort()) builder.append("..}"); else {
			LocationCallbackRemover fieldWriter = new LocationCallbackRemover(3, builder, options);
			fieldWriter.appendStringField(2, "route", RedactedContent.redactString(1, route));
			// The long is boxed so it can pass through redactObject.
			fieldWriter.appendObjectField("duration", 3, RedactedContent.redactObject(1, duration));
			fieldWriter.appendObjectField("distance", 4, RedactedContent.redactObject(1, distance));
			builder.append("}");
		}
	}
	@Override
	public final boolean mergeField(MessageReader reader, BaseViewPresenter presenter, int fieldNumber)
			throws IOException {
		switch (fieldNumber) {
		case 2:
			route = reader.readString();
			break;
		case 3:
			duration = reader.readInt64();
			break;
		case 4:
			distance = reader.readInt64();
			break;
		default:
			return false;
		}
		return true;
	}
	@Override
	public final void writeTo(DelegatingAdapter output, boolean flag, Class targetClass) throws IOException {
		// There is no superclass, so any other target class throws a RuntimeException naming both
		// classes.
		if (targetClass != null && !targetClass.equals(RouteLeg.class)) {
			throw new RuntimeException(Strings.concat(String.valueOf(RouteLeg.class), " does not extends ", String.valueOf(targetClass)));
		} else {
			output.writeEnum(1, 688);
			if (targetClass != null && targetClass.equals(RouteLeg.class)) {
				targetClass = null;
			}
			if (targetClass == null) {
				if (route != null) {
					output.writeString(2, route);
				}
				// Zero is skipped like null: a leg with duration 0 writes no field 3, and reading
				// it back leaves duration at its default of 0, so the value survives the round
				// trip.
				if (duration != 0l) {
					output.writeInt64(3, duration);
				}
				if (distance != 0l) {
					output.writeInt64(4, distance);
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
