/*
 * Serializes, parses and prints a circle, given as a centre latitude and longitude plus a radius,
 * as an Area subtype with id 28. writeTo writes the id at tag 1 and hands over to writeContents.
 * writeContents first lets Area write its part and then writes the three values at tags 2 to 4.
 * mergeField reads those tags back, and appendTo prints Area's text followed by the three fields.
 */
package app.message;

import fields.FieldAppender;
import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * latitude, longitude and radius are required: isInitialized checks them, appendTo stars them and
 * writeContents throws when one is null.
 */
public final class Circle extends Area {
	public Double latitude;

	public Double longitude;

	public Float radius;

	@Override
	public final void writeContents(DelegatingAdapter writer, boolean includeType, Class fieldType) throws IOException {
		// A target of exactly Circle is cleared to null before the parent call, so both Area and
		// the check below treat it as a plain full write.
		if (fieldType != null && fieldType.equals(Circle.class)) {
			fieldType = null;
		}
		super.writeContents(writer, includeType, fieldType);
		// With a non-null type other than Circle, only Area's part is written and Circle's three
		// fields are skipped.
		if (fieldType == null) {
			Double latitude = this.latitude;
			if (latitude == null) {
				throw new RequiredFieldException("Circle", "latitude");
			}
			// Each value is checked just before it is written. A null longitude therefore throws
			// after latitude has already reached the writer.
			writer.writeDouble(2, latitude);
			Double longitude = this.longitude;
			if (longitude == null) {
				throw new RequiredFieldException("Circle", "longitude");
			}
			writer.writeDouble(3, longitude);
			Float radius = this.radius;
			if (radius == null) {
				throw new RequiredFieldException("Circle", "radius");
			}
			writer.writeFloat(4, radius);
		}
	}

	@Override
	public final boolean isInitialized() {
		return this.latitude != null && this.longitude != null && this.radius != null;
	}

	@Override
	public final int getId() {
		return 28;
	}

	@Override
	public final void appendTo(TextBuilder builder, PrintOptions view) {
		builder.append("Circle{");
		if (view.isHidden()) {
			builder.append("..}");
		} else {
			super.appendTo(builder, view);
			FieldAppender fields = TensorUtils.startFields(builder, ", ", builder, view);
			fields.appendObjectField("latitude*", 2, RedactedContent.redactObject(1, this.latitude));
			fields.appendObjectField("longitude*", 3, RedactedContent.redactObject(1, this.longitude));
			fields.appendObjectField("radius*", 4, RedactedContent.redactObject(1, this.radius));
			builder.append("}");
		}
	}

	@Override
	public final boolean mergeField(MessageReader reader, BaseViewPresenter registry, int tag) throws MessageParseException {
		// Tags 2 to 4 match those used by writeContents. Any other tag returns false and leaves
		// every field as it was.
		switch (tag) {
			case 2:
				this.latitude = reader.readDouble();
				return true;
			case 3:
				this.longitude = reader.readDouble();
				return true;
			case 4:
				this.radius = reader.readFloat();
				return true;
			default:
				return false;
		}
	}

	@Override
	public final void writeTo(DelegatingAdapter writer, boolean includeType, Class fieldType) throws IOException {
		// A non-null type other than Circle is passed to Area.writeTo. Null or Circle itself
		// writes id 28 followed by this class's contents.
		if (fieldType != null && !fieldType.equals(Circle.class)) {
			super.writeTo(writer, includeType, fieldType);
		} else {
			writer.writeInt32(1, 28);
			writeContents(writer, includeType, fieldType);
		}
	}

	@Override
	public final String toString() {
		TextBuilder helper = new TextBuilder();
		appendTo(helper, PrintOptions.DEFAULT);
		return helper.toString();
	}
}
