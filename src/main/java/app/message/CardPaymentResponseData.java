/*
 * Extends PaymentOrderResponseData with two optional strings, payment3dsUrl under number 2 and
 * payment3dsPageBody under number 3. writeTo marks the message with id 1478 in field 1 and calls
 * writeContents, which writes the base content first and then each string that is not null.
 * mergeField is the reading side for the same two numbers. appendTo and toString give a redacted
 * text form that starts with the base class's text.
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

public final class CardPaymentResponseData extends PaymentOrderResponseData {
	public String payment3dsUrl;
	public String payment3dsPageBody;
	@Override
	public final boolean isInitialized() {
		return true;
	}
	@Override
	public final int getId() {
		return 1478;
	}
	@Override
	public final void appendTo(TextBuilder builder, PrintOptions options) {
		builder.append("CardPaymentResponseData{");
		if (options.isShort()) builder.append("..}"); else {
			// The base part comes first, so the text reads the class name, the base fields, then
			// numbers 2 and 3, then "}".
			super.appendTo(builder, options);
			LocationCallbackRemover fieldWriter = TensorUtils.newRequest(builder, ", ", builder, options);
			fieldWriter.appendStringField(2, "payment3dsUrl", RedactedContent.redactString(1, payment3dsUrl));
			fieldWriter.appendStringField(3, "payment3dsPageBody", RedactedContent.redactString(1, payment3dsPageBody));
			builder.append("}");
		}
	}
	@Override
	public final boolean mergeField(MessageReader reader, BaseViewPresenter presenter, int fieldNumber) throws IOException {
		// Numbers 2 and 3 must match writeTo. Others return false and are left to the caller.
		switch (fieldNumber) {
		// Each call reads one value, and a repeated number 2 overwrites the earlier string.
		case 2:
			payment3dsUrl = reader.readString();
			break;
		case 3:
			payment3dsPageBody = reader.readString();
			break;
		default:
			return false;
		}
		return true;
	}
	@Override
	public final void writeContents(DelegatingAdapter output, boolean flag, Class targetClass) throws IOException {
		// Writing as exactly this class also writes the fields declared here
		if (targetClass != null && targetClass.equals(CardPaymentResponseData.class)) targetClass = null;
		// The superclass writes first, so base content always comes before numbers 2 and 3 in the
		// output.
		super.writeContents(output, flag, targetClass);
		if (targetClass == null) {
			// Each string is skipped on its own when null; with only the page body set, only
			// number 3 follows the base content.
			if (payment3dsUrl != null) {
				output.writeString(2, payment3dsUrl);
			}
			if (payment3dsPageBody != null) {
				output.writeString(3, payment3dsPageBody);
			}
		}
	}
	@Override
	public final void writeTo(DelegatingAdapter output, boolean flag, Class targetClass) throws IOException {
		// Any other target class is left to the superclass, and this class then writes nothing of
		// its own.
		if (targetClass != null && !targetClass.equals(CardPaymentResponseData.class)) {
			super.writeTo(output, flag, targetClass);
		} else {
			// The id takes field 1 before writeContents adds anything.
			output.writeEnum(1, 1478);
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
