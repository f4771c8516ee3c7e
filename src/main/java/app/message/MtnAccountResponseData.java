/*
 * Holds the same four optional strings as MtnAccountRequestData under the same numbers 2 to 5, but
 * extends ResponseBase and carries id 1497. writeTo writes that id in field 1 and then calls
 * writeContents, which emits the base content followed by each string that is not null. mergeField
 * reads the four numbers back in any order and returns false for the rest. appendTo and toString
 * print a redacted text form that starts with the base class's text.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.protocol.MessageReader;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class MtnAccountResponseData extends ResponseBase {
	public String firstName;
	public String lastName;
	public String email;
	public String phoneNumber;
	@Override
	public final boolean isInitialized() {
		return true;
	}
	@Override
	public final int getId() {
		return 1497;
	}
	@Override
	public final void appendTo(TextBuilder builder, PrintOptions options) {
		builder.append("MtnAccountResponseData{");
		if (options.isShort()) builder.append("..}"); else {
			// The base part is printed first, then numbers 2 to 5 in order, each after
			// RedactedContent.redactString.
			super.appendTo(builder, options);
			LocationCallbackRemover fieldWriter = TensorUtils.newRequest(builder, ", ", builder, options);
			fieldWriter.appendStringField(2, "firstName", RedactedContent.redactString(2, firstName));
			fieldWriter.appendStringField(3, "lastName", RedactedContent.redactString(2, lastName));
			fieldWriter.appendStringField(4, "email", RedactedContent.redactString(2, email));
			fieldWriter.appendStringField(5, "phoneNumber", RedactedContent.redactString(2, phoneNumber));
			builder.append("}");
		}
	}
	@Override
	public final boolean mergeField(MessageReader reader, BaseViewPresenter presenter, int fieldNumber)
			throws IOException {
		// Numbers 2 to 5 must match writeTo. Any other number returns false and is left to the
		// caller.
		switch (fieldNumber) {
		// Each number fills one field, and a repeated number replaces the earlier value.
		case 2:
			firstName = reader.readString();
			break;
		case 3:
			lastName = reader.readString();
			break;
		case 4:
			email = reader.readString();
			break;
		case 5:
			phoneNumber = reader.readString();
			break;
		default:
			return false;
		}
		return true;
	}
	@Override
	public final void writeContents(DelegatingAdapter output, boolean flag, Class targetClass) throws IOException {
		// Writing as exactly this class also writes the fields declared here
		if (targetClass != null && targetClass.equals(MtnAccountResponseData.class)) targetClass = null;
		// Base content always precedes fields 2 to 5 on the wire.
		super.writeContents(output, flag, targetClass);
		if (targetClass == null) {
			// A null field writes nothing; with only phoneNumber set, only number 5 is added after
			// the base content.
			if (firstName != null) {
				output.writeString(2, firstName);
			}
			if (lastName != null) {
				output.writeString(3, lastName);
			}
			if (email != null) {
				output.writeString(4, email);
			}
			if (phoneNumber != null) {
				output.writeString(5, phoneNumber);
			}
		}
	}
	@Override
	public final void writeTo(DelegatingAdapter output, boolean flag, Class targetClass) throws IOException {
		// For another target class this call belongs to the superclass, so id 1497 is not written
		// here.
		if (targetClass != null && !targetClass.equals(MtnAccountResponseData.class)) {
			super.writeTo(output, flag, targetClass);
		} else {
			// For a null target or exactly this class, the id goes in field 1 first.
			output.writeEnum(1, 1497);
			writeContents(output, flag, targetClass);
		}
	}
	@Override
	public final String toString() {
		TextBuilder builder = new TextBuilder();
		appendTo(builder, PrintOptions.DEFAULT);
		return builder.toString();
	}
}
