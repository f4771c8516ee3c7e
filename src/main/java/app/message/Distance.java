/*
 * Serializes, parses and prints a pair of 64-bit values, duration and distance, as message id 27.
 * writeTo writes the id at tag 1, then duration at tag 2 and distance at tag 3. mergeField reads
 * the same tags back.
 */
package app.message;

import fields.FieldAppender;
import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;

/**
 * Both fields are required: isInitialized checks them, appendTo stars them and writeTo throws
 * when one is null.
 */
public final class Distance implements ProtocolMessage {
	public Long duration;

	public Long distance;

	@Override
	public final boolean isInitialized() {
		return this.duration != null && this.distance != null;
	}

	@Override
	public final int getId() {
		return 27;
	}

	@Override
	public final void appendTo(TextBuilder builder, PrintOptions view) {
		builder.append("Distance{");
		if (view.isHidden()) {
			builder.append("..}");
		} else {
			FieldAppender fields = new FieldAppender(3, builder, view);
			fields.appendObjectField("duration*", 2, RedactedContent.redactObject(1, this.duration));
			fields.appendObjectField("distance*", 3, RedactedContent.redactObject(1, this.distance));
			builder.append("}");
		}
	}

	@Override
	public final boolean mergeField(MessageReader reader, BaseViewPresenter registry, int tag) throws MessageParseException {
		switch (tag) {
			case 2:
				this.duration = reader.readInt64();
				return true;
			case 3:
				this.distance = reader.readInt64();
				return true;
			default:
				return false;
		}
	}

	@Override
	public final void writeTo(DelegatingAdapter writer, boolean includeType, Class fieldType) throws IOException {
		// Distance extends no other message, so any non-null type other than Distance is rejected
		// before anything is written.
		if (fieldType != null && !fieldType.equals(Distance.class)) {
			throw new RuntimeException(Strings.concat(String.valueOf(Distance.class), " does not extends ", String.valueOf(fieldType)));
		}
		writer.writeInt32(1, 27);
		// A target of Distance is treated like null, so this condition holds on every path past
		// the check above and the fields are always written.
		if ((fieldType != null && fieldType.equals(Distance.class) ? null : fieldType) == null) {
			Long l = this.duration;
			// duration is written before distance is checked. A null distance therefore throws
			// with tags 1 and 2 already sent to the writer.
			if (l == null) {
				throw new RequiredFieldException("Distance", "duration");
			}
			writer.writeInt64(2, l);
			Long l2 = this.distance;
			if (l2 == null) {
				throw new RequiredFieldException("Distance", "distance");
			}
			writer.writeInt64(3, l2);
		}
	}

	@Override
	public final String toString() {
		TextBuilder helper = new TextBuilder();
		appendTo(helper, PrintOptions.DEFAULT);
		return helper.toString();
	}
}
