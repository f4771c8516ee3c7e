/*
 * Extends PaymentOrderResponseData with one optional string, paymentLink, under number 2, and
 * carries id 1719. writeTo writes the id in field 1 and then calls writeContents, which writes the
 * base content and then paymentLink when it is not null. mergeField reads number 2 and returns
 * false for all others. ResponseFactory builds an empty instance at index 0, and appendTo prints
 * the base text and the redacted link.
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

public final class ZainCashPaymentResponseData extends PaymentOrderResponseData {
	public String paymentLink;
	@Override
	public final boolean isInitialized() {
		return true;
	}
	@Override
	public final int getId() {
		return 1719;
	}
	@Override
	public final void appendTo(TextBuilder builder, PrintOptions options) {
		builder.append("ZainCashPaymentResponseData{");
		if (options.isShort()) builder.append("..}"); else {
			// The base part is printed first; paymentLink follows after
			// RedactedContent.redactString.
			super.appendTo(builder, options);
			LocationCallbackRemover fieldWriter = TensorUtils.newRequest(builder, ", ", builder, options);
			fieldWriter.appendStringField(2, "paymentLink", RedactedContent.redactString(1, paymentLink));
			builder.append("}");
		}
	}
	@Override
	public final boolean mergeField(MessageReader reader, BaseViewPresenter presenter, int fieldNumber) throws IOException {
		// Field 2 must match writeTo. Other numbers return false and are left to the caller.
		switch (fieldNumber) {
		case 2:
			paymentLink = reader.readString();
			break;
		default:
			return false;
		}
		return true;
	}
	@Override
	public final void writeContents(DelegatingAdapter output, boolean flag, Class targetClass) throws IOException {
		// Writing as exactly this class also writes the fields declared here
		if (targetClass != null && targetClass.equals(ZainCashPaymentResponseData.class)) targetClass = null;
		// The superclass writes first, so base content always precedes field 2.
		super.writeContents(output, flag, targetClass);
		if (targetClass == null) {
			// A null link writes nothing, and a reader that never sees number 2 leaves it null.
			if (paymentLink != null) {
				output.writeString(2, paymentLink);
			}
		}
	}
	@Override
	public final void writeTo(DelegatingAdapter output, boolean flag, Class targetClass) throws IOException {
		// For another target class the superclass writes the message, so neither id 1719 nor field
		// 2 comes from this call.
		if (targetClass != null && !targetClass.equals(ZainCashPaymentResponseData.class)) {
			super.writeTo(output, flag, targetClass);
		} else {
			// The id goes in field 1 when the target is null or exactly this class.
			output.writeEnum(1, 1719);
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
