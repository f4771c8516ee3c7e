/*
 * Adds one optional cvv string to the fields of PaymentRequestBase and handles its wire and text
 * forms. writeTo puts id 1477 in field 1 and then calls writeContents, which writes the base
 * content before number 2. mergeField reads number 2 back and leaves every other number to its
 * caller. appendTo prints the base text and then the cvv, after it passes through RedactedContent.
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

public final class CardPaymentRequestData extends PaymentRequestBase {
	public String cvv;
	@Override
	public final boolean isInitialized() {
		return true;
	}
	@Override
	public final int getId() {
		return 1477;
	}
	@Override
	public final void appendTo(TextBuilder builder, PrintOptions options) {
		builder.append("CardPaymentRequestData{");
		if (options.isShort()) builder.append("..}"); else {
			super.appendTo(builder, options);
			LocationCallbackRemover fieldWriter = TensorUtils.newRequest(builder, ", ", builder, options);
			// The cvv is printed only after RedactedContent.redactString, and toString goes
			// through this same path.
			fieldWriter.appendStringField(2, "cvv", RedactedContent.redactString(3, cvv));
			builder.append("}");
		}
	}
	@Override
	public final boolean mergeField(MessageReader reader, BaseViewPresenter presenter, int fieldNumber) throws IOException {
		// Field 2 must match writeTo. Other numbers return false.
		switch (fieldNumber) {
		case 2:
			cvv = reader.readString();
			break;
		default:
			return false;
		}
		return true;
	}
	@Override
	public final void writeContents(DelegatingAdapter output, boolean flag, Class targetClass) throws IOException {
		// Writing as exactly this class also writes the fields declared here
		if (targetClass != null && targetClass.equals(CardPaymentRequestData.class)) targetClass = null;
		// Base content is written before field 2 whatever the target; only a target that is null
		// after the check above lets field 2 follow.
		super.writeContents(output, flag, targetClass);
		if (targetClass == null) {
			// A null cvv writes nothing, so a reader leaves cvv null rather than empty.
			if (cvv != null) {
				output.writeString(2, cvv);
			}
		}
	}
	@Override
	public final void writeTo(DelegatingAdapter output, boolean flag, Class targetClass) throws IOException {
		// For a target such as PaymentRequestBase.class the superclass writes the whole message,
		// so id 1477 is not written here.
		if (targetClass != null && !targetClass.equals(CardPaymentRequestData.class)) {
			super.writeTo(output, flag, targetClass);
		} else {
			output.writeEnum(1, 1477);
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
