package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.ToStringContext;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.DebugWriter;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;

/**
 * Base for payloads with no fields of their own. readField reports every tag as unknown.
 */
public class ResponseBase implements ProtocolMessage {
	@Override
	public boolean isComplete() {
		return true;
	}

	@Override
	public int getId() {
		return 1476;
	}

	@Override
	public void appendFields(DebugWriter builder, ToStringContext view) {
		builder.append("PaymentAccountResponseData{");
		if (view.isHidden()) {
			builder.append("..}");
		} else {
			builder.append("}");
		}
	}

	@Override
	public boolean readField(MessageReader reader, BaseViewPresenter registry, int v) throws IOException {
		return false;
	}

	public void writeFields(DelegatingAdapter writer, boolean includeType, Class fieldType) throws IOException {
		if (fieldType != null) {
			fieldType.equals(ResponseBase.class);
		}
	}

	@Override
	public void writeTo(DelegatingAdapter writer, boolean includeType, Class fieldType) throws IOException {
		// Only null or ResponseBase is accepted. The message uses getClass(), so when a subclass
		// defers here it names the subclass. Writing as ResponseBase emits id 1476.
		if (fieldType != null && !fieldType.equals(ResponseBase.class)) {
			throw new RuntimeException(Strings.concat(String.valueOf(getClass()), " does not extends ", String.valueOf(fieldType)));
		}
		writer.writeInt32(1, 1476);
		writeFields(writer, includeType, fieldType);
	}

	@Override
	public String toString() {
		DebugWriter helper = new DebugWriter();
		appendFields(helper, ToStringContext.DEFAULT);
		return helper.toString();
	}
}
