package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;

/**
 * A latitude and longitude pair with id 21, both required. MessageFactory builds it empty at index
 * 0 through the no-argument constructor, after which mergeField fills numbers 2 and 3; the
 * two-argument constructor sets both at once. isInitialized tells ahead of time whether writeTo
 * would succeed, since writeTo throws RequiredFieldException when either value is null. appendTo
 * marks both labels with "*" and redacts the values.
 */
public final class Span implements ProtocolMessage {
	/**
	 * Either argument may be null; nothing checks the values until isInitialized or writeTo.
	 */
	public Span(Double latitude, Double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
	/**
	 * Boxed Double, so null means "not set" as opposed to 0.0.
	 */
	public Double latitude;
	public Double longitude;
	@Override
	public final boolean isInitialized() {
		// True only when both coordinates are present, the same condition writeTo needs.
		return (latitude != null) && (longitude != null);
	}
	@Override
	public final int getId() {
		return 21;
	}
	@Override
	public final void appendTo(TextBuilder builder, PrintOptions options) {
		builder.append("Span{");
		if (options.isShort()) builder.append("..}"); else {
			LocationCallbackRemover fieldWriter = new LocationCallbackRemover(3, builder, options);
			fieldWriter.appendObjectField("latitude*", 2, RedactedContent.redactObject(1, latitude));
			fieldWriter.appendObjectField("longitude*", 3, RedactedContent.redactObject(1, longitude));
			builder.append("}");
		}
	}
	@Override
	public final boolean mergeField(MessageReader reader, BaseViewPresenter presenter, int fieldNumber)
			throws MessageParseException {
		switch (fieldNumber) {
		case 2:
			latitude = reader.readDouble();
			break;
		case 3:
			longitude = reader.readDouble();
			break;
		default:
			return false;
		}
		return true;
	}
	@Override
	public final void writeTo(DelegatingAdapter output, boolean flag, Class targetClass) throws IOException {
		// There is no superclass to defer to, so any other target class throws a RuntimeException.
		if (targetClass != null && !targetClass.equals(Span.class)) {
			throw new RuntimeException(Strings.concat(String.valueOf(Span.class), " does not extends ", String.valueOf(targetClass)));
		} else {
			output.writeEnum(1, 21);
			if (targetClass != null && targetClass.equals(Span.class)) {
				targetClass = null;
			}
			if (targetClass == null) {
				// Latitude is checked and written first, so if only longitude is missing, fields 1
				// and 2 are already in the output when the exception is thrown.
				if (latitude == null) throw new RequiredFieldException("Span", "latitude");
				output.writeDouble(2, latitude);
				if (longitude == null) throw new RequiredFieldException("Span", "longitude");
				output.writeDouble(3, longitude);
			}
		}
	}
	@Override
	public final String toString() {
		TextBuilder builder = new TextBuilder();
		appendTo(builder, PrintOptions.DEFAULT);
		return builder.toString();
	}
    /**
     * Leaves both values null; this is the constructor MessageFactory uses for index 0.
     */
    public Span() {
    }
}
