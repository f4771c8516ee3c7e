/*
 * Adds no fields of its own to PaymentRequestBase; it only gives the message its id, 1485, and its
 * own name in the text form. writeTo writes the id into field 1 and then the base content through
 * writeContents. mergeField declines every number, so all reading of fields falls to the caller.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class MtnPaymentRequestData extends PaymentRequestBase {
	@Override
	public final boolean isInitialized() {
		return true;
	}
	@Override
	public final int getId() {
		return 1485;
	}
	@Override
	public final void appendTo(TextBuilder builder, PrintOptions options) {
		builder.append("MtnPaymentRequestData{");
		if (options.isShort()) builder.append("..}"); else {
			// With no fields here, the text after the base part is just ", " followed by "}".
			super.appendTo(builder, options);
			builder.append(", ");
			builder.append("}");
		}
	}
	@Override
	public final boolean mergeField(MessageReader reader, BaseViewPresenter presenter, int fieldNumber) {
		return false;
	}
	@Override
	public final void writeContents(DelegatingAdapter output, boolean flag, Class targetClass) throws IOException {
		// Writing as exactly this class writes everything the base class declares
		if (targetClass != null && targetClass.equals(MtnPaymentRequestData.class)) targetClass = null;
		// Only the base content is written, because this class declares nothing else.
		super.writeContents(output, flag, targetClass);
	}
	@Override
	public final void writeTo(DelegatingAdapter output, boolean flag, Class targetClass) throws IOException {
		// For another target class the superclass writes the message, and id 1485 is not written
		// here.
		if (targetClass != null && !targetClass.equals(MtnPaymentRequestData.class)) {
			super.writeTo(output, flag, targetClass);
		} else {
			output.writeEnum(1, 1485);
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
