package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * A pay-gate reply with a promotion to show: title, message, image URL, button text and link.
 * Its type id, 3463, is this build's own.
 */
public class PromoResponseData extends ResponseBase {
    public String title;
    public String message;
    public String imageUrl;
    public String buttonText;
    public String link;

    @Override
    public int getId() {
        return 3463;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("PromoResponseData{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("title=").append(String.valueOf(title));
        sb.append(", message=").append(String.valueOf(message));
        sb.append(", imageUrl=").append(String.valueOf(imageUrl));
        sb.append(", buttonText=").append(String.valueOf(buttonText));
        sb.append(", link=").append(String.valueOf(link));
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                title = reader.readString();
                return true;
            case 3:
                message = reader.readString();
                return true;
            case 4:
                imageUrl = reader.readString();
                return true;
            case 5:
                buttonText = reader.readString();
                return true;
            case 6:
                link = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(PromoResponseData.class)) {
            throw new RuntimeException(PromoResponseData.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3463);
        if (title != null) out.writeString(2, title);
        if (message != null) out.writeString(3, message);
        if (imageUrl != null) out.writeString(4, imageUrl);
        if (buttonText != null) out.writeString(5, buttonText);
        if (link != null) out.writeString(6, link);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
