package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * Gives PaymentRequestBase a distinct message, id 1481, without adding any fields of its own.
 * writeTo puts that id in field 1 and writes the base content through writeContents. mergeField
 * claims no numbers, so the caller handles every field read. appendTo shows only the class name
 * and the base class's text.
 */
public final class PixPaymentRequestData extends PaymentRequestBase {
	@Override
	public final boolean isInitialized() {
		return true;
	}
	@Override
	public final int getId() {
		return 1481;
	}
	@Override
	public final void appendTo(TextBuilder builder, PrintOptions options) {
		builder.append("PixPaymentRequestData{");
		if (options.isShort()) builder.append("..}");
		else {
			// Nothing of this class is printed after the base part except ", " and the closing
			// "}".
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
		if (targetClass != null && targetClass.equals(PixPaymentRequestData.class)) targetClass = null;
		// This is the only write of content, so the output holds the id and the base fields alone.
		super.writeContents(output, flag, targetClass);
	}
	@Override
	public final void writeTo(DelegatingAdapter output, boolean flag, Class targetClass) throws IOException {
		if (targetClass != null && !targetClass.equals(PixPaymentRequestData.class)) {
			super.writeTo(output, flag, targetClass);
		} else {
			// The id takes field 1 whenever the target is null or exactly this class.
			output.writeEnum(1, 1481);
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
