/*
 * Collects StringEntry messages into entries as message id 166. mergeField appends one decoded
 * entry per occurrence, writeTo writes the id and then each entry in list order, and appendTo
 * prints the list.
 */
package app.message;

import fields.FieldAppender;
import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds a repeated field of StringEntry messages at tag 2. It has no required fields, so
 * isInitialized is always true.
 */
public final class StringEntryCollection implements ProtocolMessage {
	/**
	 * This stays null until the first entry is merged or the list is assigned. writeTo then writes
	 * no entries, just as it would for an empty list.
	 */
	public ArrayList entries;

	@Override
	public final boolean isInitialized() {
		return true;
	}

	@Override
	public final int getId() {
		return 166;
	}

	@Override
	public final void appendTo(TextBuilder builder, PrintOptions view) {
		builder.append("StringEntryCollection{");
		if (view.isHidden()) {
			builder.append("..}");
		} else {
			new FieldAppender(3, builder, view).appendListField("entries", RedactedContent.redactListValues(this.entries), 2);
			builder.append("}");
		}
	}

	@Override
	public final boolean mergeField(MessageReader reader, BaseViewPresenter registry, int tag) {
		if (tag != 2) {
			return false;
		}
		// The list is created lazily, so a parse with no tag-2 field leaves it null.
		if (this.entries == null) {
			this.entries = new ArrayList();
		}
		// Each occurrence adds a new element, so duplicates stay in wire order. The cast throws
		// ClassCastException if another message type is decoded.
		this.entries.add((StringEntry) reader.readMessage(registry));
		return true;
	}

	@Override
	public final void writeTo(DelegatingAdapter writer, boolean includeType, Class fieldType) throws IOException {
		if (fieldType != null && !fieldType.equals(StringEntryCollection.class)) {
			throw new RuntimeException(Strings.concat(String.valueOf(StringEntryCollection.class), " does not extends ", String.valueOf(fieldType)));
		}
		writer.writeInt32(1, 166);
		// After the check above this is always null, so the loop runs on every path that does not
		// throw.
		Class fieldType2 = (fieldType == null || !fieldType.equals(StringEntryCollection.class)) ? fieldType : null;
		if (fieldType2 == null) {
			ArrayList arrayList = this.entries;
			if (arrayList != null) {
				Iterator it = arrayList.iterator();
				while (it.hasNext()) {
					StringEntry next = (StringEntry) it.next();
					// StringEntry is named as the expected type only when includeType is set.
					// Otherwise null is passed.
					writer.writeGroup(2, includeType, (includeType ? StringEntry.class : null), next);
				}
			}
		}
	}

	@Override
	public final String toString() {
		TextBuilder helper = new TextBuilder();
		appendTo(helper, PrintOptions.DEFAULT);
		return helper.toString();
	}
}
