/*
 * Polygon area with id 29 that adds a repeated list of Point2 vertices under tag 2 on top of Area.
 * writeTo writes the id and hands off to writeContents, which lets Area write first and then each
 * point in list order when selfClass is null or this class. mergeField appends one Point2 per tag
 * 2 and creates the list on first use, so points keep the order they were read in.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.resolve.LocationCallbackRemover;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;
import app.protocol.MessageReader;
import app.format.PrintOptions;
import app.text.TextBuilder;

public final class Polygon extends Area {
    /**
     * Raw list of Point2. It is null until the first tag 2 or a direct set, and a null or empty
     * list writes no points.
     */
    public ArrayList points;

    @Override
    public final void writeContents(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && selfClass.equals(Polygon.class)) {
            selfClass = null;
        }
        // Area's part always goes out first; the points follow only for a null or Polygon
        // selfClass.
        super.writeContents(out, protect, selfClass);
        if (selfClass == null) {
            final ArrayList list = this.points;
            if (list != null) {
                int i = 0;
                for (int count = this.points.size(); i < count; i++) {
                    final Point2 other = (Point2) list.get(i);
                    // Each point is a nested group under tag 2. When protect is true, the call
                    // names Point2 as the class; otherwise it gets null.
                    out.writeGroup(2, protect, protect ? Point2.class : null, other);
                }
            }
        }
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so an empty or null points list still counts as initialized.
        return true;
    }

    @Override
    public final int getId() {
        return 29;
    }

    @Override
    public final void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("Polygon{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        super.appendTo(sb, options);
        final LocationCallbackRemover opt = TensorUtils.newRequest(sb, ", ", sb, options);
        opt.appendListField("points", RedactedContent.redactListValues(this.points), 2);
        sb.append("}");
    }

    @Override
    public final boolean mergeField(MessageReader r, BaseViewPresenter registry, int tag) {
        // Only tag 2 is handled; other tags return false without asking Area's mergeField.
        if (tag != 2) {
            return false;
        }
        if (this.points == null) {
            this.points = new ArrayList();
        }
        // The message read through the registry is cast to Point2, so a nested message of another
        // type throws ClassCastException.
        this.points.add((Point2) r.readMessage(registry));
        return true;
    }

    @Override
    public final void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(Polygon.class)) {
            // Any other selfClass goes to Area.writeTo, and the id 29 is not written here.
            super.writeTo(out, protect, selfClass);
            return;
        }
        out.writeEnum(1, 29);
        writeContents(out, protect, selfClass);
    }

    @Override
    public final String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
