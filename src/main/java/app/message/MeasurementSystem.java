/*
 * Unit systems with wire codes 1 and 2. fromCode maps a code back to its constant and returns null
 * for any other value, such as 0.
 */
package app.message;

public enum MeasurementSystem {
	METRIC(1),
	IMPERIAL(2);

	public final int code;

	MeasurementSystem(int i2) {
		this.code = i2;
	}

	public static MeasurementSystem fromCode(int i) {
		if (i == 1) {
			return METRIC;
		}
		if (i != 2) {
			return null;
		}
		return IMPERIAL;
	}
}
