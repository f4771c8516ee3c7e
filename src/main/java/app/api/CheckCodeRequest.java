package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.text.TextBuilder;
import java.io.IOException;

/**
 * Message 176: asks the server whether code confirms the contact (contactType, contact) before a
 * profile update or merge. Uses BaseRequest's contact fields and code.
 */
public final class CheckCodeRequest extends BaseRequest {

    @Override
    public int getId() {
        return 176;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("CheckCodeRequest{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        super.appendTo(sb, options);
        sb.append("}");
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(CheckCodeRequest.class)) {
            super.writeTo(out, protect, selfClass);
            return;
        }
        out.writeInt32(1, 176);
        super.writeContents(out, protect, null);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
