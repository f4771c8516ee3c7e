package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.ToStringContext;
import app.protocol.MessageReader;
import app.text.DebugWriter;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class ApplePayStripeAccountRequestData extends RequestBase {
	/**
	 * This class is replaced by null before calling RequestBase.writeFields, so the parent gets
	 * null both for a plain write and for a write as this type.
	 */
	@Override
	public final void writeFields(DelegatingAdapter writer, boolean includeType, Class fieldType) throws IOException {
		super.writeFields(writer, includeType, (fieldType == null || !fieldType.equals(ApplePayStripeAccountRequestData.class)) ? fieldType : null);
	}

	@Override
	public final boolean isComplete() {
		return true;
	}

	@Override
	public final int getId() {
		return 1655;
	}

	@Override
	public final void appendFields(DebugWriter builder, ToStringContext view) {
		builder.append("ApplePayStripeAccountRequestData{");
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
		// A write as RequestBase emits the base id 1475 instead of 1655. Any other foreign
		// fieldType throws there.
		if (fieldType != null && !fieldType.equals(ApplePayStripeAccountRequestData.class)) {
			super.writeTo(writer, includeType, fieldType);
		} else {
			writer.writeInt32(1, 1655);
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
