/*
 * Serializes, parses, prints and copies a location fix as message id 24. Latitude, longitude and
 * time are required boxed values that writeTo refuses to omit. accuracy, bearing, speed, fake and
 * elapsedRealtime are primitives written only when non-zero or true, and provider is written only
 * when set. mergeField reads the same tags back and maps the provider code through LocationType.
 * altitude takes part only in copy.
 */
package app.message;
import app.message.Location2;

import fields.FieldAppender;
import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;

public final class Location2 implements ProtocolMessage {
	public float accuracy = 0.0f;

	public float bearing = 0.0f;

	public float speed = 0.0f;

	/** The device fix's altitude in metres (0 when the source gives none); kept on the device, never sent. */
	public float altitude = 0.0f;

	public boolean fake;

	public long elapsedRealtime;

	public Double latitude;

	public Double longitude;

	public Long time;

	public LocationType provider;

	/**
	 * Sets only the three required fields. The primitives keep their zero defaults and provider
	 * stays null.
	 */
	public Location2(Double d, Double d2, Long l) {
		this.latitude = d;
		this.longitude = d2;
		this.time = l;
	}

	public Location2() {
	}

	/**
	 * Copies every field, altitude included, into a new instance. Boxed values and provider are
	 * copied as references, and Double, Long and enum constants are immutable.
	 */
	public final Location2 copy() {
		Location2 location = new Location2();
		location.latitude = this.latitude;
		location.longitude = this.longitude;
		location.accuracy = this.accuracy;
		location.time = this.time;
		location.provider = this.provider;
		location.bearing = this.bearing;
		location.speed = this.speed;
		location.altitude = this.altitude;
		location.fake = this.fake;
		location.elapsedRealtime = this.elapsedRealtime;
		return location;
	}

	@Override
	public final boolean isInitialized() {
		// The primitives always hold a value, so only the three boxed fields can leave the message
		// incomplete.
		return this.latitude != null && this.longitude != null && this.time != null;
	}

	@Override
	public final int getId() {
		return 24;
	}

	@Override
	public final void appendTo(TextBuilder builder, PrintOptions view) {
		// Starred names are exactly the fields isInitialized requires.
		builder.append("Location2{");
		if (view.isHidden()) {
			builder.append("..}");
		} else {
			FieldAppender fields = new FieldAppender(3, builder, view);
			fields.appendObjectField("latitude*", 2, RedactedContent.redactObject(1, this.latitude));
			fields.appendObjectField("longitude*", 3, RedactedContent.redactObject(1, this.longitude));
			fields.appendObjectField("accuracy", 4, RedactedContent.redactObject(1, this.accuracy));
			fields.appendObjectField("time*", 5, RedactedContent.redactObject(1, this.time));
			fields.appendObjectField("provider", 6, RedactedContent.redactObject(1, this.provider));
			fields.appendObjectField("bearing", 7, RedactedContent.redactObject(1, this.bearing));
			fields.appendObjectField("speed", 8, RedactedContent.redactObject(1, this.speed));
			// fake is printed through TensorUtils.appendFlag at tag 10 rather than through
			// appendObjectField. No field in this class uses tag 9.
			TensorUtils.appendFlag(this.fake, 1, fields, 10, "fake");
			fields.appendObjectField("elapsedRealtime", 11, RedactedContent.redactObject(1, this.elapsedRealtime));
			builder.append("}");
		}
	}

	@Override
	public final boolean mergeField(MessageReader reader, BaseViewPresenter registry, int tag) throws MessageParseException {
		switch (tag) {
			case 2:
				this.latitude = reader.readDouble();
				break;
			case 3:
				this.longitude = reader.readDouble();
				break;
			case 4:
				this.accuracy = reader.readFloat();
				break;
			case 5:
				this.time = reader.readInt64();
				break;
			case 6:
				int readEnum = reader.readEnum();
				// Wire codes map to LocationType by the same numbers as its code field: 0 GPS, 1
				// NETWORK, 3 UNDEFINED, 4 ADDRESS and 5 FUSED. Code 2 or any unknown code sets
				// provider to null, and writeTo then omits tag 6.
				this.provider = (readEnum != 0 ? readEnum != 1 ? readEnum != 3 ? readEnum != 4 ? readEnum != 5 ? null : LocationType.FUSED : LocationType.ADDRESS : LocationType.UNDEFINED : LocationType.NETWORK : LocationType.GPS);
				break;
			case 7:
				this.bearing = reader.readFloat();
				break;
			case 8:
				this.speed = reader.readFloat();
				break;
			case 10:
				this.fake = reader.readBool();
				break;
			case 11:
				this.elapsedRealtime = reader.readInt64();
				break;
			default:
				return false;
		}
		return true;
	}

	@Override
	public final void writeTo(DelegatingAdapter writer, boolean includeType, Class fieldType) throws IOException {
		if (fieldType != null && !fieldType.equals(Location2.class)) {
			throw new RuntimeException(Strings.concat(String.valueOf(Location2.class), " does not extends ", String.valueOf(fieldType)));
		}
		writer.writeInt32(1, 24);
		// After the type check this is always null, so every field below is considered on each
		// call that does not throw.
		if ((fieldType != null && fieldType.equals(Location2.class) ? null : fieldType) == null) {
			Double d = this.latitude;
			// A null latitude throws when only the id has been written. A null time throws after
			// tags 2 to 4 have gone out.
			if (d == null) {
				throw new RequiredFieldException("Location2", "latitude");
			}
			writer.writeDouble(2, d);
			Double d2 = this.longitude;
			if (d2 == null) {
				throw new RequiredFieldException("Location2", "longitude");
			}
			writer.writeDouble(3, d2);
			float f = this.accuracy;
			// Zero is the default, so an accuracy of 0.0 is not written and a later parse leaves
			// it at 0.0. The same applies to bearing, speed, fake and elapsedRealtime.
			if (f != 0.0f) {
				writer.writeFloat(4, f);
			}
			Long l = this.time;
			if (l == null) {
				throw new RequiredFieldException("Location2", "time");
			}
			writer.writeInt64(5, l);
			LocationType locationProvider = this.provider;
			if (locationProvider != null) {
				// The enum's code is written rather than its ordinal, so UNDEFINED goes out as 3
				// and the switch in mergeField maps it back.
				writer.writeEnum(6, locationProvider.code);
			}
			float f2 = this.bearing;
			if (f2 != 0.0f) {
				writer.writeFloat(7, f2);
			}
			float f3 = this.speed;
			if (f3 != 0.0f) {
				writer.writeFloat(8, f3);
			}
			boolean z = this.fake;
			if (z) {
				writer.writeBool(10, z);
			}
			long j = this.elapsedRealtime;
			if (j != 0) {
				writer.writeInt64(11, j);
			}
		}
	}

	@Override
	public final String toString() {
		TextBuilder helper = new TextBuilder();
		appendTo(helper, PrintOptions.DEFAULT);
		return helper.toString();
	}
}
