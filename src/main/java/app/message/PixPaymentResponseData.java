/*
 * Extends PaymentOrderResponseData with two optional strings, qrCodeImage under number 2 and
 * qrCodeData under number 3. writeTo puts id 1482 in field 1 and calls writeContents, which writes
 * the base content and then each string that is not null. mergeField reads the same two numbers
 * and returns false for others. appendTo and toString print the base text followed by both values
 * after RedactedContent.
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

public final class PixPaymentResponseData extends PaymentOrderResponseData {
	public String qrCodeImage;
	public String qrCodeData;
	@Override
	public final boolean isInitialized() {
		return true;
	}
	@Override
	public final int getId() {
		return 1482;
	}
	@Override
	public final void appendTo(TextBuilder builder, PrintOptions options) {
		builder.append("PixPaymentResponseData{");
		if (options.isShort()) builder.append("..}"); else {
			// The base text comes first, then numbers 2 and 3.
			super.appendTo(builder, options);
			LocationCallbackRemover fieldWriter = TensorUtils.newRequest(builder, ", ", builder, options);
			fieldWriter.appendStringField(2, "qrCodeImage", RedactedContent.redactString(1, qrCodeImage));
			fieldWriter.appendStringField(3, "qrCodeData", RedactedContent.redactString(1, qrCodeData));
			builder.append("}");
		}
	}
	@Override
	public final boolean mergeField(MessageReader reader, BaseViewPresenter presenter, int fieldNumber) throws IOException {
		// Numbers 2 and 3 must match writeTo. Others return false and are left to the caller.
		switch (fieldNumber) {
		// One value per call; a later number 3 replaces an earlier qrCodeData.
		case 2:
			qrCodeImage = reader.readString();
			break;
		case 3:
			qrCodeData = reader.readString();
			break;
		default:
			return false;
		}
		return true;
	}
	@Override
	public final void writeContents(DelegatingAdapter output, boolean flag, Class targetClass) throws IOException {
		// Writing as exactly this class also writes the fields declared here
		if (targetClass != null && targetClass.equals(PixPaymentResponseData.class)) targetClass = null;
		// The superclass writes first, so its content always precedes numbers 2 and 3.
		super.writeContents(output, flag, targetClass);
		if (targetClass == null) {
			// Null strings are skipped, and on reading they stay null, so a round trip keeps them
			// null rather than empty.
			if (qrCodeImage != null) {
				output.writeString(2, qrCodeImage);
			}
			if (qrCodeData != null) {
				output.writeString(3, qrCodeData);
			}
		}
	}
	@Override
	public final void writeTo(DelegatingAdapter output, boolean flag, Class targetClass) throws IOException {
		// Another target class sends the whole write to the superclass, and fields 2 and 3 are not
		// written here.
		if (targetClass != null && !targetClass.equals(PixPaymentResponseData.class)) {
			super.writeTo(output, flag, targetClass);
		} else {
			// The id goes in field 1 ahead of all content.
			output.writeEnum(1, 1482);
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
