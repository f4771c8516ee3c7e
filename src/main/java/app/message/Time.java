/*
 * Serializes, parses and prints a timestamp with an offset as message id 50, both required 64-bit
 * values. writeTo writes the id at tag 1, then timestamp at tag 2 and offset at tag 3. mergeField
 * reads those tags back.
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

public final class Time implements ProtocolMessage {
	/**
	 * offset is declared before timestamp but is carried at tag 3, after timestamp's tag 2.
	 */
	public Long offset;

	public Long timestamp;

	@Override
	public final boolean isInitialized() {
		return this.timestamp != null && this.offset != null;
	}

	@Override
	public final int getId() {
		return 50;
	}

	@Override
	public final void appendTo(TextBuilder builder, PrintOptions view) {
		builder.append("Time{");
		if (view.isHidden()) {
			builder.append("..}");
		} else {
			FieldAppender fields = new FieldAppender(3, builder, view);
			fields.appendObjectField("timestamp*", 2, RedactedContent.redactObject(1, this.timestamp));
			fields.appendObjectField("offset*", 3, RedactedContent.redactObject(1, this.offset));
			builder.append("}");
		}
	}

	@Override
	public final boolean mergeField(MessageReader reader, BaseViewPresenter registry, int tag) throws MessageParseException {
		switch (tag) {
			case 2:
				this.timestamp = reader.readInt64();
				return true;
			case 3:
				this.offset = reader.readInt64();
				return true;
			default:
				return false;
		}
	}

	@Override
	public final void writeTo(DelegatingAdapter writer, boolean includeType, Class fieldType) throws IOException {
		// Time extends no other message, so any non-null type other than Time throws before the id
		// is written.
		if (fieldType != null && !fieldType.equals(Time.class)) {
			throw new RuntimeException(Strings.concat(String.valueOf(Time.class), " does not extends ", String.valueOf(fieldType)));
		}
		writer.writeInt32(1, 50);
		// After the type check this is always null, so both fields are written on every path that
		// passes it.
		if ((fieldType != null && fieldType.equals(Time.class) ? null : fieldType) == null) {
			Long l = this.timestamp;
			// timestamp is written before offset is checked. A null offset therefore throws with
			// tags 1 and 2 already sent to the writer.
			if (l == null) {
				throw new RequiredFieldException("Time", "timestamp");
			}
			writer.writeInt64(2, l);
			Long l2 = this.offset;
			if (l2 == null) {
				throw new RequiredFieldException("Time", "offset");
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
