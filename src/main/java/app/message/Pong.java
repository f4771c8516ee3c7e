/*
 * A standalone message with id 7 and two required 64-bit values, pingTime under number 2 and time
 * under number 3. mergeField reads either value, and isInitialized reports whether both have
 * arrived. writeTo writes both, throwing RequiredFieldException if either is missing. appendTo
 * marks both labels with "*" and redacts the values before printing.
 */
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

public final class Pong implements ProtocolMessage {
	/**
	 * Boxed Long, so null means "not yet read"; a primitive could not tell 0 from missing.
	 */
	public Long pingTime;
	public Long time;
	@Override
	public final boolean isInitialized() {
		// True only once both numbers 2 and 3 have been merged or set.
		return (pingTime != null) && (time != null);
	}
	@Override
	public final int getId() {
		return 7;
	}
	@Override
	public final void appendTo(TextBuilder builder, PrintOptions options) {
		builder.append("Pong{");
		if (options.isShort()) builder.append("..}"); else {
			LocationCallbackRemover fieldWriter = new LocationCallbackRemover(3, builder, options);
			// The "*" in each label marks the field as required in the printed text.
			fieldWriter.appendObjectField("pingTime*", 2, RedactedContent.redactObject(1, pingTime));
			fieldWriter.appendObjectField("time*", 3, RedactedContent.redactObject(1, time));
			builder.append("}");
		}
	}
	@Override
	public final boolean mergeField(MessageReader reader, BaseViewPresenter presenter, int fieldNumber)
			throws MessageParseException {
		switch (fieldNumber) {
		case 2:
			pingTime = reader.readInt64();
			break;
		case 3:
			time = reader.readInt64();
			break;
		default:
			return false;
		}
		return true;
	}
	@Override
	public final void writeTo(DelegatingAdapter output, boolean flag, Class targetClass) throws IOException {
		// There is no superclass to hand off to, so any other target class fails at once with a
		// RuntimeException naming both classes.
		if (targetClass != null && !targetClass.equals(Pong.class)) {
			throw new RuntimeException(Strings.concat(String.valueOf(Pong.class), " does not extends ", String.valueOf(targetClass)));
		} else {
			output.writeEnum(1, 7);
			if (targetClass != null && targetClass.equals(Pong.class)) {
				targetClass = null;
			}
			if (targetClass == null) {
				// The id and pingTime are written before time is checked, so with only time
				// missing, fields 1 and 2 are already in the output when RequiredFieldException is
				// thrown.
				if (pingTime == null) throw new RequiredFieldException("Pong", "pingTime");
				output.writeInt64(2, pingTime);
				if (time == null) throw new RequiredFieldException("Pong", "time");
				output.writeInt64(3, time);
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
