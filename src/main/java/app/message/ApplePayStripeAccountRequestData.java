/*
 * Serializes and prints a message with id 1655 that adds no fields to RequestBase. writeTo writes
 * the id at tag 1 and then calls writeContents, which forwards to RequestBase.writeContents.
 * appendTo nests RequestBase's text inside this type's name.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class ApplePayStripeAccountRequestData extends RequestBase {
	/**
	 * This class is replaced by null before calling RequestBase.writeTo, so the parent gets
	 * null both for a plain write and for a write as this type.
	 */
	@Override
	public final void writeContents(DelegatingAdapter writer, boolean includeType, Class fieldType) throws IOException {
		// RequestBase.writeContents writes nothing for any type, so this call emits no fields and
		// the id from writeTo is the whole encoding.
		super.writeContents(writer, includeType, (fieldType == null || !fieldType.equals(ApplePayStripeAccountRequestData.class)) ? fieldType : null);
	}

	@Override
	public final boolean isInitialized() {
		return true;
	}

	@Override
	public final int getId() {
		return 1655;
	}

	@Override
	public final void appendTo(TextBuilder builder, PrintOptions view) {
		builder.append("ApplePayStripeAccountRequestData{");
		if (view.isHidden()) {
			builder.append("..}");
		} else {
			// With the default options the output is
			// ApplePayStripeAccountRequestData{PaymentAccountRequestData{}, }, because the parent
			// prints its own label and braces.
			super.appendTo(builder, view);
			builder.append(", ");
			builder.append("}");
		}
	}

	@Override
	public final boolean mergeField(MessageReader reader, BaseViewPresenter registry, int tag) {
		return false;
	}

	@Override
	public final void writeTo(DelegatingAdapter writer, boolean includeType, Class fieldType) throws IOException {
		// A non-null type other than this class goes to RequestBase.writeTo, which throws unless
		// the type is exactly RequestBase. When it is RequestBase, id 1475 is written instead of
		// 1655.
		if (fieldType != null && !fieldType.equals(ApplePayStripeAccountRequestData.class)) {
			super.writeTo(writer, includeType, fieldType);
		} else {
			writer.writeInt32(1, 1655);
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
