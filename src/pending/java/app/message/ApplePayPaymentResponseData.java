package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.ToStringContext;
import app.protocol.MessageReader;
import app.text.DebugWriter;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class ApplePayPaymentResponseData extends PaymentOrderResponseData {
	/**
	 * This class is replaced by null before the call, so the parent gets null both for a plain
	 * write and for a write as this type.
	 */
	@Override
	public final void writeFields(DelegatingAdapter writer, boolean includeType, Class fieldType) throws IOException {
		super.writeFields(writer, includeType, (fieldType == null || !fieldType.equals(ApplePayPaymentResponseData.class)) ? fieldType : null);
	}

	@Override
	public final boolean isComplete() {
		return true;
	}

	@Override
	public final int getId() {
		return 1480;
	}

	@Override
	public final void appendFields(DebugWriter builder, ToStringContext view) {
		builder.append("ApplePayPaymentResponseData{");
		if (view.isHidden()) {
			builder.append("..}");
		} else {
			super.appendFields(builder, view);
			builder.append(", ");
			builder.append("}");
		}
	}

	@Override
	public final boolean readField(MessageReader reader, BaseViewPresenter registry, int tag) {
		return false;
	}

	@Override
	public final void writeTo(DelegatingAdapter writer, boolean includeType, Class fieldType) throws IOException {
		// Any other fieldType is handled by PaymentOrderResponseData.writeTo. Only null or this
		// class emits id 1480.
		if (fieldType != null && !fieldType.equals(ApplePayPaymentResponseData.class)) {
			super.writeTo(writer, includeType, fieldType);
		} else {
			writer.writeInt32(1, 1480);
			writeFields(writer, includeType, fieldType);
		}
	}

	@Override
	public final String toString() {
		DebugWriter helper = new DebugWriter();
		appendFields(helper, ToStringContext.DEFAULT);
		return helper.toString();
	}
}
