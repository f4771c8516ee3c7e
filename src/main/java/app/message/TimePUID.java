/*
 * Pairs a 64-bit time with an Address2 value as message id 8, and adds ordering, equality and
 * hashing on those same two fields. compareTo orders by time and then by unique. writeTo writes
 * both as required fields at tags 2 and 3, and mergeField reads them back. appendTo follows
 * per-field print options, while toString ignores them.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.FieldView;
import app.format.PrintOptions;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;
import java.util.Objects;

public final class TimePUID implements ProtocolMessage, Comparable {
	public Long time;

	public Address2 unique;

	@Override
	public final int compareTo(Object other) {
		// Throws ClassCastException for a non-TimePUID argument and NullPointerException if either
		// time is null. unique is compared only when the times are equal, and a null unique on
		// this side then throws too.
		TimePUID timePUID = (TimePUID) other;
		int compareTo = this.time.compareTo(timePUID.time);
		if (compareTo != 0) {
			return compareTo;
		}
		return this.unique.compareTo(timePUID.unique);
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof TimePUID)) {
			return false;
		}
		TimePUID timePUID = (TimePUID) other;
		if (!Objects.equals(this.time, timePUID.time)) {
			return false;
		}
		return Objects.equals(this.unique, timePUID.unique);
	}

	@Override
	public final boolean isInitialized() {
		return this.time != null && this.unique != null;
	}

	@Override
	public final int getId() {
		return 8;
	}

	@Override
	public final int hashCode() {
		Long l = this.time;
		// The hash is 31 * hash(time) + hash(unique), with 0 for a null field, so equal instances
		// hash alike. For example, time 2 gives 62 plus the hash of unique.
		int hashCode = (l != null ? l.hashCode() : 0) * 31;
		Address2 address = this.unique;
		return hashCode + (address != null ? address.hashCode() : 0);
	}

	@Override
	public final void appendTo(TextBuilder builder, PrintOptions view) {
		builder.append("TimePUID{");
		if (view.isHidden()) {
			builder.append("..}");
		} else {
			// Field 2 is time and field 3 is unique. A skipped field prints nothing and a
			// collapsed one prints {..} in place of its value.
			FieldView timeView = view.field(2);
			if (!timeView.isSkipped()) {
				builder.append("time=");
				if (timeView.isCollapsed()) {
					builder.append("{..}");
				} else {
					builder.appendValue(this.time);
				}
			}
			FieldView uniqueView = view.field(3);
			if (!uniqueView.isSkipped()) {
				builder.append(", unique=");
				if (uniqueView.isCollapsed()) {
					builder.append("{..}");
				} else {
					Address2 address = this.unique;
					// Throws NullPointerException when unique is null and its field is neither
					// skipped nor collapsed.
					address.appendTo(builder, uniqueView.nested(5));
				}
			}
			builder.append("}");
		}
	}

	@Override
	public final boolean mergeField(MessageReader reader, BaseViewPresenter registry, int tag) throws MessageParseException {
		if (tag == 2) {
			this.time = reader.readInt64();
			return true;
		} else if (tag != 3) {
			return false;
		} else {
			// Each tag-3 field replaces unique with a newly decoded Address2. A repeated tag 2
			// likewise overwrites the earlier time.
			this.unique = (Address2) reader.readMessage(registry);
			return true;
		}
	}

	@Override
	public final void writeTo(DelegatingAdapter writer, boolean includeType, Class fieldType) throws IOException {
		if (fieldType != null && !fieldType.equals(TimePUID.class)) {
			throw new RuntimeException(Strings.concat(String.valueOf(TimePUID.class), " does not extends ", String.valueOf(fieldType)));
		}
		writer.writeInt32(1, 8);
		// After the type check this is always null, so both required fields are checked and
		// written.
		if ((fieldType != null && fieldType.equals(TimePUID.class) ? null : fieldType) == null) {
			Long l = this.time;
			if (l == null) {
				throw new RequiredFieldException("TimePUID", "time");
			}
			writer.writeInt64(2, l);
			Address2 address = this.unique;
			if (address == null) {
				throw new RequiredFieldException("TimePUID", "unique");
			}
			// unique is written as a nested group at tag 3, with Address2 named as its type only
			// when includeType is set.
			writer.writeGroup(3, includeType, (includeType ? Address2.class : null), address);
		}
	}

	@Override
	public final String toString() {
		TextBuilder builder = new TextBuilder();
		// text and builder.buffer are the same StringBuilder, since append returns its receiver.
		// This method ignores PrintOptions and always prints both fields starred.
		StringBuilder text = builder.buffer.append("TimePUID{").append("time*=");
		builder.appendValue(this.time);
		text.append(", unique*=");
		builder.appendValue(this.unique);
		builder.append("}");
		return builder.toString();
	}
}
