/*
 * Location sources, each with the integer code used on the wire for Location2.provider.
 */
package app.message;

public enum LocationType {
	GPS(0),
	NETWORK(1),
	UNDEFINED(3),
	ADDRESS(4),
	FUSED(5);

	public final int code;

	LocationType(int i2) {
		this.code = i2;
	}
}
