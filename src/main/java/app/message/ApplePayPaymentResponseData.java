/*
 * Serializes and prints a message with id 1480 that adds no fields to PaymentOrderResponseData.
 * writeTo writes the id at tag 1 and then calls writeContents, which forwards to the parent.
 * appendTo wraps the parent's text in this type's own name.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class ApplePayPaymentResponseData extends PaymentOrderResponseData {
	@Override
	public final void writeContents(DelegatingAdapter writer, boolean includeType, Class fieldType) throws IOException {
		// A type equal to this class becomes null, so the parent writes its contents as it would
		// for a plain write. Any other type passes through unchanged.
		super.writeContents(writer, includeType, (fieldType == null || !fieldType.equals(ApplePayPaymentResponseData.class)) ? fieldType : null);
	}

	@Override
	public final boolean isInitialized() {
		return true;
	}

	@Override
	public final int getId() {
		return 1480;
	}

	@Override
	public final void appendTo(TextBuilder builder, PrintOptions view) {
		builder.append("ApplePayPaymentResponseData{");
		if (view.isHidden()) {
			builder.append("..}");
		} else {
			super.appendTo(builder, view);
			builder.append(", ");
			builder.append("}");
		}
	}

	@Override
	public final boolean mergeField(MessageReader reader, BaseViewPresenter registry, int tag) {
		// This type declares no fields, so it declines every tag.
		return false;
	}

	@Override
	public final void writeTo(DelegatingAdapter writer, boolean includeType, Class fieldType) throws IOException {
		// A non-null target type other than this class goes to the parent's writeTo, and the id
		// written here is skipped.
		if (fieldType != null && !fieldType.equals(ApplePayPaymentResponseData.class)) {
			super.writeTo(writer, includeType, fieldType);
		} else {
			writer.writeInt32(1, 1480);
			writeContents(writer, includeType, fieldType);
		}
	}

	@Override
	public final String toString() {
		TextBuilder helper = new TextBuilder();
		appendTo(helper, PrintOptions.DEFAULT);
		return helper.toString();
	}
}
