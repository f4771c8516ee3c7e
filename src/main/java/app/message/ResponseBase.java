/*
 * A field-less message with id 1476. writeTo writes the id at tag 1 and then calls the overridable
 * writeContents, which writes nothing here, appendTo prints an empty body, and mergeField declines
 * every tag.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;

public class ResponseBase implements ProtocolMessage {
	@Override
	public boolean isInitialized() {
		// There are no required fields, so every instance counts as initialized.
		return true;
	}

	@Override
	public int getId() {
		return 1476;
	}

	@Override
	public void appendTo(TextBuilder builder, PrintOptions view) {
		builder.append("PaymentAccountResponseData{");
		if (view.isHidden()) {
			builder.append("..}");
		} else {
			builder.append("}");
		}
	}

	@Override
	public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int v) throws IOException {
		return false;
	}

	public void writeContents(DelegatingAdapter writer, boolean includeType, Class<?> fieldType) throws IOException {
		if (fieldType != null) {
			fieldType.equals(ResponseBase.class);
		}
	}

	@Override
	public void writeTo(DelegatingAdapter writer, boolean includeType, Class<?> fieldType) throws IOException {
		// Only null or exactly ResponseBase passes this check. The error text names the runtime
		// class via getClass(), so a subclass instance reports itself.
		if (fieldType != null && !fieldType.equals(ResponseBase.class)) {
			throw new RuntimeException(Strings.concat(String.valueOf(getClass()), " does not extends ", String.valueOf(fieldType)));
		}
		writer.writeInt32(1, 1476);
		writeContents(writer, includeType, fieldType);
	}

	@Override
	public String toString() {
		TextBuilder helper = new TextBuilder();
		appendTo(helper, PrintOptions.DEFAULT);
		return helper.toString();
	}
}
