/*
 * Holds one required query string and five optional settings. mergeField reads them by field
 * number, and writeTo writes them under the same tags, 2 to 7, after the type id in field 1.
 * isInitialized and writeTo both demand the query, and each optional field is written only when
 * set. appendTo prints all six fields, or none in short form.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.Point2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * A place search as the search box sends it: the query, where to look (location and radius in metres),
 * the locale and language of the answer and the provider session token. Its type id, 3144, is this build's own.
 */
public final class SearchRequest implements ProtocolMessage {
    public String query;
    public Point2 location;
    /**
     * A primitive float, so 0 stands for unset: writeTo skips it, and a reader that never sees
     * field 4 leaves it at 0.
     */
    public float radius;
    public String locale;
    public String sessionToken;
    public String language;

    @Override
    public int getId() {
        return 3144;
    }

    @Override
    public boolean isInitialized() {
        return query != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("SearchRequest{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // The asterisk marks query as the required field.
        sb.append("query*=" + query + ", location=" + location + ", radius=" + radius + ", locale=" + locale + ", sessionToken=" + sessionToken + ", language=" + language + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                query = reader.readString();
                return true;
            case 3:
                location = (Point2) reader.readMessage(registry);
                return true;
            case 4:
                // Field 4 is read as a float, matching writeFloat in writeTo.
                radius = reader.readFloat();
                return true;
            case 5:
                locale = reader.readString();
                return true;
            case 6:
                sessionToken = reader.readString();
                return true;
            case 7:
                language = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(SearchRequest.class)) {
            throw new RuntimeException(SearchRequest.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3144);
        // A null query throws RequiredFieldException after the type id is written; an empty query
        // passes.
        if (query == null) {
            throw new RequiredFieldException("SearchRequest", "query");
        }
        out.writeString(2, query);
        if (location != null) {
            out.writeGroup(3, protect, protect ? Point2.class : null, location);
        }
        // For example, a radius of 500f writes field 4 as 500.0, while 0f writes nothing; a
        // negative value still goes out.
        if (radius != 0f) {
            out.writeFloat(4, radius);
        }
        if (locale != null) {
            out.writeString(5, locale);
        }
        // The session token is sent only when set, as are the locale and the language.
        if (sessionToken != null) {
            out.writeString(6, sessionToken);
        }
        if (language != null) {
            out.writeString(7, language);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
