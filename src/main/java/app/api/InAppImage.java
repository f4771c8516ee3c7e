/*
 * An in-app image under type id 2002 with three required fields: an InAppImageType sent as an
 * int32 code in field 1, the image string in field 2 and a nested ImageContainer in field 3.
 * mergeField decodes the code into the enum and reads the other two fields. writeTo checks
 * parentClass and writes the three in order, throwing RequiredFieldException at the first one
 * missing. appendTo prints all three fields, starred.
 */
package app.api;

import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.format.PrintOptions;
import app.text.TextBuilder;
import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.resolve.LocationCallbackRemover;
import app.ui.BaseViewPresenter;
import app.util.Strings;

import java.io.IOException;

public final class InAppImage implements ProtocolMessage {

    /**
     * Null when field 1 carried an unknown code, which keeps isInitialized false.
     */
    public InAppImageType inAppImageType;
    public String image;
    public ImageContainer imageContainer;

    @Override
    public boolean isInitialized() {
        return inAppImageType != null && image != null && imageContainer != null;
    }

    @Override
    public int getId() {
        return 2002;
    }

    @Override
    public void appendTo(TextBuilder out, PrintOptions options) {
        out.write("InAppImage{");
        if (options.isAbbreviated()) {
            out.write("..}");
            return;
        }
        LocationCallbackRemover request = new LocationCallbackRemover(3, out, options);
        request.appendObjectField("inAppImageType*", 1,
                RedactedContent.redactObject(1, inAppImageType));
        // The string field goes through redactString and appendStringField rather than through the
        // object path.
        request.appendStringField(2, "image*",
                RedactedContent.redactString(1, image));
        request.appendField(3, "imageContainer*",
                RedactedContent.redactEntry(imageContainer));
        out.write("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter sink, int fieldNumber)
            throws IOException {
        switch (fieldNumber) {
            case 1:
                // Code 0 maps to PROMO_FLOATING_BUTTON and code 1 to PROMO_DRIVING_HOME. Any other
                // value, for example 5, leaves inAppImageType null, so a later writeTo throws
                // RequiredFieldException for inAppImageType.
                int localNative = reader.readInt32();
                InAppImageType nativeToNetwork;
                switch (localNative) {
                    case 0:
                        nativeToNetwork = InAppImageType.PROMO_FLOATING_BUTTON;
                        break;
                    case 1:
                        nativeToNetwork = InAppImageType.PROMO_DRIVING_HOME;
                        break;
                    default:
                        nativeToNetwork = null;
                        break;
                }
                this.inAppImageType = nativeToNetwork;
                return true;
            case 2:
                // A repeated field 2 overwrites the earlier image string.
                image = reader.readString();
                return true;
            case 3:
                imageContainer = (ImageContainer)reader.readMessage(sink);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter outputStream, boolean shouldWriteTag,
            Class parentClass) throws IOException {
        // Only null or InAppImage is accepted; anything else throws before the type id is written.
        if (parentClass != null && !parentClass.equals(InAppImage.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(InAppImage.class),
                    " does not extends ", String.valueOf(parentClass)));
        }
        outputStream.writeEnum(1, 2002);
        final boolean fromChild =
                (parentClass != null && parentClass.equals(InAppImage.class));
        Class<?> writingClass = fromChild ? null : parentClass;
        if (writingClass == null) {
            // Each check comes just before its write, so a missing image aborts after field 1 has
            // already been written.
            if (inAppImageType == null) {
                throw new RequiredFieldException("InAppImage", "inAppImageType");
            }
            // The enum's code field is written, not its ordinal.
            outputStream.writeInt32(1, inAppImageType.code);
            if (image == null) {
                throw new RequiredFieldException("InAppImage", "image");
            }
            outputStream.writeString(2, image);
            if (imageContainer == null) {
                throw new RequiredFieldException("InAppImage", "imageContainer");
            }
            // ImageContainer.class is passed only when shouldWriteTag is true.
            outputStream.writeGroup(3, shouldWriteTag,
                    shouldWriteTag ? ImageContainer.class : null, imageContainer);
        }
    }

    @Override
    public String toString() {
        TextBuilder out = new TextBuilder();
        appendTo(out, PrintOptions.DEFAULT);
        return out.toString();
    }
}
