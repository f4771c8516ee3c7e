/*
 * Carries two optional strings on top of whatever ResponseBase holds, and moves them between
 * objects, the wire and text. writeTo marks the output with id 1489 in field 1 and hands off to
 * writeContents, which writes the base content first and then numbers 7 and 8. mergeField reads
 * those same numbers back one value per call. appendTo and toString build a text form in which
 * each value first passes through RedactedContent.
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

public final class CardAccountResponseData extends ResponseBase {
	public String threeDsUrl;
	public String encrypted3dsPageBody;
	@Override
	public final boolean isInitialized() {
		return true;
	}
	@Override
	public final int getId() {
		return 1489;
	}
	@Override
	public final void appendTo(TextBuilder builder, PrintOptions options) {
		builder.append("CardAccountResponseData{");
		// With short options only the class name and "..}" are printed; otherwise the base class's
		// text comes first, then the two redacted fields.
		if (options.isShort()) builder.append("..}"); else {
			super.appendTo(builder, options);
			LocationCallbackRemover fieldWriter = TensorUtils.newRequest(builder, ", ", builder, options);
			// The printed label for field 7 is card3dsUrl, not the member name threeDsUrl, so text
			// output must be searched by that label.
			fieldWriter.appendStringField(7, "card3dsUrl", RedactedContent.redactString(3, threeDsUrl));
			fieldWriter.appendStringField(8, "encrypted3dsPageBody", RedactedContent.redactString(3, encrypted3dsPageBody));
			builder.append("}");
		}
	}
	@Override
	public final boolean mergeField(MessageReader reader, BaseViewPresenter presenter, int fieldNumber)
			throws IOException {
		// These numbers must match writeTo. Any other number returns false and is left to the
		// caller.
		switch (fieldNumber) {
		case 7:
			threeDsUrl = reader.readString();
			break;
		case 8:
			encrypted3dsPageBody = reader.readString();
			break;
		default:
			return false;
		}
		return true;
	}
	@Override
	public final void writeContents(DelegatingAdapter output, boolean flag, Class targetClass) throws IOException {
		// Writing as exactly this class also writes the fields declared here
		if (targetClass != null && targetClass.equals(CardAccountResponseData.class)) targetClass = null;
		// Base content always goes out first, so the wire order is base fields, then 7, then 8; a
		// targetClass naming another class is still non-null here, so 7 and 8 are left out.
		super.writeContents(output, flag, targetClass);
		if (targetClass == null) {
			// A null string writes nothing, and on reading an absent number leaves the field null,
			// so null survives a round trip.
			if (threeDsUrl != null) {
				output.writeString(7, threeDsUrl);
			}
			if (encrypted3dsPageBody != null) {
				output.writeString(8, encrypted3dsPageBody);
			}
		}
	}
	@Override
	public final void writeTo(DelegatingAdapter output, boolean flag, Class targetClass) throws IOException {
		// For a target such as ResponseBase.class the superclass writes the message, and this
		// class writes neither id 1489 nor fields 7 and 8 itself.
		if (targetClass != null && !targetClass.equals(CardAccountResponseData.class)) {
			super.writeTo(output, flag, targetClass);
		} else {
			// For a null target or exactly this class, the id goes in field 1 before any content.
			output.writeEnum(1, 1489);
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
