/*
 * Key made of a name and a tag. Two keys are equal only when both are exactly PairKey and both
 * fields match, with nulls counting as equal to nulls; hashCode hashes the same two fields.
 */
package app.key;

import java.util.Objects;

public final class PairKey extends BaseKey {

	public PairKey(String name, String tag) {
		super(name);
		this.tag = tag;
	}

	public final String tag;

	@Override
	public final boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (PairKey.class != o.getClass())
			return false;

		PairKey pairKey = (PairKey) o;
		return Objects.equals(name, pairKey.name) && Objects.equals(tag, pairKey.tag);
	}

	@Override
	public final int hashCode() {
		return Objects.hash(name, tag);
	}
}
